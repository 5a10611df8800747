/*
 * Walks the app's start route screen by screen: a test launches the splash, which fetches its
 * config from one ContentServer shared by the class, then builds the screen the splash routed to
 * from the started intent and clicks on. next() delegates to AppStart.nextScreen, which pumps the
 * main looper until a screen is started and pops that intent, so each call sees the following
 * start. setUp resets only the static askLanguageOnStart; tests that must skip the privacy notice
 * write privacyAccept themselves.
 */
package com.example.neonkeyboardnew.Main.MainActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads3.AdManager;
import app.data.keyboard.KeyboardPrefs;
import app.prefs.PreferenceHelper;

import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import contentserver.ContentServer;

import java.time.Duration;

import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start path as the app runs it: the launcher (SplashActivity, config from the local content
 * server), the data-privacy notice, the language picker, the tips pager, the home screen and the
 * screens its tiles open, the keyboard test screen and About.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    /**
     * Started before the first test and stopped after the last, so each test's splash reads the
     * same server.
     */
    private static ContentServer server;
    private Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ContentServer.forTheApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // As in a fresh process: the home screen's menu clears it, and the tests share one process.
        KeyboardPrefs.askLanguageOnStart = true;
    }

    /** Runs the main looper (and the background fetches) until the app starts another screen. */
    private Intent next() throws InterruptedException {
        // Returns the first started intent whatever its action; no permission prompts are passed
        // over here.
        return AppStart.nextScreen(app);
    }

    /** Starts the app from its launcher intent and returns the screen the splash routes to. */
    private Intent launch() throws InterruptedException {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Confirms the splash is the launcher activity before starting it with that intent.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        return next();
    }

    private static void assertScreen(Class<? extends Activity> expected, Intent intent) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void splashLoadsTheLocalConfigAndRoutesToThePrivacyNotice() throws Exception {
        assertScreen(SplashDataPrivacyDialogActivity.class, launch());
        // The sticker base the splash stores is the server's base URL followed by "/sticker/".
        assertEquals(server.baseUrl() + "/sticker/", PreferenceManager.readString(app, KeyManageEnum.MAIN_STICKER_API.name(), ""));
        assertEquals(1, AdManager.adConfig.getPrivacyDailogStartscreen());
        assertEquals("1", AdManager.adConfig.getShow_start_tutorial());
    }

    @Test
    public void acceptingThePrivacyNoticeIsRememberedAndGoesOnThroughTheSplashsAppOpenAd() throws Exception {
        // A server whose config shows the app-open ad on start (the stand-in has no fill).
        System.setProperty("contentserver.ads.app_open_onstart", "1");
        // The property is cleared in finally, so later tests get the server's default config even
        // if an assertion fails.
        try {
            Intent privacy = launch();
            Activity notice = Robolectric.buildActivity(SplashDataPrivacyDialogActivity.class, privacy).setup().get();
            notice.findViewById(R.id.btnAccept).performClick();
            // Accepting stores privacyAccept as 1 and goes back through the splash, which now
            // routes to the language picker.
            assertEquals(1, PreferenceManager.readInteger(app, "privacyAccept", 0));
            Intent splash = next();
            assertScreen(SplashActivity.class, splash);
            Robolectric.buildActivity(SplashActivity.class, splash).setup();
            assertScreen(SetupLanguageActivity.class, next());
            assertEquals(1, AdManager.adConfig.getAppOpenOnStart());
        } finally {
            System.clearProperty("contentserver.ads.app_open_onstart");
        }
    }

    @Test
    public void theKeyboardsLanguageShortcutIsRoutedByTheSplash() throws Exception {
        PreferenceManager.writeInteger(app, "privacyAccept", 1);
        // openAct 5 makes the splash open the keyboard language screen rather than the start
        // route.
        Robolectric.buildActivity(SplashActivity.class, new Intent(app, SplashActivity.class).putExtra("openAct", 5)).setup();
        assertScreen(LanguageActivity.class, next());
    }

    @Test
    public void pickingALanguageSavesItAndOpensTheTips() throws Exception {
        PreferenceManager.writeInteger(app, "privacyAccept", 1);
        Intent setup = launch();
        assertScreen(SetupLanguageActivity.class, setup);
        SetupLanguageActivity picker = Robolectric.buildActivity(SetupLanguageActivity.class, setup).setup().get();
        RecyclerView list = picker.findViewById(R.id.recyLanguage);
        // measure(0, 0) passes unspecified specs; laying the list out 4000 px tall binds row 5 so
        // its holder exists.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        // The save button shows only once a row is chosen; row 5 stores "fr", read back through
        // PreferenceHelper.
        assertEquals(View.VISIBLE, picker.findViewById(R.id.txSaveLanguage).getVisibility());
        picker.findViewById(R.id.txSaveLanguage).performClick();
        assertEquals("fr", PreferenceHelper.getString(app, "AppLanguageCode", "en"));
        assertScreen(TipsActivityNew.class, next());
    }

    @Test
    public void theTipsPagerEndsOnTheHomeScreen() throws Exception {
        PreferenceManager.writeInteger(app, "privacyAccept", 1);
        launch();
        // Four continue clicks, idling after each so the page change runs; after the fourth the
        // pager starts the home screen.
        Activity pager = Robolectric.buildActivity(TipsActivityNew.class, new Intent(app, TipsActivityNew.class)).setup().get();
        for (int page = 0; page < 4; page++) {
            pager.findViewById(R.id.btn_continue).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertScreen(MainActivity.class, next());
    }

    @Test
    public void homeTilesOpenTheirScreens() throws Exception {
        PreferenceManager.writeInteger(app, "privacyAccept", 1);
        launch();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // next() pops each tile's intent before the following click, so every assertion sees its
        // own tile's screen.
        home.findViewById(R.id.imgMyCreation).performClick();
        assertScreen(com.example.neonkeyboardnew.Fragments.MyCreationActivity.class, next());
        home.findViewById(R.id.imgStickerStore).performClick();
        assertScreen(com.example.neonkeyboardnew.Main.StickerStoreManage.KeyboardStickerStoreActivity.class, next());
        home.findViewById(R.id.imgTestKeyboard).performClick();
        assertScreen(KeyboardApplyActivity.class, next());
        home.findViewById(R.id.lin_privacy_drawer).performClick();
        assertScreen(PrivacyActivity.class, next());
    }

    @Test
    public void theTestScreenAsksToEnableTheKeyboard() throws Exception {
        Robolectric.buildActivity(KeyboardApplyActivity.class).setup();
        // 600 ms of looper time lets the enable dialog appear before it is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.txSubText)).getText().toString().contains("keyboard settings"));
        dialog.findViewById(R.id.txGotoEnable).performClick();
        // Its button opens the system input method settings.
        assertEquals("android.settings.INPUT_METHOD_SETTINGS", next().getAction());
    }

    @Test
    public void aboutShowsTheVersionAndOpensThePrivacyPolicy() throws Exception {
        Activity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // The version label begins with "Version "; the privacy row opens PrivacyActivity.
        assertTrue(((TextView) about.findViewById(R.id.txVersion)).getText().toString().startsWith("Version "));
        about.findViewById(R.id.lyPrivacy).performClick();
        assertScreen(PrivacyActivity.class, next());
    }
}
