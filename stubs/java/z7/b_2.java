/* Stand-in (stubs/): part of the Google Mobile Ads API the app calls under this name; the served
 * play-services-ads 19.0.1 lacks it and the ad service is not rebuilt here. Every load answers
 * "no fill", so the app goes its own no-ad way. */
package z7;

/** Told whether a full-screen ad loaded (x0) or failed to (v0). */
public abstract class b_2 {
    public void x0(Object ad) {
    }

    public void v0(n7.j_2 error) {
    }
}
