/* Stand-in (stubs/): part of the Google Mobile Ads API the back-press ads call under this name;
 * the served play-services-ads 19.0.1 lacks it and the ad service is not rebuilt here. Every load
 * answers "no fill", so the app goes its own no-ad way. */
package adrequest;

/** Why an ad could not be loaded. */
public class LoadAdError extends n7.j_2 {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
