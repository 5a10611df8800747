/* Stand-in (stubs/): part of the Google Mobile Ads API the back-press ads call under this name;
 * the served play-services-ads 19.0.1 lacks it and the ad service is not rebuilt here. Every load
 * answers "no fill", so the app goes its own no-ad way. */
package adrequest;

/** An ad request. */
public class AdRequest extends n7.e_2 {
    public AdRequest(AdRequestBuilder builder) {
        super(builder);
    }

    public static class AdRequestBuilder extends n7.e_2.a_2 {
    }
}
