// Stand-in for Google Mobile Ads' ad size (shrunk name kept): only the banner size the app uses.
package e.c.b.c.a;

public class e_2 {

    /** The banner size the app's banners ask for. */
    public static final e_2 g = new e_2();

    private e_2() {
    }
}
