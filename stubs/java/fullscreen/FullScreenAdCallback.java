/* Stand-in (stubs/): part of the Google Mobile Ads API the back-press ads call under this name;
 * the served play-services-ads 19.0.1 lacks it and the ad service is not rebuilt here. Every load
 * answers "no fill", so the app goes its own no-ad way. */
package fullscreen;

import adshow.ShowAdError;

/** Told when a full-screen ad is dismissed, fails to show or is shown. */
public abstract class FullScreenAdCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(ShowAdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
