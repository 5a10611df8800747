/* Stand-in (stubs/): part of the Google Mobile Ads API the app calls under this name; the served
 * play-services-ads 19.0.1 lacks it and the ad service is not rebuilt here. Every load answers
 * "no fill", so the app goes its own no-ad way. */
package a4;

/** Told when a full-screen ad is dismissed (u0), fails to show (w0) or is shown (y0). */
public abstract class e_2 {
    public void u0() {
    }

    public void w0(n8.q_2 error) {
    }

    public void y0() {
    }
}
