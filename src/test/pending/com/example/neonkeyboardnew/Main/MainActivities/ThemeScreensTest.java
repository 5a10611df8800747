package com.example.neonkeyboardnew.Main.MainActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.example.neonkeyboardnew.Fragments.MyCreationActivity;
import com.example.neonkeyboardnew.KeyboardModelUtils.ThemesModel;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import java.io.File;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import contentserver.ContentServer;
import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;
import model.ThemeItem;
import repository.ThemesRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The theme screens against the local content server, the preferences pointed at it as the splash
 * writes them: categories and templates listed (J09), a free theme downloaded, unzipped and applied
 * (J10), a custom neon theme saved (J12), my creations listed (J19). It waits in src/test/pending
 * (not compiled) while these screens are still in build/left-out.txt (their base NeonBaseActivity
 * waits for app.data.db.ClickDispatcher); it moves to src/test/java once they compile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThemeScreensTest {
    private ContentServer server;
    private Application app;

    @Before
    public void startServer() throws Exception {
        server = new ContentServer(ContentServer.dataFolder(), 0);
        app = RuntimeEnvironment.getApplication();
        PreferenceManager.writeString(app, KeyManageEnum.MAIN_KEYBOARD_API.name(), server.baseUrl() + "/keyboard/app_services_v3.php");
        PreferenceManager.writeString(app, KeyManageEnum.MAIN_STICKER_API.name(), server.baseUrl() + "/sticker/");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds: the Retrofit and download answers arrive on it. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void categoriesAndTemplatesListedFromTheServer() throws Exception {
        MainKeyboardThemesActivity activity = Robolectric.buildActivity(MainKeyboardThemesActivity.class).setup().get();
        await(() -> !activity.categoryList.isEmpty());

        assertEquals("Neon", activity.categoryList.get(0).name);
        assertEquals(activity.categoryList.size(), activity.getBinding().recyKeyboardCategory.getAdapter().getItemCount());
        assertFalse(activity.templateItems.isEmpty());
        assertTrue(activity.templateItems.get(0).postName.startsWith("Neon"));
        assertTrue(activity.getBinding().recyKeyboardItems.getAdapter().getItemCount() >= activity.templateItems.size());
    }

    @Test
    public void freeThemeDownloadedUnzippedAndApplied() throws Exception {
        ThemeItem free = new ThemeItem();
        free.postId = "101";
        free.postName = "Neon Blue";
        free.isPaid = "0";
        free.postUrl = "Templates/neon_blue.zip";
        free.keyboardThumb = "Keyboards/neon_blue.png";
        KeyboardThemePreviewActivity.keyboardTempList = new ArrayList<>();
        KeyboardThemePreviewActivity.keyboardTempList.add(free);
        KeyboardThemePreviewActivity activity = Robolectric.buildActivity(KeyboardThemePreviewActivity.class,
                new Intent(app, KeyboardThemePreviewActivity.class)
                        .putExtra(KeyManageEnum.passThemeType.name(), KeyManageEnum.themeTypeSimple.name())
                        .putExtra(KeyManageEnum.themePosition.name(), 0)
                        .putExtra(KeyManageEnum.themeWatchVideo.name(), false)
                        .putExtra("isShuffled", "mainListItem")).setup().get();
        // The zip is fetched and unzipped when the preview opens.
        await(() -> !PreferenceManager.readString(app, KeyManageEnum.ZIP_PATH.name(), "").isEmpty());
        assertTrue(new File(PreferenceManager.readString(app, KeyManageEnum.ZIP_PATH.name(), "")).isDirectory());

        activity.getBinding().btnApply.performClick();
        await(() -> KeyManageEnum.themeSimpleApply.name().equals(
                PreferenceManager.readString(app, KeyManageEnum.FINAL_APPLIED_THEME.name(), "")));
        assertEquals(KeyManageEnum.simpleTheme.name(), PreferenceManager.readString(app, KeyManageEnum.KEYBOARD_THEME_TYPE.name(), ""));
        assertEquals("101", PreferenceManager.readString(app, "KEYBOARD_NAME", ""));
    }

    @Test
    public void customNeonThemeSaved() {
        CustomNeonKeyboardActivity activity = Robolectric.buildActivity(CustomNeonKeyboardActivity.class).setup().get();
        activity.findViewById(R.id.tx_createKeyboard_done).performClick();
        ((EditText) activity.neonNameEditText).setText("Glow");
        activity.findViewById(R.id.img_save).performClick();

        ArrayList<ThemesModel> saved = new ArrayList<>(ThemesRepository.loadThemes(activity));
        assertEquals("Glow", saved.get(0).getThemeCustomName());
        assertEquals(KeyManageEnum.customNeonthemeApply.name(), PreferenceManager.readString(app, KeyManageEnum.FINAL_APPLIED_THEME.name(), ""));
        assertEquals(KeyManageEnum.neonTheme.name(), PreferenceManager.readString(app, KeyManageEnum.KEYBOARD_THEME_TYPE.name(), ""));
    }

    @Test
    public void myCreationsListed() {
        ThemesModel mine = new ThemesModel();
        mine.setNeon(true);
        mine.setThemeCustomName("Glow");
        ArrayList<ThemesModel> themes = new ArrayList<>();
        themes.add(mine);
        ThemesRepository.saveThemes(themes, app);

        MyCreationActivity activity = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        assertEquals(1, activity.getBinding().recyMyCreationKeyboard.getAdapter().getItemCount());
        assertEquals(android.view.View.VISIBLE, activity.getBinding().lyMyCreationCategory.getVisibility());
        assertEquals(android.view.View.GONE, activity.getBinding().lyDownloadedCategory.getVisibility());
    }
}
