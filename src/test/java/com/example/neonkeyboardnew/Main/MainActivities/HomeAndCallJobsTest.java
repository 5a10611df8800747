/*
 * Drives the home screen, the call-end screen, the premium screen and a return to the foreground
 * through Robolectric, after the splash has already run against the local content server. One
 * ContentServer serves the whole class; it is started before the first test and stopped after the
 * last. Before each test, setUp marks the privacy notice as accepted, launches the splash from the
 * launcher intent and waits until it routes, so the config and API bases the splash writes are in
 * place. Each test then builds activities, clicks their views and reads the screens they start
 * through next(), which pumps the main looper and passes over permission-request intents.
 * AdManager.adConfig is static, so it is cleared after every test.
 */
package com.example.neonkeyboardnew.Main.MainActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.inputmethodservice.InputMethodService;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import ads.appopen.AppOpenAdManager;
import app.ads3.AdManager;
import app.data.keyboard.KeyboardPrefs;

import com.example.neonkeyboardnew.callendUtil.NeonCallendActivity;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import contentserver.ContentServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.KeyboardIMEService;
import keyboard.neon.newboard.ime.PreferenceManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Jobs reached from the home screen and from a phone call, each from the app's start with the
 * config of the local content server: the home dashboard, the call-screen permissions,
 * the premium screen with billing answering unpaid, the call-end screen, also after a missed
 * call, and the app-open ad on return to the foreground with no fill.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeAndCallJobsTest {

    /**
     * Shared by every test in the class: set once in startServer and stopped once in stopServer.
     */
    private static ContentServer server;
    private Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        // Must be running before any setUp, because the splash that setUp starts reads its config
        // from this server.
        server = ContentServer.forTheApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A static flag, so a value left by an earlier test in the same process would carry over;
        // it is reset to what a fresh process has.
        KeyboardPrefs.askLanguageOnStart = true;
        // With the notice already accepted, the splash skips SplashDataPrivacyDialogActivity and
        // routes straight on.
        PreferenceManager.writeInteger(app, "privacyAccept", 1);
        // The splash loads the config from the local server and writes the API bases.
        Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // The returned intent is dropped; only the config the splash wrote on the way is needed.
        // Popping it here also keeps it from being seen by a test's own next().
        next();
    }

    /** The splash's config is process-wide: later test classes start without it, as a fresh process does. */
    @After
    public void forgetTheConfig() {
        AdManager.adConfig = null;
    }

    /**
     * Polls at most 400 times, each pass moving the main looper's clock 25 ms and sleeping 10 ms
     * of real time so background threads can post their results: at worst about 10 s of looper
     * time and 4 s of wall time.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(10);
        }
        // Checked once more after the loop, so a condition met on the last pass still passes and a
        // timeout fails here.
        assertTrue(condition.getAsBoolean());
    }

    /** The next screen started, past the system permission prompts (the home screen asks 1 s after it opens). */
    private Intent started() {
        Intent intent;
        do {
            // getNextStartedActivity removes the intent it returns, so each pass reads the next
            // one; permission prompts are dropped until another intent, or null, turns up.
            intent = shadowOf(app).getNextStartedActivity();
        } while (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction()));
        // Null when no screen other than a permission prompt has been started yet.
        return intent;
    }

    /** Runs the main looper (and the background fetches) until the app starts another screen. */
    private Intent next() throws InterruptedException {
        Intent intent = null;
        // started() runs before any idling on each pass, so an intent already queued returns at
        // once; the budget is the same 400 passes of 25 ms looper time as await.
        for (int i = 0; i < 400 && (intent = started()) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(10);
        }
        assertNotNull("no screen was started", intent);
        return intent;
    }

    /**
     * The intent only names its component, so the screen is compared by class name.
     */
    private static void assertScreen(Class<? extends Activity> expected, Intent intent) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void homeShowsTheBannersAndTheNewArrivalFromTheServer() throws Exception {
        // Built without an intent, straight after setUp's splash has written the config.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The card gets its "try now" action once the list has come from the server.
        await(() -> home.getBinding().lyTryNow.hasOnClickListeners());
        assertEquals(View.VISIBLE, home.getBinding().lyArrivalKeyboard.getVisibility());
        assertTrue(PreferenceManager.readString(app, "NewArrival_KeyboardList", "").contains("post_name"));

        ViewPager banners = home.getBinding().mainViewPager;
        // The banner pager has four pages; the view at child index 3 must open the premium screen.
        assertEquals(4, banners.getAdapter().getCount());
        banners.getChildAt(3).performClick();
        assertScreen(PremiumAccessActivity.class, next());

        // Clickable only after the await above, when the new-arrival list has come from the
        // server.
        home.getBinding().lyTryNow.performClick();
        assertScreen(KeyboardThemePreviewActivity.class, next());
    }

    @Test
    public void theKeyboardsNewArrivalPromoOpensTheThemesPreviewThroughTheSplash() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> home.getBinding().lyTryNow.hasOnClickListeners());
        // The keyboard service is created and its input view built, then doStartInput is called
        // reflectively with an EditText's input connection so the service holds a live connection
        // before onStartInputView, as when the system binds it to a text field.
        KeyboardIMEService ime = Robolectric.buildService(KeyboardIMEService.class).create().get();
        ime.onCreateInputView();
        EditorInfo info = new EditorInfo();
        ReflectionHelpers.callInstanceMethod(InputMethodService.class, ime, "doStartInput",
                ClassParameter.from(InputConnection.class, new EditText(app).onCreateInputConnection(info)),
                ClassParameter.from(EditorInfo.class, info), ClassParameter.from(boolean.class, false));
        ime.onStartInputView(info, false);
        // The await above makes sure the new-arrival list is stored before the keyboard starts, so
        // its promo view shows.
        assertEquals(View.VISIBLE, ime.getUiBinding().text.newKeyboardArrivalView.getVisibility());

        ime.getUiBinding().text.btnApply.performClick();
        // Apply hides the promo and starts a screen carrying openAct 500; that intent is fed back
        // into the splash, which routes it on to the theme preview.
        Intent promo = next();
        assertEquals(500, promo.getIntExtra("openAct", 0));
        assertEquals(View.GONE, ime.getUiBinding().text.newKeyboardArrivalView.getVisibility());
        Robolectric.buildActivity(SplashActivity.class, promo).setup();
        Intent intent = next();
        assertScreen(KeyboardThemePreviewActivity.class, intent);
        KeyboardThemePreviewActivity preview = Robolectric.buildActivity(KeyboardThemePreviewActivity.class, intent).setup().get();
        // The preview accepts the intent the splash built and stays open.
        assertFalse(preview.isFinishing());
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first back press only shows the exit sheet; Cancel dismisses it and keeps home open,
        // and the second press's Exit finishes home.
        home.onBackPressed();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.btnCancel).performClick();
        assertFalse(sheet.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnExit).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void callScreenPermissionsAreAskedInTurn() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 1.1 s of looper time is past the home screen's 1 s delay, so the phone-state request,
        // code 1001, has been made.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(1001, shadowOf(home).getLastRequestedPermission().requestCode);

        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE");
        // The grant is recorded on the shadow app and the result is delivered by hand, as the
        // system would after its prompt.
        home.onRequestPermissionsResult(1001, new String[]{"android.permission.READ_PHONE_STATE"}, new int[]{PackageManager.PERMISSION_GRANTED});
        Dialog explanation = ShadowDialog.getLatestDialog();
        // The explanation dialog's setup button clears permissionDialogOpen, which is read with
        // default true so a missing key fails, and starts the overlay settings screen.
        explanation.findViewById(R.id.txSetupOverlay).performClick();
        assertFalse(PreferenceManager.readBoolean(app, "permissionDialogOpen", true));
        Intent overlay = next();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());

        ShadowSettings.setCanDrawOverlays(true);
        // With overlays now allowed, the overlay result moves on to the notification permission,
        // request code 2000.
        shadowOf(home).receiveResult(overlay, Activity.RESULT_OK, null);
        assertEquals(2000, shadowOf(home).getLastRequestedPermission().requestCode);
        assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void theSettingsOverlayButtonAsksForPhoneStateThenOverlay() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The settings path shows the same explanation dialog, whose button asks for phone state
        // first (1001) and reaches the overlay settings only after that grant.
        home.getBinding().imgSettings.performClick();
        Intent intent = next();
        assertScreen(MainSettingActivity.class, intent);
        MainSettingActivity settings = Robolectric.buildActivity(MainSettingActivity.class, intent).setup().get();
        settings.getBinding().btnOverlay.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txSetupOverlay).performClick();
        assertEquals(1001, shadowOf(settings).getLastRequestedPermission().requestCode);

        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE");
        settings.onRequestPermissionsResult(1001, new String[]{"android.permission.READ_PHONE_STATE"}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, next().getAction());
    }

    @Test
    public void afterThreeDenialsHomeSendsToTheAppSettings() throws Exception {
        // A count of 3 under isAllPDenied makes home open the app's details settings instead of
        // prompting again.
        PreferenceManager.writeInteger(app, "isAllPDenied", 3);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next().getAction());
    }

    @Test
    public void premiumShowsThePlansAndBillingLeavesTheUserUnpaid() throws Exception {
        // As the splash's product query writes them.
        PreferenceManager.writeString(app, KeyboardPrefs.yearlySubscriptionId, "$9.99");
        // The trial period is an ISO 8601 duration; "P3D" is shown below as "3 " followed by the
        // trial text.
        PreferenceManager.writeString(app, KeyboardPrefs.monthlySubscriptionId, "$1.99");
        PreferenceManager.writeString(app, "billingDuration", "P3D");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.getBinding().imgVipaccess.performClick();
        Intent intent = next();
        assertScreen(PremiumAccessActivity.class, intent);

        PremiumAccessActivity premium = Robolectric.buildActivity(PremiumAccessActivity.class, intent).setup().get();
        // Each label is its string resource with the stored price appended, no space between.
        assertEquals(premium.getString(R.string.yearly) + "$9.99", premium.yearlyText.getText().toString());
        assertEquals(premium.getString(R.string.monthly) + "$1.99", premium.monthlyText.getText().toString());
        assertEquals("3 " + premium.getString(R.string.days_Trial), premium.yearTrialText.getText().toString());

        // Monthly is chosen and subscribe pressed; after 500 ms of looper time the billing client
        // is still not ready, so IS_PURCHASED stays false and no screen is started.
        premium.monthLayout.performClick();
        premium.subscribeLayout.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(premium.billingClient.isReady());
        assertFalse(PreferenceManager.readBoolean(app, KeyManageEnum.IS_PURCHASED.name(), false));
        // started() passes over permission prompts, so only a real screen start fails this.
        assertNull(started());
    }

    @Test
    public void aCallsEndOpensTheCallEndScreen() throws Exception {
        // Cleared so the call-end screen must fetch the ad flags itself; the await at the end
        // waits for that fetch.
        AdManager.adConfig = null;
        // Off hook then idle is an answered call ending; the receiver starts the call-end screen
        // with a duration of two digits, a colon and two digits.
        Intent state = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        app.sendBroadcast(state.putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_OFFHOOK));
        app.sendBroadcast(new Intent(state).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
        Intent intent = next();
        assertScreen(NeonCallendActivity.class, intent);
        assertTrue(intent.getStringExtra("duration").matches("\\d\\d:\\d\\d"));

        NeonCallendActivity screen = Robolectric.buildActivity(NeonCallendActivity.class, intent).setup().get();
        // The call-end pager has three tabs, and the duration label ends with the duration passed
        // in the intent.
        assertEquals(3, screen.getBinding().tabLayoutNeon.getTabCount());
        assertTrue(screen.getBinding().txCallDuration.getText().toString().endsWith(intent.getStringExtra("duration")));
        // Runs pending main-thread work from setup before the theme shortcut is looked up and
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.rlKeyboardThemeCall).performClick();
        Intent shortcut = next();
        assertScreen(SplashActivity.class, shortcut);
        // The shortcut goes through the splash with openAct 0; reading with default -1 makes a
        // missing extra fail.
        assertEquals(0, shortcut.getIntExtra("openAct", -1));
        // The screen fetches the ad flags again from the local server.
        await(() -> AdManager.adConfig != null);
        assertEquals(1, AdManager.adConfig.getIsShowCallOption());
    }

    /** A missed call (ringing, then idle, never off hook) after an answered one shows no talk time, not the time since the last answer. */
    @Test
    public void aMissedCallAfterAnAnsweredOneShowsNoDuration() throws Exception {
        // Every broadcast gets its own copy of the base intent, so one state extra never leaks
        // into the next.
        Intent state = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        app.sendBroadcast(new Intent(state).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_OFFHOOK));
        app.sendBroadcast(new Intent(state).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
        // The answered call comes first, so the receiver has an off-hook time from before the
        // missed call.
        assertScreen(NeonCallendActivity.class, next());

        // The receiver reads the wall clock, which the looper's idling does not move.
        Thread.sleep(1100);
        // Ringing then idle, never off hook.
        app.sendBroadcast(new Intent(state).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
        app.sendBroadcast(new Intent(state).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
        Intent intent = next();
        // "00:00" even though more than a second of wall time has passed since the earlier
        // off-hook state.
        assertEquals("00:00", intent.getStringExtra("duration"));
        NeonCallendActivity screen = Robolectric.buildActivity(NeonCallendActivity.class, intent).setup().get();
        assertTrue(screen.getBinding().txCallDuration.getText().toString().endsWith("00:00"));
    }

    @Test
    public void aQuickReplyFromTheCallEndScreenGoesToTheSmsApp() throws Exception {
        // Built without a call intent; page 1 holds the quick replies, set without smooth
        // scrolling and then idled so the page is laid out.
        NeonCallendActivity screen = Robolectric.buildActivity(NeonCallendActivity.class).setup().get();
        screen.getBinding().viewPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.onWayLayout).performClick();
        // Tapping the on-my-way reply shows its send button; sending opens SENDTO with an empty
        // smsto: address and the reply text as sms_body.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.sendOnWayText).getVisibility());
        screen.findViewById(R.id.sendOnWayText).performClick();
        Intent sms = next();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:", sms.getDataString());
        assertEquals(((TextView) screen.findViewById(R.id.onWayText)).getText().toString(), sms.getStringExtra("sms_body"));
    }

    @Test
    public void returningToTheForegroundWithNoAdFillGoesOn() throws Exception {
        // The config as a server that serves app-open ads would give it.
        AdManager.adConfig.setAppOpen("1");
        AdManager.adConfig.setAppopenAdsSequence("g");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // ProcessLifecycleOwner's lifecycle is a LifecycleRegistry, so the test can push STOP and
        // then START to act out leaving the app and coming back.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        // These checks show the app-open load finished without an ad: a single request, nothing
        // still loading, no ad held, home still open and no screen started.
        assertTrue(AdManager.adConfig.isAppOpenSingleRequest());
        assertFalse(AppOpenAdManager.isLoading);
        assertNull(AppOpenAdManager.appOpenAd);
        assertFalse(home.isFinishing());
        assertNull(started());
        // Leaves the process lifecycle stopped, as it was before the ON_START above.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }
}
