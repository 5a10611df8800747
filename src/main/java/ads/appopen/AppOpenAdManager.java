package ads.appopen;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import app.ads.config.AdUtils;
import app.ads3.AdManager;
import app.ads3.AppManageUtils;

import com.example.neonkeyboardnew.AdManage.MyApplication;
import com.example.neonkeyboardnew.Main.MainActivities.SplashActivity;
import com.facebook.ads.AudienceNetworkActivity;
import com.google.android.gms.ads.AdActivity;

import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

import n7.e_2;
import n7.j_2;

import p7.a_2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * Loads app open ads and shows them when the app returns to the foreground.
 */
public final class AppOpenAdManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public a_2.a_3 loadCallback;
    public MyApplication application;
    /**
     * These fields are static, so they are shared with AppOpenAdCallback, which clears appOpenAd
     * and isShowing.
     */
    public static a_2 appOpenAd = null;
    public static boolean isLoading = false;
    public Activity currentActivity;
    public static boolean isShowing = false;
    public static boolean isOtherAdShowing = false;

    /**
     * Builds the manager and starts the first load at once, so an ad can be ready before the first
     * foreground start.
     */
    public AppOpenAdManager(MyApplication application) {
        this.application = application;

        // Register lifecycle callbacks.
        this.application.registerActivityLifecycleCallbacks(this);

        // Observe the app lifecycle so that onStart() receives ON_START.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        AppManageUtils.showHintLogMessage("GoogleAppOpenAdManager", "0 fetchAd: GoogleAppOpenAdManager: 3410");
        final String id = AdUtils.getNextAppOpenSequenceId(MyApplication.instance);
        String googleAppOpenAdId = AdUtils.getGoogleAppOpenAdId(MyApplication.instance, id);
        loadAd(googleAppOpenAdId, id);
    }

    /**
     * Request an ad.
     */
    public final void loadAd(final String loadAdId, final String sequenceId) {
        Log.e("GoogleAppOpenAdManager", "GoogleAppOpenAdManager:222 ");
        // Users with IS_PURCHASED set never load an ad.
        if (!PreferenceManager.readBoolean(this.application, KeyManageEnum.IS_PURCHASED.name(), false)) {
            AppManageUtils.showHintLogMessage("GoogleAppOpenAdManager", "loadAppOpenAd: >>>>>>>>>>>>>");
            // A missing config or a blank id ends the load. The server flag must be exactly "1" to
            // enable app open ads.
            if (AdManager.adConfig == null || loadAdId == null || loadAdId.trim().length() <= 0) {
                Log.e("GoogleAppOpenAdManager", "7 loadAppOpenAd: App Open ad id not found");
                return;
            } else if (AdManager.adConfig.getAppOpen() == null || !AdManager.adConfig.getAppOpen().equals("1")) {
                Log.e("GoogleAppOpenAdManager", "6 loadAppOpenAd: Google App Open No show Server side change Recive");
                return;
            } else if (isLoading || appOpenAd != null) {
                return;
            } else {
                isLoading = true;
                AppManageUtils.showHintLogMessage("GoogleAppOpenAdManager", "1 loadAppOpenAd:ID  " + loadAdId);
                // Marks a request in flight so onStart does not start a second one. It is cleared
                // on load or on the second failure.
                AdManager.adConfig.setAppOpenBgRunning(true);
                loadCallback = new a_2.a_3() {
                    @Override
                    public void v0(j_2 error) {
                        AppManageUtils.showHintLogMessage("GoogleAppOpenAdManager", "3 loadAppOpenAd: Google AppOpenAd onAdFailedToLoad:   " + error.c);
                        isLoading = false;

                        // The single-request flag counts failures within one cycle. The first
                        // failure sets it and may retry once with the fallback id. The second
                        // failure clears it and ends the cycle, so a cycle makes at most two
                        // requests.
                        if (AdManager.adConfig.isAppOpenSingleRequest()) {
                            AdManager.adConfig.setAppOpenBgRunning(false);
                            Log.e("GoogleAppOpenAdManager", "6 loadAppOpenAd: 2 time done: " + sequenceId);
                            AdManager.adConfig.setAppOpenSingleRequest(false);
                        } else {
                            AdManager.adConfig.setAppOpenSingleRequest(true);

                            // Retry once with the fallback id when the server config allows it.
                            if (AdManager.adConfig == null || AdManager.adConfig.getIsAppOpenFail().trim().length() <= 0 || AdManager.adConfig.getIsAppOpenFail().equals("0")) {
                                return;
                            } else {
                                Log.e("GoogleAppOpenAdManager", "4 loadAppOpenAd: onAdFailedToLoad: " + sequenceId);
                                String nextId = AdUtils.getAppOpenFallbackId(sequenceId);
                                final String loadAdId = AdUtils.getGoogleAppOpenAdId(MyApplication.instance, nextId);
                                loadAd(loadAdId, nextId);
                            }
                        }
                    }


                    @Override
                    public void x0(Object o) {
                        a_2 ad = (a_2) o;
                        AppManageUtils.showHintLogMessage("GoogleAppOpenAdManager", "2 loadAppOpenAd: App Open Loaded ad");
                        AppOpenAdManager.appOpenAd = ad;
                        isLoading = false;
                        AdManager.adConfig.setAppOpenBgRunning(false);
                        appOpenAd = ad;
                    }
                };
                e_2.a_2 requestBuilder = new e_2.a_2();
                e_2 request = new e_2(requestBuilder);
                a_2.b(
                        this.application,
                        loadAdId,
                        request,
                        loadCallback);
            }
        }
    }

    /**
     * Shows the app open ad, or loads one, when the app moves to the foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // The checks run 100 ms after ON_START, on the looper of the calling thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!PreferenceManager.readBoolean(application, KeyManageEnum.IS_PURCHASED.name(), false)) {
                    Log.e("GoogleAppOpenAdManager", "GoogleAppOpenAdManager:000 ");
                    // Nothing is shown or loaded until AdManager reports an activity started.
                    if (AdManager.adConfig == null || !AdManager.isActivityStarted()) {
                        Log.e("GoogleAppOpenAdManager", "showAdIfAppOpenAdAvailable Lifecycle State : " + ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
                        return;
                    } else if (currentActivity != null
                            && currentActivity.getComponentName() != null
                            && currentActivity.getComponentName().getClassName() != null
                            && !currentActivity.getComponentName().getClassName().equals(SplashActivity.class.getName())) {
                        // Never shown over the splash screen or another SDK's ad activity, or
                        // while this ad or another ad is already up.
                        if (!isShowing && !isOtherAdShowing && (!(currentActivity instanceof AdActivity) && !(currentActivity instanceof AudienceNetworkActivity))) {
                            Log.e("GoogleAppOpenAdManager", "showAdIfAppOpenAdAvailable:00 ");
                            if (appOpenAd != null) {
                                // isShowing is set before the ad is handed the activity.
                                // AppOpenAdCallback resets it when the ad is dismissed or fails to
                                // show.
                                isShowing = true;
                                appOpenAd.c(new AppOpenAdCallback(AppOpenAdManager.this));
                                isShowing = true;
                                appOpenAd.d(currentActivity);
                                Log.e("GoogleAppOpenAdManager", "showAdIfAppOpenAdAvailable:22 ");
                            } else if (!AdManager.adConfig.isAppOpenBgRunning()) {
                                Log.e("GoogleAppOpenAdManager", "9 showAdIfAppOpenAdAvailable:");
                                // Resetting the flag gives the new cycle its one fallback retry
                                // again.
                                AdManager.adConfig.setAppOpenSingleRequest(false);
                                final String nextId = AdUtils.getNextAppOpenSequenceId(MyApplication.instance);
                                final String loadAdId = AdUtils.getGoogleAppOpenAdId(MyApplication.instance, nextId);
                                loadAd(loadAdId, nextId);
                            }
                        } else {
                            Log.e("GoogleAppOpenAdManager", "8 showAdIfAppOpenAdAvailable: App open ad is already showing.");
                        }
                    }
                }
            }
        }, 100);
    }
    /**
     * ActivityLifecycleCallback methods.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Tracks the latest started or resumed activity; the ad is shown over it.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed. onStart then does nothing until another activity
        // starts or resumes.
        currentActivity = null;
    }

}
