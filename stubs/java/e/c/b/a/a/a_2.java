// Stand-in for the native template style (shrunk name kept), built by a_2.a_3; carries nothing.
package e.c.b.a.a;

public class a_2 {

    a_2() {
    }

    /** The style builder: a() builds the style. */
    public static class a_3 {

        public a_2 a() {
            return new a_2();
        }
    }
}
