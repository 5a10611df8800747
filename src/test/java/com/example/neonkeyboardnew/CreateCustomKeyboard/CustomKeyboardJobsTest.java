/*
 * Drives the app's editor screens from start to finish under Robolectric against a local content
 * server. It then reads the results back from the preference store, ThemesRepository and the
 * keyboard's ThemesManager. Each test starts from the splash with privacy accepted and the
 * keyboard enabled and selected. Robolectric only records started activities, so each screen is
 * built by hand from the intent the previous one started, and the main looper is idled after taps
 * so that posted work runs. Helpers open the fully custom editor from the home tile, fill the save
 * dialog and tap list cells after laying the list out.
 */
package com.example.neonkeyboardnew.CreateCustomKeyboard;

import static com.example.neonkeyboardnew.Main.MainActivities.AppStart.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.SeekBar;
import androidx.recyclerview.widget.RecyclerView;
import app.ads3.AdManager;
import app.bgimage.SoundSettingsFragment;

import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.CBgColorActivity;
import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.CBgGradientActivity;
import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.FullyCustomKeyboardActivity;
import com.example.neonkeyboardnew.Fragments.MyCreationActivity;
import com.example.neonkeyboardnew.KeyboardModelUtils.ThemesModel;
import com.example.neonkeyboardnew.Main.MainActivities.CustomNeonKeyboardActivity;
import com.example.neonkeyboardnew.Main.MainActivities.MainActivity;
import com.example.neonkeyboardnew.Main.MainActivities.MainKeyboardThemesActivity;
import com.example.neonkeyboardnew.Main.MainActivities.NeonKeyboardPreviewActivity;
import com.example.neonkeyboardnew.Main.MainActivities.PremiumAccessActivity;
import com.example.neonkeyboardnew.Main.MainActivities.SplashActivity;
import com.example.neonkeyboardnew.Main.TabLayouts.CustomFontTabLayout;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import com.example.neonkeyboardnew.Main.MainActivities.AppStart;
import contentserver.ContentServer;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.KeyboardIMEService;
import keyboard.neon.newboard.ime.PreferenceManager;
import keyboard.neon.newboard.ime.theme.ThemesManager;
import keyboard.neon.newboard.ime.theme.Themes;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import permissions.GalleryPermissionHelper;
import repository.ThemesRepository;

/**
 * The keyboard editors from the app's start: a neon theme customised and saved, a fully custom
 * keyboard created from the home tile and saved, its background set to a solid colour or
 * a gradient, preset or own colours from the background tab; the fonts stay locked for an
 * unpaid user, the Sound tab keeps the saved volume and only an equal name is refused. Each save is
 * checked where the keyboard reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomKeyboardJobsTest {
    /**
     * Static so that one server serves every test of the class; the config and theme files the
     * screens fetch come from it.
     */
    private static ContentServer server;
    private Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once, before any test's setup builds the splash, which loads its config from
        // this server.
        server = ContentServer.forTheApp();
    }

    @AfterClass
    public static void stopServer() {
        // Stopped after the last test, so the server outlives each test's own setup and teardown.
        server.stop();
    }

    /** The app started from its launcher (config from the local server), with this keyboard enabled and selected. */
    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Written before the splash is built, so the value is already in the store when the splash
        // is set up.
        PreferenceManager.writeInteger(app, "privacyAccept", 1);
        Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // The returned intent is ignored; this only waits until the splash has started its next
        // screen, so start-up work is done before the test runs.
        next();
        // The "package/class" form that the DEFAULT_INPUT_METHOD setting holds; it must name the
        // same service as the enabled list below for the keyboard to count as both enabled and
        // selected.
        String ime = app.getPackageName() + "/keyboard.neon.newboard.KeyboardIMEService";
        shadowOf((InputMethodManager) app.getSystemService("input_method")).setEnabledInputMethodInfoList(
                Collections.singletonList(new InputMethodInfo(app.getPackageName(), "keyboard.neon.newboard.KeyboardIMEService", "Neon", null)));
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, ime);
    }

    /** As in a fresh process: the splash's ad config is static, and the test classes share one process. */
    @After
    public void forgetAdConfig() {
        AdManager.adConfig = null;
    }

    /** Runs the main looper (and the background work) until the app starts another screen. */
    private Intent next() throws InterruptedException {
        // The returned intent is what callers pass to Robolectric.buildActivity, because a started
        // activity is recorded here but not launched.
        return AppStart.nextScreen(app);
    }

    /** Types the name into the open save dialog and saves. */
    private static void saveAs(String name) {
        // Must run right after the Done tap that opens the save dialog; any dialog shown later
        // would be picked instead.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_neonName)).setText(name);
        dialog.findViewById(R.id.img_save).performClick();
        // Lets the save's posted work finish before the caller reads the store.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Home "Create custom" tile, with the gallery permission granted: the editor the app opens. */
    private ActivityController<FullyCustomKeyboardActivity> openFullyCustom() throws Exception {
        // Grants whatever is still missing: READ_MEDIA_IMAGES from API 33, storage before that.
        // The array is empty when nothing is missing.
        shadowOf(app).grantPermissions(GalleryPermissionHelper.getMissingPermissions(app));
        // A fresh home screen on each call, so a test that opens the editor twice goes through two
        // home screens.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.imgCreateCustom).performClick();
        Intent intent = next();
        // Fails here if the tile opened some other screen, rather than later in the build below.
        assertEquals(FullyCustomKeyboardActivity.class.getName(), intent.getComponent().getClassName());
        // Returns the controller rather than the activity, so callers can pause and resume the
        // editor after a sub-screen.
        return Robolectric.buildActivity(FullyCustomKeyboardActivity.class, intent).setup();
    }

    /** Lays the list out and taps the item at this position. */
    private static void click(RecyclerView list, int position) {
        // A measure spec of 0 is UNSPECIFIED, and the 4000 px tall layout gives deeper positions a
        // holder; a position not laid out has no holder and the click would throw.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** My creations, as the home tile opens it: its first keyboard carries the "applied" mark. */
    private static void assertFirstCreationMarkedApplied() {
        // A new screen reads the saved list afresh; the newest save is at position 0, as
        // saved.get(0) elsewhere shows.
        MyCreationActivity creations = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        RecyclerView list = creations.getBinding().recyMyCreationKeyboard;
        list.measure(0, 0);
        // Only position 0 must be laid out here, so 400 px is enough.
        list.layout(0, 0, 1080, 400);
        assertEquals(android.view.View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_selection).getVisibility());
    }

    private static Themes keyboardTheme() {
        // Called afresh by each assertion after the save instead of being kept in a field.
        return ThemesManager.Companion.default_().update(RuntimeEnvironment.getApplication());
    }


    @Test
    public void customNeonThemeSavedAndApplied() throws Exception {
        // The theme grid opens on the neon packs (the local ad config hides the neon tab); the free pack 1 is previewed.
        MainKeyboardThemesActivity grid = Robolectric.buildActivity(MainKeyboardThemesActivity.class).setup().get();
        // The neon list fills after background loading from the server, so the search below must
        // wait for it.
        await(() -> !grid.neonAnimatedList.isEmpty());
        // The pack is found by its categoryId rather than a fixed index, so the order of the
        // server's list does not matter.
        int pack = 0;
        while (!"1".equals(grid.neonAnimatedList.get(pack).categoryId)) pack++;
        // Fires the grid's callback for that index directly instead of laying out and tapping a
        // cell.
        grid.themesAdapter.themeClickCallback.onSelected(null, pack, null, grid);
        // The preview starts only once its preparation finishes, which is why this waits instead
        // of reading the intent at once.
        await(() -> shadowOf(grid).peekNextStartedActivity() != null);
        NeonKeyboardPreviewActivity preview = Robolectric.buildActivity(NeonKeyboardPreviewActivity.class,
                shadowOf(grid).getNextStartedActivity()).setup().get();
        // The animation file the preview wrote; the saved theme and the keyboard must later point
        // to this same path.
        String animation = PreferenceManager.readString(app, KeyManageEnum.TempNeonAnimPath.name(), "");
        assertTrue(new java.io.File(animation).isFile());
        preview.getBinding().customizeButton.performClick();
        Intent intent = next();
        assertEquals(CustomNeonKeyboardActivity.class.getName(), intent.getComponent().getClassName());

        CustomNeonKeyboardActivity activity = Robolectric.buildActivity(CustomNeonKeyboardActivity.class, intent).setup().get();
        ((CustomFontTabLayout) activity.findViewById(R.id.tablayout_keyboard)).getTabAt(1).select();
        // Each tab switch is given 200 ms of main-looper time so the tab's views exist before they
        // are looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ((SeekBar) activity.findViewById(R.id.seekbarCorner)).setProgress(100);
        ((CustomFontTabLayout) activity.findViewById(R.id.tablayout_keyboard)).getTabAt(4).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The Sound tab's slider shows the saved volume step (7) as a percentage.
        int max = ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Integer division: with a maximum of 15, for example, step 7 shows as 700 / 15 = 46.
        assertEquals(7 * 100 / max, ((SeekBar) activity.findViewById(R.id.keyboard_sound_volume)).getProgress());
        ((CustomFontTabLayout) activity.findViewById(R.id.tablayout_keyboard)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Position 3 is expected to give entry 1 of custombgcolor, an offset of two between list
        // position and array index; the solid-colour test below expects the same.
        click(activity.findViewById(R.id.recy_color), 3);
        // Done opens the name dialog that saveAs fills.
        activity.findViewById(R.id.tx_createKeyboard_done).performClick();
        saveAs("Glow");

        List<ThemesModel> saved = ThemesRepository.loadThemes(activity);
        assertEquals("Glow", saved.get(0).getThemeCustomName());
        assertTrue(saved.get(0).isNeon());
        // The neon editor applies under customNeonthemeApply, unlike the fully custom editor's
        // customKeyboardThemeApply.
        assertEquals(KeyManageEnum.customNeonthemeApply.name(), PreferenceManager.readString(app, KeyManageEnum.FINAL_APPLIED_THEME.name(), ""));
        assertEquals("15", saved.get(0).getKeyboardCorner());
        assertEquals(KeyManageEnum.neonTheme.name(), keyboardTheme().getThemeType());
        assertEquals(15f, keyboardTheme().getCornerRadiusDp(), 0f);
        int colour = activity.getResources().getIntArray(R.array.custombgcolor)[1];
        assertEquals(colour, keyboardTheme().getBackgroundColor().getColor());
        // A keyboard created afterwards has the colour over its key area, as the editor's live repaint.
        KeyboardIMEService ime = Robolectric.buildService(KeyboardIMEService.class).create().get();
        ime.onCreateInputView();
        ime.onStartInputView(new EditorInfo(), false);
        // The key area's background must be a ColorDrawable, or this cast fails.
        assertEquals(colour, ((ColorDrawable) ime.getUiBinding().text.mainKeyboardView.getBackground()).getColor());
        assertEquals(animation, saved.get(0).getThemeAnimationName());
        // The same path reaches both the saved model and the keyboard, so the preview's file is
        // the one applied.
        assertEquals(animation, keyboardTheme().getNeonAnimationPath());
        // A finishing editor shows that the save closed it.
        assertTrue(activity.isFinishing());
        assertFirstCreationMarkedApplied();
    }

    @Test
    public void fullyCustomKeyboardCreatedFromHomeAndSaved() throws Exception {
        FullyCustomKeyboardActivity editor = openFullyCustom().get();
        ((SeekBar) editor.findViewById(R.id.seekbarCorner)).setProgress(100);
        // Opens an AlertDialog picker; pressing positive without touching it accepts the picker's
        // starting colour.
        editor.findViewById(R.id.ly_keyBgColor).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(R.id.tx_customKeyboard_done).performClick();
        saveAs("Mine");

        List<ThemesModel> saved = ThemesRepository.loadThemes(editor);
        assertEquals("Mine", saved.get(0).getThemeCustomName());
        assertEquals(KeyManageEnum.customKeyboardThemeApply.name(), PreferenceManager.readString(app, KeyManageEnum.FINAL_APPLIED_THEME.name(), ""));
        // The same slider value as in the neon editor is expected to give the same "15".
        assertEquals("15", saved.get(0).getKeyboardCorner());
        assertEquals(KeyManageEnum.customTheme.name(), keyboardTheme().getThemeType());
        assertEquals(15f, keyboardTheme().getCornerRadiusDp(), 0f);
        // The key colour picked (the picker's first, white) fills the keys, as the editor's preview shows them.
        assertEquals(android.graphics.Color.WHITE, keyboardTheme().getKeyBackground().getColor());
        assertTrue(editor.isFinishing());
        assertFirstCreationMarkedApplied();
    }

    /** A name only part of a saved keyboard's ("Blue" beside "Blue Ocean") is unique: the second keyboard is saved too. */
    @Test
    public void aNameInsideAnotherKeyboardsNameIsSaved() throws Exception {
        // A first keyboard saved with every default untouched, only to occupy the name "Blue
        // Ocean".
        openFullyCustom().get().findViewById(R.id.tx_customKeyboard_done).performClick();
        saveAs("Blue Ocean");
        FullyCustomKeyboardActivity editor = openFullyCustom().get();
        editor.findViewById(R.id.tx_customKeyboard_done).performClick();
        // "Blue" is contained in "Blue Ocean" but not equal to it, so it must not be refused.
        saveAs("Blue");

        List<ThemesModel> saved = ThemesRepository.loadThemes(app);
        // Both entries are stored, and the later save is first in the list.
        assertEquals(2, saved.size());
        assertEquals("Blue", saved.get(0).getThemeCustomName());
        assertTrue(editor.isFinishing());
    }

    /** The Sound tab puts the music stream at the keyboard's saved sound step (a new keyboard's 7), not a fixed low one. */
    @Test
    public void soundTabSetsTheMusicStreamToTheSavedVolume() throws Exception {
        FullyCustomKeyboardActivity editor = openFullyCustom().get();
        // In the fully custom editor, tab 3 is Sound, as the fragment check below confirms.
        editor.getBinding().tablayoutCustomkeyboard.getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(editor.getSupportFragmentManager().findFragmentById(R.id.customFramelayout) instanceof SoundSettingsFragment);
        // A new keyboard's step is 7; the slider and the stream both follow from it.
        assertEquals(7, PreferenceManager.readInteger(app, KeyManageEnum.CSoundProgress.name(), -1));
        AudioManager audio = (AudioManager) editor.getSystemService(Context.AUDIO_SERVICE);
        // The music stream itself is moved to that step, not only the preference.
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // The slider shows that step as a percentage.
        SoundSettingsFragment sound = (SoundSettingsFragment) editor.getSupportFragmentManager().findFragmentById(R.id.customFramelayout);
        assertEquals(7 * 100 / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), sound.soundBinding.keyboardSoundVolume.getProgress());
    }

    /** The Sound tab's first entry, the keyboard's own sound, keeps the sound on when the volume slider is released. */
    @Test
    public void soundTabVolumeWithTheKeyboardsOwnSoundKeepsTheSoundOn() throws Exception {
        FullyCustomKeyboardActivity editor = openFullyCustom().get();
        editor.getBinding().tablayoutCustomkeyboard.getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        SoundSettingsFragment sound = (SoundSettingsFragment) editor.getSupportFragmentManager().findFragmentById(R.id.customFramelayout);
        // Position 0 is the keyboard's own sound; tapping it turns CSoundOn on before the slider
        // is touched.
        click(sound.soundBinding.recyclerSound, 0);
        assertTrue(PreferenceManager.readBoolean(app, KeyManageEnum.CSoundOn.name(), false));
        SeekBar volume = sound.soundBinding.keyboardSoundVolume;
        // setProgress does not call onStopTrackingTouch, so the release is delivered by hand on
        // the next line.
        volume.setProgress(80);
        shadowOf(volume).getOnSeekBarChangeListener().onStopTrackingTouch(volume);
        assertTrue(PreferenceManager.readBoolean(app, KeyManageEnum.CSoundOn.name(), false));
    }

    /** The Background tab's colour tile on a new keyboard: the swatch at this position tapped (none if -1), Done, then saved. */
    private void saveWithColour(int position) throws Exception {
        ActivityController<FullyCustomKeyboardActivity> controller = openFullyCustom();
        FullyCustomKeyboardActivity editor = controller.get();
        // Tab 1 is Background, holding the colour and gradient tiles.
        editor.getBinding().tablayoutCustomkeyboard.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        editor.findViewById(R.id.imgBgColor).performClick();
        Intent intent = next();
        assertEquals(CBgColorActivity.class.getName(), intent.getComponent().getClassName());
        CBgColorActivity colors = Robolectric.buildActivity(CBgColorActivity.class, intent).setup().get();
        // With -1 nothing is tapped, so Done applies whatever the list marks at start.
        if (position >= 0) click(colors.findViewById(R.id.recyColorList), position);
        colors.findViewById(R.id.imgColorDone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The colour screen must close on Done, or the editor would not be returned to.
        assertTrue(colors.isFinishing());
        // Pause and resume the editor as a return from the colour screen would, so its resume path
        // runs before Done.
        controller.pause().resume();

        editor.findViewById(R.id.tx_customKeyboard_done).performClick();
        saveAs("Plain");
    }

    @Test
    public void solidColourBackgroundChosenFromTheBackgroundTab() throws Exception {
        // Position 3 again maps to custombgcolor entry 1.
        saveWithColour(3);
        int blue = app.getResources().getIntArray(R.array.custombgcolor)[1];
        // The saved model keeps the colour as an int, checked alongside the keyboard's value.
        assertEquals(blue, (int) ThemesRepository.loadThemes(app).get(0).getKeyboardBackgroundColor());
        assertEquals(blue, keyboardTheme().getBackgroundColor().getColor());
    }

    /** Done with no swatch tapped keeps the entry the list marks, "default", not colour 0. */
    @Test
    public void solidColourDoneUntouchedKeepsTheMarkedDefault() throws Exception {
        saveWithColour(-1);
        // The expected value is the entry the list marks, not the colour at position 0 and not a
        // raw 0.
        assertEquals(0xFF0A0A0A, keyboardTheme().getBackgroundColor().getColor());
    }

    @Test
    public void gradientBackgroundChosenFromTheBackgroundTab() throws Exception {
        ActivityController<FullyCustomKeyboardActivity> controller = openFullyCustom();
        FullyCustomKeyboardActivity editor = controller.get();
        editor.getBinding().tablayoutCustomkeyboard.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        editor.findViewById(R.id.imgBgGradient).performClick();
        Intent intent = next();
        assertEquals(CBgGradientActivity.class.getName(), intent.getComponent().getClassName());
        CBgGradientActivity gradients = Robolectric.buildActivity(CBgGradientActivity.class, intent).setup().get();
        // Position 2 is expected to give entry 1 of both gradient arrays, while the saved index
        // stays 2.
        click(gradients.findViewById(R.id.recyGradientList), 2);
        gradients.findViewById(R.id.imgGradientDone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().resume();
        // The editor paints its keyboard with the preset (entry 1 of the two colour arrays).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        int[] preset = {app.getResources().getIntArray(R.array.gradientdata1)[1], app.getResources().getIntArray(R.array.gradientdata2)[1]};
        // The editor's preview drawable must hold the same two colours, in the same order, as the
        // keyboard below.
        assertArrayEquals(preset, editor.backgroundDrawable.getColors());

        editor.findViewById(R.id.tx_customKeyboard_done).performClick();
        saveAs("Fade");
        ThemesModel saved = ThemesRepository.loadThemes(app).get(0);
        // The choice is written both to the saved model and to the loose keys the keyboard reads.
        assertEquals("isGradient", saved.getImageOrColor());
        assertEquals(2, (int) saved.getGradientSlectPos());
        assertEquals(2, PreferenceManager.readInteger(app, KeyManageEnum.GRADIENT_SELECT.name(), -1));
        assertEquals("isGradient", PreferenceManager.readString(app, KeyManageEnum.isImageOrColor.name(), ""));
        assertArrayEquals(preset, keyboardTheme().getBackgroundGradient());
    }

    @Test
    public void customGradientColoursReachTheKeyboard() throws Exception {
        ActivityController<FullyCustomKeyboardActivity> controller = openFullyCustom();
        FullyCustomKeyboardActivity editor = controller.get();
        editor.getBinding().tablayoutCustomkeyboard.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        editor.findViewById(R.id.imgBgGradient).performClick();
        CBgGradientActivity gradients = Robolectric.buildActivity(CBgGradientActivity.class, next()).setup().get();
        // Two passes add two custom colours; each tap on position 0 opens a picker whose starting
        // colour is accepted unchanged.
        for (int added = 0; added < 2; added++) {
            click(gradients.findViewById(R.id.recyCustomGColor), 0);
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Applies the custom pair instead of a preset, and must close the gradient screen.
        gradients.findViewById(R.id.txCustomGrdientApply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(gradients.isFinishing());
        controller.pause().resume();

        editor.findViewById(R.id.tx_customKeyboard_done).performClick();
        saveAs("Own");
        // The picker's starting colour is expected to be editboxcolor, so both accepted entries
        // equal it.
        int picked = gradients.getResources().getColor(R.color.editboxcolor);
        assertArrayEquals(new int[]{picked, picked}, keyboardTheme().getBackgroundGradient());
    }

    @Test
    public void lockedFontsStayLockedForAnUnpaidUser() throws Exception {
        FullyCustomKeyboardActivity editor = openFullyCustom().get();
        // Tab 2 is Fonts, covered by the lock overlay while fonts are unpaid.
        editor.getBinding().tablayoutCustomkeyboard.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        android.view.View lock = editor.findViewById(R.id.unlockFontsLayout);
        assertEquals(android.view.View.VISIBLE, lock.getVisibility());
        lock.performClick();
        // Gives the unlock dialog 400 ms to appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The ad service has no fill: the fonts stay locked.
        dialog.findViewById(R.id.img_watchVideo).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(android.view.View.VISIBLE, lock.getVisibility());
        assertFalse(PreferenceManager.readBoolean(app, "FontLoaded", false));
        // The premium button instead starts PremiumAccessActivity, read from the next started
        // intent.
        dialog.findViewById(R.id.img_PremiumAccess).performClick();
        assertEquals(PremiumAccessActivity.class.getName(), next().getComponent().getClassName());
    }
}
