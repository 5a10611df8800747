/*
 * Clears AppOpenAdManager's shared static ad state when an app-open ad ends, and uses the manager
 * passed in only to request a replacement ad. On dismissal it also resets two AdManager.adConfig
 * flags and loads the next ad. When the ad fails to show, it resets just the static fields and
 * loads nothing.
 */
package ads.appopen;

import a4.e_2;

import android.util.Log;

import app.ads.config.AdUtils;
import app.ads3.AdManager;

import com.example.neonkeyboardnew.AdManage.MyApplication;

import n8.q_2;

public final class AppOpenAdCallback extends e_2 {
    public final AppOpenAdManager manager;

    public AppOpenAdCallback(AppOpenAdManager appOpenAdManager) {
        this.manager = appOpenAdManager;
    }

    @Override
    public final void u0() {
        // Called when fullscreen content is dismissed; clears the shown ad and loads the next one.
        AppOpenAdManager.appOpenAd = null;
        AppOpenAdManager.isShowing = false;
        AdManager.adConfig.setAppOpenBgRunning(false);
        AdManager.adConfig.setAppOpenSingleRequest(false);
        Log.e("GoogleAppOpenAdManager", "10 showAdIfAppOpenAdAvailable: onAdDismissed App Open");
        // The sequence id is fetched first because the ad unit id is looked up from it, and loadAd
        // receives both.
        String id = AdUtils.getNextAppOpenSequenceId(MyApplication.instance);
        String googleAppOpenAdId = AdUtils.getGoogleAppOpenAdId(MyApplication.instance, id);
        this.manager.loadAd(googleAppOpenAdId, id);
    }

    @Override
    public final void w0(q_2 adError) {
        // Called when fullscreen content failed to show.
        AppOpenAdManager.appOpenAd = null;
        AppOpenAdManager.isShowing = false;
        Log.e("GoogleAppOpenAdManager", "showAdIfAppOpenAdAvailable:11 ");

    }

    @Override
    public final void y0() {
    }
}
