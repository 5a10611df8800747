/* Stand-in (stubs/): part of the Google Mobile Ads API the app calls under this name; the served
 * play-services-ads 19.0.1 lacks it and the ad service is not rebuilt here. Every load answers
 * "no fill", so the app goes its own no-ad way. */
package n7;

/** Told what happens to a banner or native ad: clicked, closed, failed, loaded, opened. */
public abstract class c_2 {
    public void N() {
    }

    public void a() {
    }

    public void b(j_2 error) {
    }

    public void d() {
    }

    public void g() {
    }
}
