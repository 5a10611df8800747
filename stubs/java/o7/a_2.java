/* Stand-in (stubs/): part of the Google Mobile Ads API the app calls under this name; the served
 * play-services-ads 19.0.1 lacks it and the ad service is not rebuilt here. Every load answers
 * "no fill", so the app goes its own no-ad way. */
package o7;

/** An ad-manager ad request. */
public class a_2 extends n7.e_2 {
    public a_2(a_3 builder) {
        super(builder);
    }

    public static class a_3 extends n7.e_2.a_2 {
    }
}
