// Stand-in for Google Mobile Ads' video controller (shrunk name kept) and its video lifecycle
// callbacks a_2: there is never video content, and the callbacks are kept but never called.
package e.c.b.c.a;

public class l {

    private a_2 videoLifecycleCallbacks;

    public boolean hasVideoContent() {
        return false;
    }

    public void setVideoLifecycleCallbacks(a_2 videoLifecycleCallbacks) {
        this.videoLifecycleCallbacks = videoLifecycleCallbacks;
    }

    /** The video lifecycle callbacks: a() (the video ended) is a no-op. */
    public abstract static class a_2 {

        public void a() {
        }
    }
}
