/*
 * Runs the app's home screen: it inflates a view binding lazily, wires click listeners on the
 * drawer and menu tiles, shows a native ad for users who have not purchased, rotates a banner
 * pager with four dot indicators and shows a random "new arrival" keyboard preview. Two preference
 * flags, isChecked and isPurchased, choose between a three-page and a four-page banner set and
 * whether the premium entries show. These flags are re-read on resume, on pause and when the
 * purchase receiver fires. Permissions are asked in a fixed chain: phone state, then the overlay
 * settings screen (request 555), then notifications. Each permission's denials are counted in
 * preferences, and once a count passes 2 the code opens settings or a dialog instead of asking
 * again.
 */
package com.example.neonkeyboardnew.Main.MainActivities;

import ads.appopen.AppOpenAdManager;
import app.ads3.AdManager;
import app.billing.LazyFactory;
import app.billing.ViewBinder;
import app.bgimage.ClickDispatcher;
import app.bgimage.DialogClickListener;
import app.bgimage.MainMenuClickListener;
import app.bgimage.PermissionDialogClickListener;
import app.bgimage.SettingsClickListener;
import app.data.db.NeonBaseActivity;
import app.data.keyboard.KeyboardPrefs;
import app.listeners.DismissEnableListener;
import app.listeners.DotIndicatorPageListener;
import app.listeners.KeyboardPreviewClickListener;
import app.listeners.MainActivityActionListener;
import app.listeners.MainActivityClickListener;
import app.listeners.MainActivityDelayedTask;
import app.listeners.MainActivityMenuListener;
import app.listeners.MainActivityNavListener;
import app.listeners.MainActivityStickerListener;
import app.listeners.GalleryClickListener;
import app.listeners.NewArrivalResponseCallback;
import app.listeners.ResetFlagRunnable;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.DispatchClickListener;
import app.ui.listeners.GradientMenuClickListener;
import app.ui.listeners.RunnableDispatcher;
import app.ui.listeners.ScreenClickListener;
import app.ui.listeners.ToolbarActionClickListener;
import app.ui.listeners.ToolbarClickListener;
import app.ui.listeners.ViewClickDispatcher;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import e2.ViewActionTask;

import permissions.GalleryPermissionHelper;

import databinding.MainBinding;

import model.ThemeItem;

import keyboard.theme.adapters.TipsPagerAdapter;

import com.example.neonkeyboardnew.AdManage.MyApplication;
import com.example.neonkeyboardnew.AdManage.model.AdSize;
import com.example.neonkeyboardnew.AdManage.model.MainAdModel;
import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.FullyCustomKeyboardActivity;
import com.example.neonkeyboardnew.DrawerView.FullDrawer;
import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Random;

import keyboard.neon.newboard.GifRetrofit.AllRetrofitInterface;
import keyboard.neon.newboard.GifRetrofit.RetrofitClientUnsplash;
import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

/**
 * The context field `current` and registerReceiverCompat are inherited from NeonBaseActivity,
 * since neither is declared here.
 */
public final class MainActivity extends NeonBaseActivity { 

    /**
     * Matched in onRequestPermissionsResult. When GalleryPermissionHelper then reports no missing
     * permissions, FullyCustomKeyboardActivity is opened through AdManager.showInterstitialOrNext.
     */
    public final int customKeyboardRequestCode = 1000;
    /**
     * Passed to requestPermissions for POST_NOTIFICATIONS and matched again in
     * onRequestPermissionsResult to count denials.
     */
    public final int notificationRequestCode = 2000;

    /**
     * These drawer views are found inside navMenu in onCreate and stay null until then. onCreate
     * and onResume run checkNotNull on them, so a layout without one of these ids throws at that
     * point.
     */
    public LinearLayout rateUsLayout;
    public LinearLayout privacyLayout;
    public LinearLayout shareLayout;
    public LinearLayout feedbackLayout;
    public LinearLayout languageLayout;
    public LinearLayout settingsLayout;
    public RelativeLayout premiumLayout;
    public ImageView drawerCloseButton;

    /**
     * Read from the IS_PURCHASED preference. It alone decides whether onCreate loads a native ad;
     * together with isChecked it picks the banner set.
     */
    public boolean isPurchased;
    /**
     * Created in onCreate on that thread's looper. startBannerRotation and onPause use
     * checkNotNull on it, so both need onCreate to have run first.
     */
    public Handler handler;
    /**
     * Kept in memory and starts at 0 for each new activity instance. The stored
     * "isPermissionDenied" value is overwritten with this count rather than incremented from the
     * stored value.
     */
    public int permissionDeniedCount; 
    /**
     * Built in onCreate as ViewActionTask(3, this) and posted by startBannerRotation with a 3000
     * ms delay.
     */
    public ViewActionTask bannerRotationTask;

    /**
     * Nothing is inflated until getBinding() is first called, which happens at setContentView in
     * onCreate.
     */
    public final Lazy binding = LazyFactory.lazy(new MainActivityBinder());
    /**
     * Set to the length of whichever layout array is on the pager: 3 with purchasedBannerLayouts,
     * 4 with defaultBannerLayouts.
     */
    public int bannerCount = 4;

    /**
     * Used unless both isChecked and isPurchased are true; the fourth page is the premium-access
     * banner, and it is matched by a visible dot4.
     */
    public final int[] defaultBannerLayouts = {
            R.layout.ly_banner_keyboard_themes,
            R.layout.ly_banner_sticker_store,
            R.layout.ly_banner_create_custom,
            R.layout.ly_banner_premium_access
    };
    /**
     * The same first three pages without premium access, used when both flags are true; dot4 is
     * hidden with it.
     */
    public final int[] purchasedBannerLayouts = {
            R.layout.ly_banner_keyboard_themes,
            R.layout.ly_banner_sticker_store,
            R.layout.ly_banner_create_custom
    };
    public int pendingPosition;
    /**
     * Read from the preference keyed by yearlySubscriptionId followed by the _Check name. A
     * premium state needs this and isPurchased to be true together.
     */
    public boolean isChecked;

    /**
     * Registered in onCreate for two actions, "PurchasedDone" and INPUT_METHOD_CHANGED. Either one
     * schedules a refresh, and only "PurchasedDone" also rebuilds the banner pager.
     */
    public final BroadcastReceiver purchaseReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(intent, "intent");

            // Intrinsics.areEqual accepts a null action and then yields false, so an intent
            // without an action only schedules the refresh.
            if (Intrinsics.areEqual(intent.getAction(), "PurchasedDone")) {
                refreshBannerAdapter();
            }

            scheduleRefresh();
        }
    };

    /**
     * Records the failing URL and the error message as two separate events under the same
     * "API_CALL_KEYBOARD" category.
     */
    public static final void saveApiIssue(Context context, String url, String error) {
        Intrinsics.checkNotNullParameter(context, "context");
        KeyboardPrefs.logEvent(context, "API_CALL_KEYBOARD", "keyboard_api_issue_url", url);
        KeyboardPrefs.logEvent(context, "API_CALL_KEYBOARD", "keyboard_api_issue_msg", error);
    }

    /**
     * Shows one random entry from the stored new-arrival list, with its thumbnail built from the
     * MAIN_STICKER_API preference.
     */
    public final void loadStickerBanner() {
        ArrayList<ThemeItem> list = new ArrayList<>(KeyboardPrefs.loadNewArrivalList(this));
        // `!(!list.isEmpty())` is just list.isEmpty(). With an empty list or no preview view, the
        // arrival section is hidden when it exists and the method returns.
        if (!(!list.isEmpty()) || getBinding() == null || getBinding().ivKeyboardPreview == null) {
            if (getBinding() == null || getBinding().lyArrivalKeyboard == null) {
                return;
            }
            getBinding().lyArrivalKeyboard.setVisibility(View.GONE);
            return;
        }

        // nextInt(size) yields 0..size-1. The guard above makes size at least 1 here; with 3 items
        // the index is 0, 1 or 2.
        final int randomIndex = new Random().nextInt(list.size());
        // Reads the base through the inherited `current` context, with "" as the default when the
        // key is absent.
        final String mainStickerApi = PreferenceManager.readString(current, KeyManageEnum.MAIN_STICKER_API.name(), "");

        if (mainStickerApi == null) {
            return;
        }
        // An empty base returns without touching the section's visibility, so it keeps whatever
        // state the layout gave it.
        if (mainStickerApi.length() != 0) {
            getBinding().lyArrivalKeyboard.setVisibility(View.VISIBLE);
            // No separator is inserted before "Data_Api/", so the stored base must end with one. A
            // base "B/" and keyboardThumb "p.png" give "B/Data_Api/p.png".
            String imageUrl = mainStickerApi + "Data_Api/" + list.get(randomIndex).keyboardThumb;

            // The placeholder shows while the thumbnail loads and stays if the load fails.
            Glide.get(this).getRequestManagerRetriever().get(this).load(imageUrl)
                    .placeholder(R.drawable.ic_new_arrival_placeholder).into(getBinding().ivKeyboardPreview);

            // The same list and index reach the "try now" listener, so it acts on the keyboard
            // whose thumbnail is shown.
            getBinding().lyTryNow.setOnClickListener(new KeyboardPreviewClickListener(this, list, randomIndex));
            getBinding().lyArrivalKeyboard.setOnClickListener(new MainActivityStickerListener(this, 1));
        }
    }
    /**
     * Order matters here: the content view and drawer lookups must come before the ad, banner and
     * listener code, because those code paths dereference the binding and the drawer fields.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        

        // This first getBinding() call runs MainActivityBinder. It throws NullPointerException if
        // any required view id is missing from main_activity.
        setContentView(getBinding().root);

        // Looked up inside navMenu rather than the activity root. findViewById returns null for an
        // absent id, and the checkNotNull calls below would then throw.
        drawerCloseButton = getBinding().navMenu.findViewById(R.id.imgDrawerClose);
        premiumLayout = getBinding().navMenu.findViewById(R.id.relDrawerPremium);
        rateUsLayout = getBinding().navMenu.findViewById(R.id.lin_rateus_drawer);
        privacyLayout = getBinding().navMenu.findViewById(R.id.lin_privacy_drawer);
        shareLayout = getBinding().navMenu.findViewById(R.id.lin_shareapp_drawer);
        feedbackLayout = getBinding().navMenu.findViewById(R.id.lin_feedback_drawer);
        languageLayout = getBinding().navMenu.findViewById(R.id.lin_language_drawer);
        settingsLayout = getBinding().navMenu.findViewById(R.id.lin_Setting_drawer);

        // When the static flag is set, the stored current_keyboardId is logged once and the flag
        // is cleared. Later creations then skip the log until the flag is set again.
        if (MyApplication.isKeyboardActive){
            KeyboardPrefs.logEvent(getApplicationContext(),"Applied_current_keyboard", "applied_keyboardId", PreferenceManager.readString(getApplicationContext(),"current_keyboardId",""));
            MyApplication.isKeyboardActive=false;
        }
        // Runs MainActivityDelayedTask(this, 0) one second after creation on the main looper.
        new Handler(Looper.getMainLooper()).postDelayed(new MainActivityDelayedTask(this, 0), 1000L);

        getBinding().lyCallBackHint.setOnClickListener(new MainActivityClickListener(this, 0));
        this.isChecked = PreferenceManager.readBoolean((Context) this, KeyboardPrefs.yearlySubscriptionId + KeyManageEnum._Check.name(), false);
        isPurchased = PreferenceManager.readBoolean((Context) this, KeyManageEnum.IS_PURCHASED.name(), false);
        // The premium drawer entry is hidden only when both flags are true; false/true, true/false
        // and false/false all show it.
        this.premiumLayout.setVisibility(this.isChecked && isPurchased ? View.GONE : View.VISIBLE);

        // Depends on isPurchased alone. The ad loads even when isChecked is false, as long as
        // nothing was purchased.
        if (!isPurchased) {
            MainAdModel adConfig = AdManager.adConfig;
            // A preload flag of 1 uses the preloaded native ad. A null config or any other value
            // falls back to a fresh native ad in the same containers.
            if (adConfig != null && adConfig.getIsPreloadNativeAds() == 1) {
                AdManager.showPreloadNativeAd(this, AdSize.MEDIUM.name(), (LinearLayout) findViewById(R.id.adsLayout), (ShimmerFrameLayout) findViewById(R.id.shimmerLayout), false, true);
            } else {
                AdManager.showNativeAd(this, AdSize.MEDIUM.name(), (LinearLayout) findViewById(R.id.adsLayout), (ShimmerFrameLayout) findViewById(R.id.shimmerLayout), true, false);
            }
        }

        // This mirrors refreshBannerAdapter except for imgVipaccess, whose visibility is not set
        // here; onResume then calls refreshBannerAdapter, which sets it.
        ImageView lastDot = null;
        if (this.isChecked && isPurchased) {
            bannerCount = 3;
            TipsPagerAdapter adapter = new TipsPagerAdapter(this, purchasedBannerLayouts);
            getBinding().mainViewPager.setAdapter(adapter);
            lastDot = getBinding().dot4;
            lastDot.setVisibility(View.GONE);

        }
        else {
            bannerCount = 4;
            TipsPagerAdapter adapter = new TipsPagerAdapter(this, defaultBannerLayouts);
            getBinding().mainViewPager.setAdapter(adapter);
            lastDot = getBinding().dot4;
            lastDot.setVisibility(View.VISIBLE);
        }
        // ViewPager keeps up to this many pages on each side of the current one. With at most 4
        // pages, the farthest page is 3 away, so all banner pages stay created.
        getBinding().mainViewPager.setOffscreenPageLimit(3);
        getBinding().mainViewPager.addOnPageChangeListener(new DotIndicatorPageListener(this));

        // The no-argument Handler binds to the calling thread's looper. onCreate runs on the main
        // thread, so rotation posts run there.
        handler = new Handler(); 
        this.bannerRotationTask = new ViewActionTask(3, this);
        // The first rotation step fires 3 seconds after creation; onPause and onResume stop and
        // restart it.
        this.startBannerRotation();

        // Each listener gets this activity plus a small integer argument; what a click does lives
        // in that listener class.
        getBinding().imgDrawer.setOnClickListener(new MainActivityNavListener(this, 0));
        View imgClose = this.drawerCloseButton;
        // Throws NullPointerException when the drawer lookup above found no view.
        Intrinsics.checkNotNull(imgClose);
        imgClose.setOnClickListener(new ScreenClickListener(5, (Object) this));
        View imgRate = this.rateUsLayout;
        Intrinsics.checkNotNull(imgRate);
        imgRate.setOnClickListener(new ToolbarClickListener(4, (Object) this));
        View img1 = this.privacyLayout;
        Intrinsics.checkNotNull(img1);
        img1.setOnClickListener(new DispatchClickListener(this, 6));
        View img2 = this.shareLayout;
        Intrinsics.checkNotNull(img2);
        img2.setOnClickListener(new GradientMenuClickListener(this, 2));
        View img3 = this.feedbackLayout;
        Intrinsics.checkNotNull(img3);
        img3.setOnClickListener(new MainActivityClickListener(this, 1));
        View img4 = this.languageLayout;
        Intrinsics.checkNotNull(img4);
        img4.setOnClickListener(new ToolbarActionClickListener(5, (Object) this));
        View img5 = this.settingsLayout;
        Intrinsics.checkNotNull(img5);
        img5.setOnClickListener(new MainActivityNavListener(this, 1));
        View rl = this.premiumLayout;
        Intrinsics.checkNotNull(rl);
        rl.setOnClickListener(new MainActivityActionListener(this, 1));

        getBinding().imgVipaccess.setOnClickListener(new MainActivityMenuListener(this, 1));
        getBinding().imgKeyboardThemes.setOnClickListener(new MainActivityActionListener(this, 0));
        getBinding().imgCreateCustom.setOnClickListener(new MainActivityMenuListener(this, 0));
        getBinding().imgStickerStore.setOnClickListener(new SettingsClickListener(4, this));
        getBinding().imgTextArt.setOnClickListener(new MainActivityStickerListener(this, 0));
        getBinding().imgSettings.setOnClickListener(new MainMenuClickListener(5, this));
        getBinding().imgMyCreation.setOnClickListener(new ActionClickListener(4, (Object) this));
        getBinding().imgTestKeyboard.setOnClickListener(new ViewClickDispatcher(3, (Object) this));
        getBinding().imgActivate.setOnClickListener(new ClickDispatcher(4, this));

        // The new-arrival request is sent only for a non-null, non-empty base. The callback gets
        // the same base string it was built from.
        String userPrefData = PreferenceManager.readString((Context) this, KeyManageEnum.NEW_ARRIVAL_KEYBOARD_API.name(), "");
        if (userPrefData != null && userPrefData.length() != 0) {
            AllRetrofitInterface service = RetrofitClientUnsplash.getNewArrivalKeyboardClient(this).create(AllRetrofitInterface.class);
            service.getNewArrivalKeyboard().enqueue(new NewArrivalResponseCallback((Context) this, this, userPrefData));
        }

        // One receiver is registered under two separate filters. The single unregisterReceiver
        // call in onDestroy removes every filter registered for it.
        registerReceiverCompat(this.purchaseReceiver, new IntentFilter("PurchasedDone"));
        registerReceiverCompat(this.purchaseReceiver, new IntentFilter("android.intent.action.INPUT_METHOD_CHANGED"));
    }

    /**
     * Returns true only when READ_PHONE_STATE is already granted, and in that case continues
     * straight to the overlay step. A false result means a request or the settings screen is now
     * in progress.
     */
    public final boolean checkPhonePermission() {
        // Once the stored denial count exceeds 2 (the third recorded denial or later), the app
        // settings screen opens instead of the system permission prompt.
        if (PreferenceManager.readInteger(this, "isAllPDenied", 0) > 2) {
            // 0 is PackageManager.PERMISSION_GRANTED, so any other value means not granted.
            if (ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") !=0) {
                GalleryPermissionHelper.openPermissionSettings(this);
                return false;
            }
        } else if (ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") != 0) {
            // Request code 1001 sends the answer to the phone-state branch of
            // onRequestPermissionsResult, which moves on to the overlay step.
            requestPermissions( new String[]{"android.permission.READ_PHONE_STATE"}, 1001);
            return false;
        }
        checkOverlayPermission();
        return true;
    }

    /**
     * Opens the system overlay settings for this package when drawing over other apps is not
     * allowed. Otherwise it goes straight to the notification step.
     */
    public final void checkOverlayPermission() {
        if (!Settings.canDrawOverlays(this)) {
            MainAdModel adConfig = AdManager.adConfig;
            if (adConfig != null && adConfig.getApp_open_on_settings() == 0) {
                // Set only when app_open_on_settings is 0. onResume checks the same config and
                // posts ResetFlagRunnable 100 ms later.
                AppOpenAdManager.isOtherAdShowing = true;
            }

            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName()));
            // Request code 555 is matched in onActivityResult.
            startActivityForResult(intent, 555);
        } else {
            checkNotificationPermission();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked: returning from overlay settings goes on to notifications
        // whether or not overlay access was granted.
        if (requestCode == 555) {
            checkNotificationPermission();
        }
    }

    /**
     * Does nothing when POST_NOTIFICATIONS is already granted. Otherwise it asks the system, or
     * after more than 2 recorded denials shows the app's own dialog.
     */
    public final void checkNotificationPermission() {
        if (PreferenceManager.readInteger(this, "isNotificationPDenied", 0) > 2) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") !=0) {
                KeyboardPrefs.showNotificationPermissionDialog(this);
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0) {
                requestPermissions( new String[]{"android.permission.POST_NOTIFICATIONS"}, notificationRequestCode);
            }
        }
    }

    /**
     * Disables the callback hint before showing the dialog, so it can't be tapped again while the
     * dialog is up.
     */
    public final void showOverlayDialog() {
        getBinding().lyCallBackHint.setEnabled(false);
        Dialog dialog = new Dialog(this);
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        dialog.setContentView(R.layout.dialog_overlay_permission);
        // Back presses and outside touches do not close this dialog, so the cancel and setup views
        // are its only click exits.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window1 = dialog.getWindow();
        if (window1 != null) {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            window1.setLayout(-1, -2);
        }

        dialog.findViewById(R.id.ivOverlayCancel).setOnClickListener(new DialogClickListener(this, dialog, 1));
        dialog.findViewById(R.id.txSetupOverlay).setOnClickListener(new PermissionDialogClickListener(this, dialog, 1));
        dialog.setOnDismissListener(new DismissEnableListener(this));

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
    /**
     * Routes each permission answer by request code; any code not listed here is ignored.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == customKeyboardRequestCode) {
            // Decides from GalleryPermissionHelper's current check rather than from grantResults.
            if (GalleryPermissionHelper.getMissingPermissions(this).length == 0) {
                AdManager.showInterstitialOrNext(this, new Intent(this, FullyCustomKeyboardActivity.class));
            } else {
                permissionDeniedCount +=1;
                PreferenceManager.writeInteger(this, "isPermissionDenied", permissionDeniedCount);

                // The value just written is read back, so settings open once this instance's count
                // reaches 3.
                if (PreferenceManager.readInteger(this, "isPermissionDenied", 0) > 2) {
                    GalleryPermissionHelper.openPermissionSettings(this);
                }
            }
        } else if (requestCode == notificationRequestCode) {

            // Each denial adds 1 to the stored count. Going 0→1, 1→2 and 2→3, only the third
            // denial (3 > 2) shows the dialog, and every later denial shows it too.
            if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") !=0){

                PreferenceManager.writeInteger(MainActivity.this, "isNotificationPDenied", PreferenceManager.readInteger(MainActivity.this, "isNotificationPDenied", 0) + 1);
                if (PreferenceManager.readInteger(MainActivity.this, "isNotificationPDenied", 0) > 2) {
                    KeyboardPrefs.showNotificationPermissionDialog(MainActivity.this);
                }
            }

        } else if (requestCode == 1001) {
            // Both outcomes continue the chain; the only difference is that a denial adds 1 to
            // isAllPDenied first.
            if (ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") != 0) {

                PreferenceManager.writeInteger(MainActivity.this, "isAllPDenied", PreferenceManager.readInteger(MainActivity.this, "isAllPDenied", 0) + 1);
                // The "permissionDialogOpen" preference defaults to true. In that case the
                // explanatory overlay dialog is shown; otherwise the code jumps straight to the
                // overlay settings check.
                if (PreferenceManager.readBoolean(MainActivity.this, "permissionDialogOpen", true)) {
                    MainActivity.this.showOverlayDialog();
                    return;
                } else {
                    checkOverlayPermission();
                    return;
                }
            } else if (PreferenceManager.readBoolean((Context) MainActivity.this, "permissionDialogOpen", true)) {

                MainActivity.this.showOverlayDialog();
                return;
            } else {
                checkOverlayPermission();
                return;
            }
        }
    }
    /**
     * super.onBackPressed is not called, so back never finishes the activity here. It either
     * closes the drawer or opens the exit sheet, whose buttons handle the rest.
     */
    @Override
    public final void onBackPressed() {

        DrawerLayout drawerLayout = getBinding().drawerLay;

        // The drawer in use opens from the START edge.
        boolean isDrawerOpen = drawerLayout.isDrawerOpen(Gravity.START);

        if (isDrawerOpen) {
            getBinding().drawerLay.closeDrawers();

        } else {

            BottomSheetDialog dialog = new BottomSheetDialog(this);
            // 1 is Window.FEATURE_NO_TITLE and must be requested before setContentView.
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.exit_app_dialog);
            Window window = dialog.getWindow();
            Intrinsics.checkNotNull(window);
            // This local shadows the inherited `current` field; checkNotNull throws if that field
            // is null.
            Context current = this.current;
            Intrinsics.checkNotNull(current);
            window.setBackgroundDrawable(new ColorDrawable(current.getColor(R.color.black_trans_color)));
            Window window_ = dialog.getWindow();
            Intrinsics.checkNotNull(window_);
            // -1 and -1 make the sheet window fill the screen, so the semi-transparent black
            // background covers everything behind it.
            window_.setLayout(-1, -1);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);

            MainAdModel adConfig = AdManager.adConfig;
            // Chooses between the preloaded and the fresh banner ad, both 140 in size, in the
            // sheet's own adsLayout and shimmerLayout.
            if (adConfig != null && adConfig.getIsPreloadBannerAds() == 1) {
                AdManager.showPreloadBannerAd(this, dialog.findViewById(R.id.adsLayout), dialog.findViewById(R.id.shimmerLayout), 140);
            }else{
                AdManager.showBannerAd(this, false, dialog.findViewById(R.id.adsLayout), dialog.findViewById(R.id.shimmerLayout), 140, false);
            }
            View btnCancel = dialog.findViewById(R.id.btnCancel);
            View btnExit = dialog.findViewById(R.id.btnExit);
            Intrinsics.checkNotNull(btnCancel);
            btnCancel.setOnClickListener(new ScreenClickListener(6, dialog));
            Intrinsics.checkNotNull(btnExit);
            btnExit.setOnClickListener(new GalleryClickListener(dialog, this, 0));
            dialog.show();
        }
    }

    /**
     * Removing before posting means repeated calls keep at most one instance of this task pending
     * from here; the next step runs 3 seconds after the latest call.
     */
    public final void startBannerRotation() {
        Handler handler = this.handler;
        Intrinsics.checkNotNull(handler);
        Runnable runnable = this.bannerRotationTask;
        Intrinsics.checkNotNull(runnable);
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 3000L);
    }

    /**
     * Stops banner rotation before the activity leaves the foreground; onResume restarts it.
     */
    @Override
    public final void onPause() {
        Handler handler = this.handler;
        Intrinsics.checkNotNull(handler);
        Runnable runnable = this.bannerRotationTask;
        Intrinsics.checkNotNull(runnable);
        handler.removeCallbacks(runnable);

        scheduleRefresh();
        refreshBannerAdapter();

        super.onPause();
    }

    /**
     * Each call makes a new Handler on the calling thread and posts RunnableDispatcher(3, this)
     * after 1 second. Nothing removes it, so calls close together each run once.
     */
    public final void scheduleRefresh()
    {
        new Handler().postDelayed(new RunnableDispatcher(3, this), 1000L);
    }

    /**
     * Rotation restarts first. The banner set and premium entries are then rebuilt from the
     * current preference values, because a purchase may have happened while the activity was
     * paused.
     */
    @Override
    public final void onResume() {
        startBannerRotation();

        scheduleRefresh();
        refreshBannerAdapter();

        isChecked = PreferenceManager.readBoolean((Context) this, KeyboardPrefs.yearlySubscriptionId + KeyManageEnum._Check.name(), false);
        // Read into a local; refreshBannerAdapter has just stored the same preference in
        // isPurchased.
        boolean isSubscribed = PreferenceManager.readBoolean((Context) this, KeyManageEnum.IS_PURCHASED.name(), false);

        View rl = this.premiumLayout;
        Intrinsics.checkNotNull(rl);
        rl.setVisibility(this.isChecked && isSubscribed ? View.GONE : View.VISIBLE);

        MainAdModel adConfig = AdManager.adConfig;
        if (adConfig != null && adConfig.getApp_open_on_settings() == 0) {
            new Handler(Looper.getMainLooper()).postDelayed(new ResetFlagRunnable(), 100L);
        }
        // The flag is cleared before recreate(), so the new instance's onResume does not recreate
        // again.
        if (KeyboardPrefs.recreateHomeOnResume) {
            KeyboardPrefs.recreateHomeOnResume = false;
            recreate();
        }

        // The hint is hidden only when gallery permission is missing and overlay access is
        // allowed; every other combination shows it.
        if (!GalleryPermissionHelper.hasGalleryPermission(MainActivity.this) && Settings.canDrawOverlays(MainActivity.this)) {
            getBinding().lyCallBackHint.setVisibility(View.GONE);
        } else {
            getBinding().lyCallBackHint.setVisibility(View.VISIBLE);
        }

        super.onResume();
    }

    /**
     * Resets all four dots and then selects the given one. Dot4 is reset even while it is hidden
     * for the three-page set.
     */
    public final void updateDotIndicators(ImageView activeDot) {
        getBinding().dot1.setImageResource(R.drawable.ic_dot_unselect);
        getBinding().dot2.setImageResource(R.drawable.ic_dot_unselect);
        getBinding().dot3.setImageResource(R.drawable.ic_dot_unselect);
        getBinding().dot4.setImageResource(R.drawable.ic_dot_unselect);
        activeDot.setImageResource(R.drawable.ic_dot_selected);
    }

    /**
     * Runs from onPause, onResume and the purchase receiver. Each call reads both flags again and
     * puts a fresh adapter on the pager.
     */
    public final void refreshBannerAdapter() {
        this.isChecked = PreferenceManager.readBoolean((Context) this, KeyboardPrefs.yearlySubscriptionId + KeyManageEnum._Check.name(), false);
        isPurchased = PreferenceManager.readBoolean((Context) this, KeyManageEnum.IS_PURCHASED.name(), false);

        // The premium state hides imgVipaccess and dot4 and uses the three-page set; any other
        // flag combination shows them with four pages.
        if (this.isChecked && isPurchased) {
            getBinding().imgVipaccess.setVisibility(View.GONE);

            this.bannerCount = 3;
            TipsPagerAdapter adapter = new TipsPagerAdapter(this, this.purchasedBannerLayouts);
            getBinding().mainViewPager.setAdapter(adapter);
            getBinding().dot4.setVisibility(View.GONE);
        } else {
            getBinding().imgVipaccess.setVisibility(View.VISIBLE);

            this.bannerCount = 4;
            TipsPagerAdapter adapter = new TipsPagerAdapter(this, this.defaultBannerLayouts);
            getBinding().mainViewPager.setAdapter(adapter);

            getBinding().dot4.setVisibility(View.VISIBLE);
        }
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered;
     * the catch logs it so super.onDestroy still runs.
     */
    @Override
    public final void onDestroy() {
        try {
            BroadcastReceiver receiver = this.purchaseReceiver;
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
        } catch (IllegalArgumentException e) {
            Log.e("TAG", "onDestroy: ");
        }

        super.onDestroy();

    }

    /**
     * Resolves the Lazy built from MainActivityBinder. The first call inflates the layout, and the
     * cast assumes invoke returned a MainBinding.
     */
    public final MainBinding getBinding() {
        return (MainBinding) this.binding.getValue();
    }

    // Inflates main_activity and binds its views; throws if a required view is missing.
    private final class MainActivityBinder extends Lambda implements Function0 {

        /**
         * `id` is set to each view's id just before looking it up. When a lookup returns null, the
         * nesting falls through to the throw below with `id` naming that first missing view.
         */
        @Override
        public final Object invoke() {
            // Inflated with no parent, so the root is returned as is and later cast to
            // RelativeLayout for MainBinding.
            View view = MainActivity.this.getLayoutInflater().inflate(R.layout.main_activity, null, false);
            int id = R.id.adsLayout;

            // Some views, such as adsLayout here, are only checked for presence and are not passed
            // to MainBinding; onCreate finds adsLayout through findViewById instead.
            if (((LinearLayout) ViewBinder.findChildView(view, R.id.adsLayout)) != null) {
                id = R.id.dot1;
                ImageView imageView = (ImageView) ViewBinder.findChildView(view, R.id.dot1);

                if (imageView != null) {
                    id = R.id.dot2;
                    ImageView imageView1 = (ImageView) ViewBinder.findChildView(view, R.id.dot2);

                    if (imageView1 != null) {
                        id = R.id.dot3;
                        ImageView imageView2 = (ImageView) ViewBinder.findChildView(view, R.id.dot3);

                        if (imageView2 != null) {
                            id = R.id.dot4;
                            ImageView imageView3 = (ImageView) ViewBinder.findChildView(view, R.id.dot4);

                            if (imageView3 != null) {
                                // The drawer is expected to be a FullDrawer, and that same object
                                // becomes the binding's drawerLay used by onBackPressed.
                                id = R.id.drawer_lay;
                                FullDrawer fullDrawer = (FullDrawer) ViewBinder.findChildView(view, R.id.drawer_lay);

                                if (fullDrawer != null) {
                                    id = R.id.img_activate;
                                    LinearLayout linearLayout = (LinearLayout) ViewBinder.findChildView(view, R.id.img_activate);

                                    if (linearLayout != null) {
                                        id = R.id.imgCallBackEnable;

                                        if (((LinearLayout) ViewBinder.findChildView(view, R.id.imgCallBackEnable)) != null) {
                                            id = R.id.imgCreateCustom;
                                            RelativeLayout relativeLayout = (RelativeLayout) ViewBinder.findChildView(view, R.id.imgCreateCustom);

                                            if (relativeLayout != null) {
                                                id = R.id.imgDrawer;
                                                ImageView imageView4 = (ImageView) ViewBinder.findChildView(view, R.id.imgDrawer);

                                                if (imageView4 != null) {
                                                    id = R.id.imgKeyboardThemes;
                                                    RelativeLayout relativeLayout1 = (RelativeLayout) ViewBinder.findChildView(view, R.id.imgKeyboardThemes);

                                                    if (relativeLayout1 != null) {
                                                        id = R.id.img_maintext;

                                                        if (((ImageView) ViewBinder.findChildView(view, R.id.img_maintext)) != null) {
                                                            id = R.id.imgMyCreation;
                                                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBinder.findChildView(view, R.id.imgMyCreation);

                                                            if (relativeLayout2 != null) {
                                                                id = R.id.imgSettings;
                                                                RelativeLayout relativeLayout3 = (RelativeLayout) ViewBinder.findChildView(view, R.id.imgSettings);

                                                                if (relativeLayout3 != null) {
                                                                    id = R.id.imgStickerStore;
                                                                    RelativeLayout relativeLayout4 = (RelativeLayout) ViewBinder.findChildView(view, R.id.imgStickerStore);

                                                                    if (relativeLayout4 != null) {
                                                                        id = R.id.imgTestKeyboard;
                                                                        LinearLayout linearLayout2 = (LinearLayout) ViewBinder.findChildView(view, R.id.imgTestKeyboard);

                                                                        if (linearLayout2 != null) {
                                                                            id = R.id.imgTextArt;
                                                                            RelativeLayout relativeLayout5 = (RelativeLayout) ViewBinder.findChildView(view, R.id.imgTextArt);

                                                                            if (relativeLayout5 != null) {
                                                                                id = R.id.img_vipaccess;
                                                                                RelativeLayout relativeLayout6 = (RelativeLayout) ViewBinder.findChildView(view, R.id.img_vipaccess);

                                                                                if (relativeLayout6 != null) {
                                                                                    id = R.id.ivKeyboardPreview;
                                                                                    ImageView imageView5 = (ImageView) ViewBinder.findChildView(view, R.id.ivKeyboardPreview);

                                                                                    if (imageView5 != null) {
                                                                                        id = R.id.ivTestIcon;

                                                                                        if (((ImageView) ViewBinder.findChildView(view, R.id.ivTestIcon)) != null) {
                                                                                            id = R.id.lyAd;

                                                                                            if (((LinearLayout) ViewBinder.findChildView(view, R.id.lyAd)) != null) {
                                                                                                id = R.id.lyArrivalKeyboard;
                                                                                                LinearLayout linearLayout3 = (LinearLayout) ViewBinder.findChildView(view, R.id.lyArrivalKeyboard);

                                                                                                if (linearLayout3 != null) {
                                                                                                    id = R.id.lyCallBackHint;
                                                                                                    LinearLayout linearLayout4 = (LinearLayout) ViewBinder.findChildView(view, R.id.lyCallBackHint);

                                                                                                    if (linearLayout4 != null) {
                                                                                                        id = R.id.ly_hint;
                                                                                                        LinearLayout linearLayout5 = (LinearLayout) ViewBinder.findChildView(view, R.id.ly_hint);

                                                                                                        if (linearLayout5 != null) {
                                                                                                            id = R.id.ly_top;

                                                                                                            if (((RelativeLayout) ViewBinder.findChildView(view, R.id.ly_top)) != null) {
                                                                                                                id = R.id.lyTryNow;
                                                                                                                LinearLayout linearLayout6 = (LinearLayout) ViewBinder.findChildView(view, R.id.lyTryNow);

                                                                                                                if (linearLayout6 != null) {
                                                                                                                    id = R.id.mainLy;

                                                                                                                    if (((ScrollView) ViewBinder.findChildView(view, R.id.mainLy)) != null) {
                                                                                                                        id = R.id.mainViewPager;
                                                                                                                        ViewPager viewPager = (ViewPager) ViewBinder.findChildView(view, R.id.mainViewPager);

                                                                                                                        if (viewPager != null) {
                                                                                                                            id = R.id.nav_menu;
                                                                                                                            // This NavigationView becomes navMenu, the view that
                                                                                                                            // onCreate searches for the drawer item ids.
                                                                                                                            NavigationView navigationView = (NavigationView) ViewBinder.findChildView(view, R.id.nav_menu);

                                                                                                                            if (navigationView != null) {
                                                                                                                                id = R.id.shimmerLayout;

                                                                                                                                if (((ShimmerFrameLayout) ViewBinder.findChildView(view, R.id.shimmerLayout)) != null) {
                                                                                                                                    id = R.id.txEnableText;
                                                                                                                                    TextView textView = (TextView) ViewBinder.findChildView(view, R.id.txEnableText);

                                                                                                                                    if (textView != null) {
                                                                                                                                        // The arguments must keep the order of MainBinding's
                                                                                                                                        // constructor, since most of them share a type and a
                                                                                                                                        // swap would still compile.
                                                                                                                                        return (Object) new MainBinding((RelativeLayout) view, imageView, imageView1, imageView2, imageView3, fullDrawer, linearLayout, relativeLayout, imageView4, relativeLayout1, relativeLayout2, relativeLayout3, relativeLayout4, linearLayout2, relativeLayout5, relativeLayout6, imageView5, linearLayout3, linearLayout4, linearLayout5, linearLayout6, viewPager, navigationView, textView);
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName returns "package:type/entry". For a missing dot3, the message ends
            // with the package name followed by ":id/dot3".
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        /**
         * The 0 passed to Lambda is the arity, matching Function0's invoke, which takes no
         * arguments.
         */
        MainActivityBinder() {
            super(0);
        }
    }

    public static final int DEFAULT_INDEX = 0;
}
