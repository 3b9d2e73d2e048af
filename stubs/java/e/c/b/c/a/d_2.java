// Stand-in for Google Mobile Ads' ad request (shrunk name kept); built by d_2.a_2, carries nothing.
package e.c.b.c.a;

public class d_2 {

    d_2() {
    }

    /** The request builder: a() builds the request. */
    public static class a_2 {

        public d_2 a() {
            return new d_2();
        }
    }
}
