// Stand-in for Google Mobile Ads' rewarded video listener (shrunk name kept). No stand-in ad
// ever calls it.
package e.c.b.c.a.h;

public interface d_2 {

    /** The user earned the reward. */
    void a(b_2 rewardItem);

    /** The ad failed to load, with its error code. */
    void d(int errorCode);

    void H();

    void O();

    /** The ad was closed (the app reloads and goes on here). */
    void M();

    void S();

    void o();

    void onRewardedVideoCompleted();
}
