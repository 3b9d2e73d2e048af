// Stand-in for Google Mobile Ads' reward item (shrunk name kept). No stand-in ever makes one.
package e.c.b.c.a.h;

public class b_2 {
}
