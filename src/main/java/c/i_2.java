/*
 * Holds four int constants, each assigned once when the class is initialized.
 */
package c;

public final class i_2 {
    public static final int a;
    public static final int b;
    public static final int c;
    public static final int d;

    static {
        a = 2131820549;
        b = 2131821079;
        c = 2131821091;
        d = 2131821092;
    }
}
