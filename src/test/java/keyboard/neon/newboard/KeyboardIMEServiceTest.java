/*
 * Builds the keyboard service through Robolectric and creates its input view once per test, then
 * starts it on EditText fields the way the system does when they gain focus. Starting calls the
 * framework's hidden doStartInput by reflection and then onStartInputView, giving the service the
 * field's input connection and editor info. Keys are found by laying the window out 1080 px wide
 * and searching the main keyboard view's children for a key code, then pressed with a down and an
 * up touch at the key's centre. Preferences are written before the showOn meant to pick them up,
 * and tests check the field's text, panel colours, broadcasts, click sounds and started
 * activities.
 */
package keyboard.neon.newboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.inputmethodservice.InputMethodService;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import com.example.neonkeyboardnew.AdManage.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import keyboard.neon.newboard.databinding.TextInputviewLayoutBinding;
import keyboard.neon.newboard.ime.PreferenceManager;
import keyboard.neon.newboard.ime.text.keyboard.TextKeyDatas;
import keyboard.neon.newboard.ime.text.keyboard.TextKeyLayoutView;
import keyboard.neon.newboard.ime.text.keyboard.TextKeyboardView;
import keyboard.neon.newboard.ime.theme.ThemesManager;

/**
 * The keyboard service as the system runs it: created, its window built, then started on a field
 * and typed into by touching its keys, on the themes the app applies (a custom gradient included).
 */
@RunWith(RobolectricTestRunner.class)
public class KeyboardIMEServiceTest {
    /**
     * The Robolectric application; one test checks it is the app's MyApplication.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each test gets a fresh service whose input view already exists, so getUiBinding() is usable
     * before and after showOn.
     */
    private KeyboardIMEService ime;
    private View window;
    private EditText field;

    @Before
    public void createKeyboard() {
        ime = Robolectric.buildService(KeyboardIMEService.class).create().get();
        window = ime.onCreateInputView();
        field = new EditText(app);
    }

    /** Starts the keyboard on the field, as the system does when it gets focus, and lays it out. */
    private void showOn(EditText target) {
        // Left empty for onCreateInputConnection to fill with the field's input type and IME
        // options, which the keyboard then gets as it starts.
        EditorInfo info = new EditorInfo();
        InputConnection connection = target.onCreateInputConnection(info);
        // doStartInput is not public, hence reflection; false marks a fresh start rather than a
        // restart on the same field.
        ReflectionHelpers.callInstanceMethod(InputMethodService.class, ime, "doStartInput",
                ClassParameter.from(InputConnection.class, connection), ClassParameter.from(EditorInfo.class, info),
                ClassParameter.from(boolean.class, false));
        ime.onStartInputView(info, false);
    }

    /** Lays the window out, as the next frame would, and finds the key with this code. */
    private TextKeyLayoutView key(int code) {
        // Runs before every search because the last tap may have switched layers; the width is
        // fixed and the height left unspecified so the keyboard takes its own, and key bounds are
        // only meaningful after layout.
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
        TextKeyboardView keys = ime.getUiBinding().text.mainKeyboardView;
        for (int i = 0; i < keys.getChildCount(); i++) {
            TextKeyLayoutView key = (TextKeyLayoutView) keys.getChildAt(i);
            // Letter and symbol keys are matched by their character's code point, which is why tap
            // takes chars such as ',' and type passes code points straight through.
            if (key.getKey().data.getCode() == code) {
                return key;
            }
        }
        // Thrown when the key is not on the current layer, e.g. tapping '4' while letters are
        // shown.
        throw new AssertionError("no key " + code + " on the shown layer");
    }

    /** Touches and lifts the key with this code. */
    private void tap(int code) {
        TextKeyLayoutView key = key(code);
        // Keys are direct children of the keyboard view, so their left and top are already in its
        // coordinates and x, y is the key's centre there.
        float x = key.getLeft() + key.getWidth() / 2f;
        float y = key.getTop() + key.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        TextKeyboardView keys = ime.getUiBinding().text.mainKeyboardView;
        // Down and up share one timestamp, making a plain tap with no time for a long press; both
        // go to the keyboard view, whose coordinates x and y are in.
        keys.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        keys.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The colour drawn behind the view: its own background or that of the nearest parent with one. */
    private static int backgroundBehind(View view) {
        // Walks up through parents until one has a ColorDrawable, skipping image or gradient
        // backgrounds; returns 0 when none is found, which never equals the opaque colours
        // asserted.
        for (; view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
            if (view.getBackground() instanceof ColorDrawable) {
                return ((ColorDrawable) view.getBackground()).getColor();
            }
        }
        return 0;
    }

    private void type(String text) {
        // Each code point must be a key on the current layer, so text that mixes layers needs
        // explicit layer taps in between.
        text.codePoints().forEach(this::tap);
    }

    @Test
    public void appStartInitialisesTheManagersFromTheStore() {
        // Written before KeyboardInitializeClass.onCreate so it reads the neon theme type from the
        // store.
        PreferenceManager.writeString(app, KeyManageEnum.KEYBOARD_THEME_TYPE.name(), KeyManageEnum.neonTheme.name());
        new KeyboardInitializeClass(app).onCreate();
        assertEquals(KeyManageEnum.neonTheme.name(), ThemesManager.Companion.default_().getActiveThemes().getThemeType());
        // The tab colour is stored as a colour string; for the neon theme it parses to black.
        assertEquals(Color.BLACK, Color.parseColor(PreferenceManager.readString(app, "TAB_BACKGROUND_COLOR", "")));
    }

    @Test
    public void theStartedAppHearsWhenTheKeyboardShows() {
        assertTrue(app instanceof MyApplication);
        // Cleared first so the assertion proves this showing set it; idling the main looper runs
        // the work the start posted there.
        MyApplication.isKeyboardActive = false;
        showOn(field);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MyApplication.isKeyboardActive);
    }

    @Test
    public void typesWithShiftSymbolsNumbersAndDelete() {
        showOn(field);
        // A single shift capitalises only the next letter, giving "Hello" from "hello".
        tap(TextKeyDatas.SHIFT);
        type("hello");
        tap(TextKeyDatas.VIEW_SYMBOLS);
        tap(',');
        tap(TextKeyDatas.VIEW_CHARACTERS);
        tap(TextKeyDatas.SPACE);
        // The extra d is removed by the DELETE tap that follows.
        type("worldd");
        tap(TextKeyDatas.DELETE);
        tap(TextKeyDatas.SPACE);
        tap(TextKeyDatas.VIEW_SYMBOLS);
        // The numeric layer is reached from the symbols layer, not from letters.
        tap(TextKeyDatas.VIEW_NUMERIC);
        type("42");
        assertEquals("Hello, world 42", field.getText().toString());
    }

    @Test
    public void shiftCapsLockAutoCapitalisationAndDoubleSpacePeriod() {
        showOn(field);
        // Two shift taps lock capitals for "ab"; a third releases them, so "c" stays lower case:
        // "ABc".
        tap(TextKeyDatas.SHIFT);
        tap(TextKeyDatas.SHIFT);
        type("ab");
        tap(TextKeyDatas.SHIFT);
        type("c");
        assertEquals("ABc", field.getText().toString());

        // With both switches on and a cap-sentences field, "hi" starts capitalised, two spaces
        // become ". ", and the next word is capitalised again: "Hi. Yo".
        PreferenceManager.writeBoolean(app, "MY_KEYBOARD_AUTOCAPITALIZATION", true);
        PreferenceManager.writeBoolean(app, "MY_KEYBOARD_DOUBLESPACE_APPLYON", true);
        EditText sentence = new EditText(app);
        sentence.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        showOn(sentence);
        type("hi");
        tap(TextKeyDatas.SPACE);
        tap(TextKeyDatas.SPACE);
        type("yo");
        assertEquals("Hi. Yo", sentence.getText().toString());
    }

    @Test
    public void fieldTypeAndLanguagePickTheLayer() {
        EditText number = new EditText(app);
        // A number field opens on a layer with digits, so "12" types without any layer switch; the
        // phone field below likewise has '+'.
        number.setInputType(InputType.TYPE_CLASS_NUMBER);
        showOn(number);
        type("12");
        EditText phone = new EditText(app);
        phone.setInputType(InputType.TYPE_CLASS_PHONE);
        showOn(phone);
        type("+3");
        // As picking a layout on the app's language screen does: the system-language switch goes off.
        PreferenceManager.writeBoolean(app, "active_system_Language", false);
        // The German letter layer must carry both 'z' and 'ü' for this field to read "zü".
        PreferenceManager.writeString(app, "language_key", "german");
        showOn(field);
        type("zü");
        assertEquals("12", number.getText().toString());
        assertEquals("+3", phone.getText().toString());
        assertEquals("zü", field.getText().toString());
    }

    @Test
    public void persianTypesItsLettersAndTheSystemLanguageSwitchTakesTheSystemsLayout() {
        PreferenceManager.writeBoolean(app, "active_system_Language", false);
        PreferenceManager.writeString(app, "language_key", "persian");
        showOn(field);
        // Each Persian letter is found by its own code point on the Persian layer.
        type("سلام");
        assertEquals("سلام", field.getText().toString());

        // With the switch back on, the layout follows the system locale, here German, so 'ü' is on
        // the letter layer.
        PreferenceManager.writeBoolean(app, "active_system_Language", true);
        RuntimeEnvironment.setQualifiers("de-rDE");
        EditText german = new EditText(app);
        showOn(german);
        type("über");
        assertEquals("über", german.getText().toString());
    }

    @Test
    public void enterRunsTheFieldsActionOrTypesANewLine() {
        List<Integer> actions = new ArrayList<>();
        // A single-line field with the search action: Enter should fire the editor action and
        // insert nothing.
        field.setSingleLine();
        field.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        field.setOnEditorActionListener((view, actionId, event) -> actions.add(actionId));
        showOn(field);
        tap(TextKeyDatas.ENTER);
        assertEquals(List.of(EditorInfo.IME_ACTION_SEARCH), actions);
        assertEquals("", field.getText().toString());

        // A field with no action set, where Enter types a line break instead.
        EditText notes = new EditText(app);
        showOn(notes);
        tap(TextKeyDatas.ENTER);
        assertEquals("\n", notes.getText().toString());
    }

    @Test
    public void appliedCustomThemePaintsTheKeyboardWhenItNextShows() {
        // Shown before the theme is written, so the panels keep the old look until the next
        // showing.
        showOn(field);
        // What the app's save-and-apply of a custom theme writes (SaveThemeClickListener).
        PreferenceManager.writeString(app, KeyManageEnum.KEYBOARD_THEME_TYPE.name(), KeyManageEnum.customTheme.name());
        PreferenceManager.writeString(app, KeyManageEnum.FINAL_APPLIED_THEME.name(), KeyManageEnum.customKeyboardThemeApply.name());
        PreferenceManager.writeString(app, KeyManageEnum.isImageOrColor.name(), "isColor");
        PreferenceManager.writeInteger(app, KeyManageEnum.MY_KEYBOARD_BACKGROUND_COLORBG.name(), 0xFF3366CC);
        PreferenceManager.writeInteger(app, KeyManageEnum.KEY_TXCOLOR.name(), Color.YELLOW);
        View media = ime.getUiBinding().media.getRoot();
        // Not painted yet: writing the store alone does not repaint the shown keyboard.
        assertFalse(backgroundBehind(media) == 0xFF3366CC);

        // Hiding and showing again is what makes the keyboard read the new theme.
        ime.onFinishInputView(true);
        showOn(field);
        // Every panel shows it: the keys, and the media and clipboard panels.
        assertEquals(0xFF3366CC, backgroundBehind(ime.getUiBinding().text.getRoot()));
        assertEquals(0xFF3366CC, backgroundBehind(media));
        assertEquals(0xFF3366CC, backgroundBehind(ime.getUiBinding().clipboard.getRoot()));
        // The key text colour is stored as a colour string that parses back to yellow.
        assertEquals(Color.YELLOW, Color.parseColor(PreferenceManager.readString(app, "WINDOW_TEXT_COLOR", "")));
        // Applying the theme also broadcasts an intent with this action.
        assertTrue(Shadows.shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(intent -> "Action_current_keyboard".equals(intent.getAction())));
    }

    @Test
    public void aCustomGradientWithOneColourAndNoPresetTypesOnThePlainBackground() {
        // What saving a custom theme writes when its gradient holds one colour and no preset was
        // picked (SaveThemeClickListener; the editor's gradientSelect stays -1).
        PreferenceManager.writeString(app, KeyManageEnum.KEYBOARD_THEME_TYPE.name(), KeyManageEnum.customTheme.name());
        PreferenceManager.writeString(app, KeyManageEnum.isImageOrColor.name(), "isGradient");
        // The gradient list holds one colour and GRADIENT_SELECT is -1, so there is no preset and
        // no usable gradient.
        PreferenceManager.writeString(app, KeyManageEnum.GRADIENT_COLORLIST.name(), String.valueOf(Color.RED));
        PreferenceManager.writeInteger(app, KeyManageEnum.GRADIENT_SELECT.name(), -1);
        PreferenceManager.writeInteger(app, KeyManageEnum.MY_KEYBOARD_BACKGROUND_COLORBG.name(), 0xFF3366CC);
        showOn(field);
        type("ok");
        assertEquals("ok", field.getText().toString());
        // The active theme ends with no gradient and falls back to the plain background colour,
        // while typing still works.
        assertNull(ThemesManager.Companion.default_().getActiveThemes().getBackgroundGradient());
        assertEquals(0xFF3366CC, backgroundBehind(ime.getUiBinding().text.getRoot()));
    }

    @Test
    public void keyLabelsAndShapesFollowTheAppliedTheme() {
        // A custom theme as its editor saves it, with the font size factor at the editor's 60.
        PreferenceManager.writeString(app, KeyManageEnum.KEYBOARD_THEME_TYPE.name(), KeyManageEnum.customTheme.name());
        PreferenceManager.writeFloat(app, KeyManageEnum.FontSizeValue.name(), 60f);
        showOn(field);
        TextKeyLayoutView key = key('a');
        // The key is drawn once before its label paint is read, so the size checked is the one
        // used for drawing.
        key.draw(new Canvas(Bitmap.createBitmap(key.getWidth(), key.getHeight(), Bitmap.Config.ARGB_8888)));
        // The editor's preview on this 320 px wide mdpi screen: 60 * 320 / 720 * 0.35 = 9.33 sp.
        assertEquals(9.33f, key.getLabelPaint().getTextSize(), 0.01f);

        // A server theme, as the app stores the theme it applies: size, corners and stroke are its own.
        PreferenceManager.writeString(app, KeyManageEnum.KEYBOARD_THEME_TYPE.name(), KeyManageEnum.simpleTheme.name());
        // A one-entry theme list whose string values give the 24 size, 9 radius and 3 stroke width
        // checked below.
        PreferenceManager.writeString(app, "apply_themelist",
                "[{\"fontSize\":\"24\",\"keyCornerRadius\":\"9\",\"keyStrokeWidth\":\"3\",\"keyStrokeColor\":\"#00E5FF\"}]");
        showOn(field);
        key = key('a');
        key.draw(new Canvas(Bitmap.createBitmap(key.getWidth(), key.getHeight(), Bitmap.Config.ARGB_8888)));
        assertEquals(24f, key.getLabelPaint().getTextSize(), 0.01f);
        assertEquals(9f, key.getStrokeRadius(), 0.01f);
        assertEquals(3f, key.getBorderPaint().getStrokeWidth(), 0.01f);
    }

    @Test
    public void keyPressClicksOnlyWhileTheAppsSoundSwitchIsOn() {
        List<MediaPlayer> players = new ArrayList<>();
        // Records each player the keyboard creates; the media info registers the raw click
        // resource as a source, 50 ms long with no preparation delay, so the shadow player accepts
        // it.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // The click sound's raw resource id, looked up by name at run time.
        int click = app.getResources().getIdentifier("audio0", "raw", app.getPackageName());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(String.valueOf(click)), new ShadowMediaPlayer.MediaInfo(50, 0));
        showOn(field);
        tap('a');
        // The sound switch is off until written, so the first tap creates no player.
        assertTrue(players.isEmpty());

        PreferenceManager.writeBoolean(app, KeyManageEnum.isSoundApplyOn.name(), true);
        tap('b');
        assertEquals(1, players.size());
        // The one player plays the raw click resource.
        assertEquals(click, Shadows.shadowOf(players.get(0)).getSourceResId());
    }

    @Test
    public void settingsPanelShortcutOpensTheAppScreenByOpenAct() {
        showOn(field);
        TextInputviewLayoutBinding text = ime.getUiBinding().text;
        // The settings button shows the settings panel; its language entry then starts the splash
        // screen.
        text.settingKbBtn.performClick();
        assertEquals(View.VISIBLE, text.keyboardSetting.getVisibility());
        text.lyKsLanguage.performClick();
        Intent started = Shadows.shadowOf(ime).getNextStartedActivity();
        assertEquals("com.example.neonkeyboardnew.Main.MainActivities.SplashActivity", started.getComponent().getClassName());
        // openAct 5 selects the screen to open, and FLAG_ACTIVITY_NEW_TASK is required because a
        // service, not an activity, starts it.
        assertEquals(5, started.getIntExtra("openAct", -1));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
