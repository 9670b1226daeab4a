/*
 * Exposes three view ids from the app's generated R class as static constants, set once when this
 * class is first loaded.
 */
package app.resources;

public final class ResourceIds {
    public static final int bindScrolling;
    public static final int autosyncUiContainer;
    public static final int verticalGuideline;

    static {
        bindScrolling = com.panaustik.syncimagetime.R.id.bind_scrolling;
        autosyncUiContainer = com.panaustik.syncimagetime.R.id.autosync_ui_container;
        verticalGuideline = com.panaustik.syncimagetime.R.id.vertical_guideline;
    }
}
