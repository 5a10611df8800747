/*
 * Decides when full-screen, rewarded, app-open, banner and native ads appear, and sends the caller
 * on to its next screen, fragment or broadcast. All state is static and shared. The config set by
 * setAdConfig supplies pacing, priorities, preload modes and shimmer modes. Preference counters
 * and a saved click time pace interstitials. rewardEarned, closeListener and adDialog link the
 * rewarded loaders to InterstitialShowCallback and RewardedInterstitialListener. The interstitial,
 * tab, app-open-on-start, banner and native methods read the purchase flag from PreferenceManager
 * first. The splash app-open path ends in moveToNextActivity after a purchase, a close, a show
 * failure or a used-up fallback.
 */
package app.ads3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import ads.appopen.AppOpenAdManager;
import ads.banner.NormalBannerAdLoader;
import ads.banner.PreloadBanner;
import ads.interstitial.InterstitialDialogAds;
import ads.interstitial.InterstitialPreloadAds;

import app.ads.config.AdUtils;
import app.ads.preload.NativeAdHelper;
import app.ads.preload.NativeAdPreloader;
import app.bgimage.BackgroundStoreFragment;
import app.bgimage.KeyPressCustomFragment;
import app.bgimage.SoundSettingsFragment;
import app.settings.ui.FontFragment;
import app.settings.ui.KeyboardBackgroundFragment;
import app.settings.ui.KeyboardEffectFragment;
import app.settings.ui.KeypressFragment;
import app.settings.ui.SoundFragment;

import com.example.neonkeyboardnew.AdManage.model.AdType;
import com.example.neonkeyboardnew.AdManage.model.MainAdModel;
import com.example.neonkeyboardnew.Main.MainActivities.SplashActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

public final class AdManager {

    /**
     * One loading dialog shared by every caller; showAdDialog replaces it only when it is null or
     * not showing, and dismissAdDialog closes it.
     */
    public static Dialog adDialog;
    /**
     * adDisabled is set to true by showNativeAd when purchased and by showPreloadNativeAd when it
     * is not the native priority turn; code here only ever sets it to true.
     */
    public static boolean adLoading, adDisabled;
    /**
     * Both rewarded loaders reset this to false before loading, RewardedInterstitialListener sets
     * it to true, and InterstitialShowCallback reads it when the ad closes.
     */
    public static boolean rewardEarned;
    /**
     * Must be set before a rewarded interstitial closes or fails to show, since
     * InterstitialShowCallback calls it on both outcomes.
     */
    public static AdCloseListener closeListener;

    public static CountDownTimer timer;
    public static MainAdModel adConfig; // Local cache of config

    /**
     * Receives true when the reward flag was set before the rewarded interstitial closed, and
     * false on a plain close or a show failure.
     */
    public interface AdCloseListener {
        void onAdClosed(boolean rewarded);
    }

    /** 1. UI Utilities **/

    public static void showAdDialog(Activity activity) {
        // A null activity does nothing. A new full-screen, transparent dialog is built only when
        // none is showing, so repeated calls during one load do not stack dialogs.
        if (activity == null) return;
        if (adDialog == null || !adDialog.isShowing()) {
            adDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            adDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            adDialog.setContentView(R.layout.dialog_ad);
            // Not cancelable, so the back key cannot close it; only dismissAdDialog removes it.
            adDialog.setCancelable(false);

            WindowManager.LayoutParams lp = adDialog.getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            adDialog.getWindow().setAttributes(lp);

            // A hide_navigation_menu value above 0 hides the navigation bar; with no config the
            // bar stays.
            if (adConfig != null && adConfig.getHide_navigation_menu() > 0) {
                adDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }

            // Showing needs a live activity window, so for a finishing or destroyed activity the
            // dialog is built and kept in adDialog but not shown.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                adDialog.show();
            }
        }
    }

    public static void dismissAdDialog(Activity activity) {
        // Closes only while the activity is alive and the dialog is showing; an
        // IllegalArgumentException from dismiss is swallowed, so a late callback cannot crash the
        // app.
        try {
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                if (adDialog != null && adDialog.isShowing()) {
                    adDialog.dismiss();
                }
            }
        } catch (IllegalArgumentException e) {
            // Ignored
        }
    }

    /** 2. Ad Loading & Showing **/

    public static boolean isInterstitialTimeElapsed(Context context) {
        // Without a config, or with interstitial_ad_time at 0 or below, there is no pacing and the
        // check passes.
        if (adConfig == null || adConfig.getInterstitial_ad_time() <= 0) return true;

        // Reads the value saveClickTime stores; both use the default SharedPreferences. An empty
        // string means no click was saved yet, so the gap counts as elapsed.
        String lastTime = PrefsHelper.getPrefString(context, "MyTimeClick");
        if (lastTime != null && lastTime.equals("")) return true;

        try {
            // Both times use the same pattern at whole seconds. Example: saved 10:00:00 and now
            // 10:00:45 gives 45, which passes with interstitial_ad_time 30; a gap of exactly 30
            // does not pass, because the test is strictly greater.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date lastDate = sdf.parse(lastTime);
            long diffInSeconds = (sdf.parse(getCurrentTime()).getTime() - lastDate.getTime()) / 1000;
            return diffInSeconds > adConfig.getInterstitial_ad_time();
        } catch (ParseException e) {
            Log.e("MasterCommanAdClass", "isLoadAdInTimeBase: ");
            return true;
        }
    }

    /**
     * Paces interstitials by a count of eligible calls stored under InterstitialAdPriority, then
     * either hands the intent to an interstitial class or opens it directly through
     * openNextIntent.
     */
    public static void showInterstitialOrNext(Activity activity, Intent intent) {
        boolean isPurchased = PreferenceManager.readBoolean(activity, KeyManageEnum.IS_PURCHASED.name(), false);
        // When the user has purchased or the gap has not elapsed, the counter is skipped, so those
        // calls neither show an ad nor advance the count.
        boolean canShow = !isPurchased && isInterstitialTimeElapsed(activity);
        boolean showAd = false;

        if (canShow && adConfig != null && adConfig.getAdPriority() > 0) {
            // Example with adPriority 3: stored 0, 1 and 2 become 1, 2 and 3. The third call
            // matches, shows the ad and stores 0, so one eligible call in three shows. If the
            // priority drops to 2 while 4 is stored, the next count of 5 exceeds it and resets to
            // 0.
            int counter = PrefsHelper.getPrefInt(activity, "InterstitialAdPriority") + 1;
            AppManageUtils.showHintLogMessage("AdIDManage", "getInterstitialRandomNumber: " + counter);

            if (counter == adConfig.getAdPriority()) {
                showAd = true;
                counter = 0;
            } else {
                counter = (counter > adConfig.getAdPriority()) ? 0 : counter;
            }
            PrefsHelper.putPrefInt(activity, "InterstitialAdPriority", counter);
        }

        // A blank adSequence turns the chosen ad off and falls through to plain navigation.
        if (showAd && adConfig != null && adConfig.getAdSequence() != null && adConfig.getAdSequence().trim().length() > 0) {
            // An isPreloadAds of "1" or "2" shows the preloaded interstitial; any other value goes
            // through InterstitialDialogAds.
            if (adConfig.getIsPreloadAds().equals("1") || adConfig.getIsPreloadAds().equals("2")) {
                InterstitialPreloadAds.showPreloadedInterstitial(activity, intent);
            } else {
                InterstitialDialogAds.showInterstitial(activity, intent);
            }
        } else {
            openNextIntent(activity, intent);
        }
    }

    public static void showTabMenuAd(Activity activity, Intent intent) {
        // Same pacing as showInterstitialOrNext, but with its own TabMenuAdPriority counter and
        // tabmenu_ad_priority. It shares the MyTimeClick gap, while the two counters never touch
        // each other.
        boolean isPurchased = PreferenceManager.readBoolean(activity, KeyManageEnum.IS_PURCHASED.name(), false);
        boolean canShow = !isPurchased && isInterstitialTimeElapsed(activity);
        boolean showAd = false;

        if (canShow && adConfig != null && adConfig.getTabmenu_ad_priority() > 0) {
            int counter = PrefsHelper.getPrefInt(activity, "TabMenuAdPriority") + 1;
            AppManageUtils.showHintLogMessage("AdIDManage", "getInterstitialRandomNumber: " + counter);

            // Example: a tabmenu_ad_priority of 2 shows on every second eligible tab call.
            if (counter == adConfig.getTabmenu_ad_priority()) {
                showAd = true;
                counter = 0;
            } else {
                counter = (counter > adConfig.getTabmenu_ad_priority()) ? 0 : counter;
            }
            PrefsHelper.putPrefInt(activity, "TabMenuAdPriority", counter);
        }

        if (showAd && adConfig != null && adConfig.getAdSequence() != null && adConfig.getAdSequence().trim().length() > 0) {
            if (adConfig.getIsPreloadAds().equals("1") || adConfig.getIsPreloadAds().equals("2")) {
                InterstitialPreloadAds.showPreloadedInterstitial(activity, intent);
            } else {
                InterstitialDialogAds.showInterstitial(activity, intent);
            }
        } else {
            openNextIntent(activity, intent);
        }
    }

    public static void loadRewardedAd(final Activity activity, String adId) {
        // A blank id loads nothing and shows no dialog. Otherwise the reward flag is cleared, so a
        // reward from an earlier ad cannot carry over, and the blocking dialog covers the load.
        if (adId == null || adId.trim().length() <= 0) {
            AppManageUtils.showHintLogMessage("MasterCommanAdClass", "loadAdmobRewardVideoAd: no ad id found");
            return;
        }
        rewardEarned = false;
        showAdDialog(activity);

        n7.e_2.a_2 request = new n7.e_2.a_2();
        // The x0 override casts its argument to h8.b_2, registers AdDismissCallback, removes the
        // dialog and then calls d with an AdRewardListener. The v0 override only logs and removes
        // the dialog; nothing here calls closeListener.
        h8.b_2.b(activity, adId, new n7.e_2(request), new z7.b_2() {
            @Override
            public void x0(Object ad) {
                h8.b_2 rewardedAd = (h8.b_2) ad;
                AppManageUtils.showHintLogMessage("MasterCommanAdClass", "onAdLoaded: Google RewardedAd");
                rewardedAd.c(new AdDismissCallback(activity));

                // The dialog is removed before the call that takes the activity, so it is not left
                // on screen behind that call.
                dismissAdDialog(activity);

                rewardedAd.d(activity, new AdRewardListener());
            }

            @Override
            public void v0(n7.j_2 loadAdError) {
                AppManageUtils.showHintLogMessage("MasterCommanAdClass", "onAdFailedToLoad: Google RewardedAd");
                dismissAdDialog(activity);
            }
        });
    }

    public static void loadRewardedInterstitialAd(final Activity activity, String adId) {
        // Same guard and flag reset as loadRewardedAd, but the outcome reaches closeListener
        // through InterstitialShowCallback, which passes it rewardEarned.
        if (adId == null || adId.trim().length() <= 0) {
            AppManageUtils.showHintLogMessage("MasterCommanAdClass", "loadAdmobRewardVideoAd: no ad id found");
            return;
        }

        rewardEarned = false;
        showAdDialog(activity);

        o7.a_2.a_3 builder = new o7.a_2.a_3();
        n7.e_2 adRequest = new o7.a_2(builder);

        // The x0 override casts to i8.a_2, registers InterstitialShowCallback, removes the dialog
        // and calls d with RewardedInterstitialListener, which is what sets rewardEarned. The v0
        // override only removes the dialog.
        z7.b_2 adLoadCallback =
                new z7.b_2() {
                    @Override
                    public void v0(n7.j_2 loadAdError) {
                        AppManageUtils.showHintLogMessage("MasterCommanAdClass", "onAdFailedToLoad: Google RewardedInterstitialAd");
                        dismissAdDialog(activity);
                    }

                    @Override
                    public void x0(Object ad) {
                        i8.a_2 rewardedInterstitialAd = (i8.a_2) ad;
                        AppManageUtils.showHintLogMessage("MasterCommanAdClass", "onAdLoaded: Google RewardedAd");
                        rewardedInterstitialAd.c(new InterstitialShowCallback(activity));

                        dismissAdDialog(activity);

                        rewardedInterstitialAd.d(activity, new RewardedInterstitialListener());
                    }
                };
        // Loading starts only after the callback exists; the dialog shown above stays until one of
        // the callback's two overrides runs.
        i8.a_2.b(activity, adId, adRequest, adLoadCallback);
    }

    public static void moveToNextActivity(final Activity context, final Intent intent) {
        // Expects a SplashActivity, whose active flag decides whether navigation happens. When the
        // flag is false the call only logs, so nothing navigates.
        if (((SplashActivity) context).active) {
            // After 500 ms on the main looper the intent starts and the splash finishes, whatever
            // thread called this.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    context.startActivity(intent);
                    context.finish();
                }
            }, 500);
        } else {
            Log.e("MasterCommanAdClass", "moveToNextActivity: back click active");
        }
    }

    /** 3. Routing & Execution **/

    public static void openNextIntent(Activity activity, Intent mIntent) {
        // Routes by boolean extras in a fixed order: FRAGMENT_REPLACE first, then
        // KEYBOARD_THEMETAB, then a normal or for-result start. A null intent does nothing.
        if (mIntent == null) return;

        boolean isFragmentTransaction = mIntent.getBooleanExtra("FRAGMENT_REPLACE", false);
        boolean showKeyboardTabAd = mIntent.getBooleanExtra("KEYBOARD_THEMETAB", false);

        if (isFragmentTransaction) {
            // The swap waits 100 ms on the calling thread's Looper, which new Handler() needs.
            // FRAME_ID names the container and defaults to 0.
            new Handler().postDelayed(() -> {
                int oId = mIntent.getIntExtra("FRAME_ID", 0);
                Fragment fn = null;

                // FRAGMENT_NAME is tested against fully qualified class names, which keeps
                // app.bgimage.FontFragment and app.settings.ui.FontFragment apart; the first match
                // wins.
                if (mIntent.getStringExtra("FRAGMENT_NAME").matches(KeyPressCustomFragment.class.getName()))
                    fn = new KeyPressCustomFragment();
                else if (mIntent.getStringExtra("FRAGMENT_NAME").matches(BackgroundStoreFragment.class.getName()))
                    fn = new BackgroundStoreFragment();
                else if (mIntent.getStringExtra("FRAGMENT_NAME").matches(app.bgimage.FontFragment.class.getName()))
                    fn = new app.bgimage.FontFragment();
                else if (mIntent.getStringExtra("FRAGMENT_NAME").matches(SoundSettingsFragment.class.getName()))
                    fn = new SoundSettingsFragment();
                else if (mIntent.getStringExtra("FRAGMENT_NAME").matches(KeyboardEffectFragment.class.getName()))
                    fn = new KeyboardEffectFragment();
                else if (mIntent.getStringExtra("FRAGMENT_NAME").matches(KeypressFragment.class.getName()))
                    fn = new KeypressFragment();
                else if (mIntent.getStringExtra("FRAGMENT_NAME").matches(KeyboardBackgroundFragment.class.getName()))
                    fn = new KeyboardBackgroundFragment();
                else if (mIntent.getStringExtra("FRAGMENT_NAME").matches(FontFragment.class.getName()))
                    fn = new FontFragment();
                else if (mIntent.getStringExtra("FRAGMENT_NAME").matches(SoundFragment.class.getName()))
                    fn = new SoundFragment();

                try {
                    // The activity must be a FragmentActivity. Any exception from the cast or the
                    // transaction is only printed, so the swap then silently does nothing.
                    ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().replace(oId, fn).commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, 100);
        } else if (showKeyboardTabAd) {
            // The tab case starts no screen; it only broadcasts the KeyboardTabAd action.
            activity.sendBroadcast(new Intent("KeyboardTabAd"));
        } else {
            boolean onActivityResult = mIntent.getBooleanExtra("onactivityresult", false);
            if (onActivityResult) {
                // onactivityresultcode defaults to 0, and FINISH_MY_ACTIVITY is not read on this
                // path, so the caller is never finished here.
                int requestCode = mIntent.getIntExtra("onactivityresultcode", 0);
                activity.startActivityForResult(mIntent, requestCode);
            } else {
                activity.startActivity(mIntent);
                if (mIntent.getBooleanExtra("FINISH_MY_ACTIVITY", false)) {
                    activity.finish();
                }
            }
        }
    }

    /** 4. Time Helpers **/

    public static void saveClickTime(Activity activity) {
        // Stores the click time that isInterstitialTimeElapsed reads, in the same format and the
        // same default SharedPreferences; commit writes it before returning.
        String currentTime = getCurrentTime();
        Log.e("MasterCommanAdClass", "setLoadClickAdInTimeBase: " + currentTime);
        android.preference.PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("MyTimeClick", currentTime).commit();
    }

    public static String getCurrentTime() {
        Date date = new Date();
        // Whole seconds in the default locale. isInterstitialTimeElapsed parses this string back,
        // so the saving and comparing sides must keep the same pattern.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String strDate = sdf.format(date);
        Log.e("MasterCommanAdClass", "getCurrentTime: " + strDate);
        return strDate;
    }

    /** 5. Shimmer Effects **/

    public static void cancelTimer() {
        // Setting the field to null after cancel makes repeated calls do nothing.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public static void showBannerShimmer(ShimmerFrameLayout shimmerLayout) {
        // The shimmer runs only in banner preload mode 2: the first child is made visible and the
        // animation starts. Any other mode, or no config, stops and hides it and sets the first
        // child to GONE.
        if (adConfig != null && adConfig.getIsPreloadBannerAds() == 2) {
            if (shimmerLayout != null) {
                if (shimmerLayout.getChildCount() > 0) shimmerLayout.getChildAt(0).setVisibility(View.VISIBLE);
                shimmerLayout.startShimmer();
            }
        } else {
            if (shimmerLayout != null) {
                shimmerLayout.stopShimmer();
                shimmerLayout.hideShimmer();
                if (shimmerLayout.getChildCount() > 0) shimmerLayout.getChildAt(0).setVisibility(View.GONE);
            }
            AppManageUtils.showHintLogMessage("MasterCommanAdClass", "showShimmerForBanner: No Shimmer effect active ");
        }
    }

    public static void showNativeShimmer(ShimmerFrameLayout shimmerLayout) {
        // Same rule as showBannerShimmer, keyed on isPreloadNativeAds equal to 2.
        if (adConfig != null && adConfig.getIsPreloadNativeAds() == 2) {
            if (shimmerLayout != null) {
                if (shimmerLayout.getChildCount() > 0) shimmerLayout.getChildAt(0).setVisibility(View.VISIBLE);
                shimmerLayout.startShimmer();
            }
        } else {
            if (shimmerLayout != null) {
                shimmerLayout.stopShimmer();
                shimmerLayout.hideShimmer();
                if (shimmerLayout.getChildCount() > 0) shimmerLayout.getChildAt(0).setVisibility(View.GONE);
            }
            AppManageUtils.showHintLogMessage("MasterCommanAdClass", "showShimmerForNativeAd: No Shimmer effect active ");
        }
    }

    public static void hideShimmer(ShimmerFrameLayout shimmerLayout) {
        // Stops and hides the shimmer and sets its first child to GONE; hideShimmerFrame below
        // does exactly the same.
        if (shimmerLayout != null) {
            shimmerLayout.stopShimmer();
            shimmerLayout.hideShimmer();
            if (shimmerLayout.getChildCount() > 0) shimmerLayout.getChildAt(0).setVisibility(View.GONE);
        }
    }

    public static void hideShimmerFrame(ShimmerFrameLayout shimmerLayout) {
        if (shimmerLayout != null) {
            shimmerLayout.stopShimmer();
            shimmerLayout.hideShimmer();
            if (shimmerLayout.getChildCount() > 0) shimmerLayout.getChildAt(0).setVisibility(View.GONE);
        }
    }

    /**
     * Checks whether the process lifecycle is at least STARTED.
     */
    public static boolean isActivityStarted() {
        boolean activityStarted = false;
        // ProcessLifecycleOwner covers the whole app, so this is true while any of the process's
        // activities is started or resumed, not one particular activity.
        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            activityStarted = true;
        }
        return activityStarted;
    }

    public static boolean isNativeAdEnabled() {
        // Needs a config and a showNative value other than "0". Substring checks run in order: a
        // value containing "g" needs a non-empty googleNative; otherwise a value containing "f"
        // needs a non-empty facebookNative; anything else gives false. Example: "fs" has no "g",
        // so facebookNative decides, and "x" gives false.
        return adConfig != null && adConfig.getShowNative() != null && !adConfig.getShowNative().equals("0") &&
                ((adConfig.getShowNative().contains(AdType.g.name())) ? !(adConfig.getGoogleNative() == null || adConfig.getGoogleNative().equals("")) :
                        (adConfig.getShowNative().contains(AdType.gs.name())) ? !(adConfig.getGoogleNative() == null || adConfig.getGoogleNative().equals("")) :
                                (adConfig.getShowNative().contains(AdType.f.name())) ? !(adConfig.getFacebookNative() == null || adConfig.getFacebookNative().equals("")) :
                                        (adConfig.getShowNative().contains(AdType.fs.name())) && !(adConfig.getFacebookNative() == null || adConfig.getFacebookNative().equals("")));
    }

    public static void setAdConfig(MainAdModel mainAdModel, Context context) {
        // Logs the adCodeVersion string resource, then replaces the shared config. Until the first
        // call adConfig is null: pacing passes, the counters stay idle, native is disabled and
        // both shimmers hide.
        Log.e("MasterCommanAdClass", "adCodeVersion: " + context.getResources().getString(R.string.adCodeVersion));
        adConfig = mainAdModel;
    }

    public static void showAppOpenOnFail(Activity activity, Intent intent, String adId) {
        String nextAdId;
        // adConfig must already be set, since its appOpenOnFailed flag is read first. The first
        // failure sets the flag before retrying, so a failed retry comes back here and navigates
        // instead of looping.
        if (adConfig.isAppOpenOnFailed()) {
            AppManageUtils.showHintLogMessage("MasterCommanAdClass", "showAppOpenAdOnFailInStartScreen: 3110");
            moveToNextActivity(activity, intent);
        } else {
            adConfig.setAppOpenOnFailed(true);
            // A blank or "0" isAppOpenFail turns the fallback off and goes straight to the next
            // screen.
            if (adConfig != null && adConfig.getIsAppOpenFail().trim().length() > 0 && !adConfig.getIsAppOpenFail().equals("0")) {
                AppManageUtils.showHintLogMessage("MasterCommanAdClass", "showAppOpenAdOnFailInStartScreen: 3105");
                // The fallback key comes from AdUtils for the id that failed, and a blank key
                // means navigation. Otherwise AdUtils turns the key into a Google app-open id, and
                // showAppOpenOnStart retries with that key as its next fallback source.
                String adIdAfterFail = AdUtils.getAppOpenFallbackId(adId);
                if (adIdAfterFail.trim().length() > 0) {
                    AppManageUtils.showHintLogMessage("MasterCommanAdClass", "showAppOpenAdOnFailInStartScreen: 3107");
                    nextAdId = AdUtils.getGoogleAppOpenAdId(activity, adIdAfterFail);
                    showAppOpenOnStart(activity, intent, nextAdId, adIdAfterFail);
                    return;
                } else {
                    AppManageUtils.showHintLogMessage("MasterCommanAdClass", "showAppOpenAdOnFailInStartScreen: 3106");
                    moveToNextActivity(activity, intent);
                    return;
                }
            } else {
                AppManageUtils.showHintLogMessage("MasterCommanAdClass", "showAppOpenAdOnFailInStartScreen: 3104");
                moveToNextActivity(activity, intent);
                return;
            }
        }
    }

    /**
     * Can be Called in Splash Screen Only
     */
    public static void showAppOpenOnStart(final Activity activity, final Intent intent, String adId, final String adId2) {
        // A purchased user skips the ad: the loading text is hidden and the splash moves on. A
        // blank adId goes to the fallback path with adId2.
        if (PreferenceManager.readBoolean(activity, KeyManageEnum.IS_PURCHASED.name(), false)) {
            ((SplashActivity) activity).findViewById(R.id.txtAdloadText).setVisibility(View.GONE);
            moveToNextActivity(activity, intent);
        } else if (adId == null || adId.trim().length() <= 0) {
            AppManageUtils.showHintLogMessage("MasterCommanAdClass", "showAppOpenAdonStartActivity: 3103");
            showAppOpenOnFail(activity, intent, adId2);
        } else {
            // The x0 override casts to p7.a_2 and hides the loading text; the v0 override passes
            // adId2 to showAppOpenOnFail.
            p7.a_2.a_3 loadCallback = new p7.a_2.a_3() {
                @Override
                public void x0(Object ad) {
                    p7.a_2 appOpenAd = (p7.a_2) ad;
                    AppManageUtils.showHintLogMessage("MasterCommanAdClass", "showAppOpenAdonStartActivity: Loaded ad app_open_onstart");
                    if (activity != null && (activity instanceof SplashActivity)) {
                        ((SplashActivity) activity).findViewById(R.id.txtAdloadText).setVisibility(View.GONE);
                    }
                    // Set before show and cleared by AppOpenShowCallback on dismiss or show
                    // failure. When the splash is not active the ad is not shown, the flag is
                    // cleared again and nothing navigates from here.
                    AppOpenAdManager.isShowing = true;
                    AppOpenShowCallback onStartFullScreenContentCallback = new AppOpenShowCallback(activity, intent);
                    // c and d are called only for a SplashActivity whose active flag is true.
                    if (activity != null && (activity instanceof SplashActivity)) {
                        if (((SplashActivity) activity).active) {
                            appOpenAd.c(onStartFullScreenContentCallback);
                            appOpenAd.d(activity);
                        } else {
                            Log.e("MasterCommanAdClass", "moveToNextActivity: back click active");
                            AppOpenAdManager.isShowing = false;
                        }
                    }
                }

                @Override
                public void v0(n7.j_2 loadAdError) {
                    AppManageUtils.showHintLogMessage("MasterCommanAdClass", "showAppOpenAdonStartActivity: Fail 2 app_open_onstart");
                    showAppOpenOnFail(activity, intent, adId2);
                }

            };
            n7.e_2.a_2 builder = new n7.e_2.a_2();
            // The load uses the application context, while hiding views and the d call use the
            // activity captured above.
            p7.a_2.b(activity.getApplicationContext(), adId, new n7.e_2(builder), loadCallback);
        }
    }

    public static void showBannerAd(Activity activity, boolean option, LinearLayout adLayout, ShimmerFrameLayout shimmerLayout,
            int adSize, boolean extraOption) {
        // Runs only for a user who has not purchased, when AdUtils reports the banner's priority
        // turn. The activity's default views are looked up only when both layouts are null;
        // passing just one leaves the other null.
        if (!PreferenceManager.readBoolean(activity, KeyManageEnum.IS_PURCHASED.name(), false) && AdUtils.isBannerPriorityTurn(activity)) {
            if (adLayout == null && shimmerLayout == null) {
                adLayout = activity.findViewById(R.id.adsLayout);
                shimmerLayout = activity.findViewById(R.id.shimmerLayout);
            }
            NormalBannerAdLoader.showNormalBanner(activity, adLayout, shimmerLayout, option, adSize, extraOption);
        }
    }

    public static void showPreloadBannerAd(Activity activity, LinearLayout adLayout, ShimmerFrameLayout shimmerLayout, int adSize) {
        // Same gate and default view lookup as showBannerAd, but it hands off to PreloadBanner.
        if (!PreferenceManager.readBoolean(activity, KeyManageEnum.IS_PURCHASED.name(), false) && AdUtils.isBannerPriorityTurn(activity)) {
            if (adLayout == null && shimmerLayout == null) {
                adLayout = activity.findViewById(R.id.adsLayout);
                shimmerLayout = activity.findViewById(R.id.shimmerLayout);
            }
            PreloadBanner.loadPreloadBannerAd(activity, adLayout, shimmerLayout, adSize);
        }
    }

    public static void showNativeAd(Activity activity, String adId, LinearLayout adLayout, ShimmerFrameLayout shimmerLayout,
            boolean option, boolean extraOption) {
        // A purchase sets adDisabled, while a missed native priority turn just returns and leaves
        // adDisabled as it was. option goes in the fifth argument position and false in the sixth.
        if (!PreferenceManager.readBoolean(activity, KeyManageEnum.IS_PURCHASED.name(), false)) {
            Log.e("TAG", "instantiateItem:22 ");
            if (AdUtils.isNativePriorityTurn(activity)) {
                Log.e("TAG", "instantiateItem:33 ");
                NativeAdHelper.loadNativeAdIntoLayout(activity, adId, adLayout, shimmerLayout, option, false, extraOption);
            }
        } else {
            adDisabled = true;
        }
    }

    public static void showNativeAdSecondary(Activity activity, String adId, LinearLayout adLayout, ShimmerFrameLayout shimmerLayout,
            boolean option) {
        // Unlike showNativeAd, a purchase leaves adDisabled alone. option moves to the sixth
        // position, with false in the fifth and seventh.
        if (!PreferenceManager.readBoolean(activity, KeyManageEnum.IS_PURCHASED.name(), false) && AdUtils.isNativePriorityTurn(activity)) {
            NativeAdHelper.loadNativeAdIntoLayout(activity, adId, adLayout, shimmerLayout, false, option, false);
        }
    }

    public static void showPreloadNativeAd(Activity activity, String adId, LinearLayout adLayout, ShimmerFrameLayout shimmerLayout,
            boolean option, boolean extraOption) {
        // Here a purchase does nothing. A missed priority turn sets adDisabled and, when option is
        // true, calls sendLoadBroadcast with false.
        if (!PreferenceManager.readBoolean(activity, KeyManageEnum.IS_PURCHASED.name(), false)) {
            if (AdUtils.isNativePriorityTurn(activity)) {
                NativeAdPreloader.showNativeAd(activity, adId, adLayout, shimmerLayout, option, extraOption, false);
            } else {
                adDisabled = true;
                if (option) {
                    NativeAdPreloader.sendLoadBroadcast(activity, false);
                }
            }
        }
    }

    public static void showPreloadNativeAdSecondary(Activity activity, String adId, LinearLayout adLayout,
            ShimmerFrameLayout shimmerLayout, boolean option) {
        // Same gate as showNativeAdSecondary; option goes in the last position, after two falses.
        if (!PreferenceManager.readBoolean(activity, KeyManageEnum.IS_PURCHASED.name(), false) && AdUtils.isNativePriorityTurn(activity)) {
            NativeAdPreloader.showNativeAd(activity, adId, adLayout, shimmerLayout, false, false, option);
        }
    }

}
