/*
 * Holds one resource id as a fixed number, set in the static initializer.
 */
package app.resources;

public final class SingleResourceId {
    public static final int resourceId;

    static {
        resourceId = 2131689476;
    }
}
