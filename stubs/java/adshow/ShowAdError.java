/* Stand-in (stubs/): part of the Google Mobile Ads API the back-press ads call under this name;
 * the served play-services-ads 19.0.1 lacks it and the ad service is not rebuilt here. Every load
 * answers "no fill", so the app goes its own no-ad way. */
package adshow;

/** Why a full-screen ad could not be shown. */
public class ShowAdError extends n8.q_2 {
    public ShowAdError(int code, String message) {
        super(code, message, "com.google.android.gms.ads");
    }
}
