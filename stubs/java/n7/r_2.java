/* Stand-in (stubs/): part of the Google Mobile Ads API the app calls under this name; the served
 * play-services-ads 19.0.1 lacks it and the ad service is not rebuilt here. Every load answers
 * "no fill", so the app goes its own no-ad way. */
package n7;

/** Video options of native ads: whether videos start muted. */
public final class r_2 {
    public final boolean startMuted;

    public r_2(a_2 builder) {
        this.startMuted = builder.a;
    }

    public static final class a_2 {
        public boolean a = true;
    }
}
