package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.example.neonkeyboardnew.Fragments.MyCreationActivity;
import com.example.neonkeyboardnew.KeyboardModelUtils.ThemesModel;
import com.example.neonkeyboardnew.Main.MainActivities.KeyboardApplyActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import app.data.keyboard.KeyboardPrefs;
import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;
import model.KeyboardTheme;

/**
 * The applied theme's state in the one preference store, which the keyboard reads when it shows:
 * the previous theme's keys are cleared before a new theme writes its own, a saved theme's look
 * is written back into the keys, and neon animations play from a file path or an asset name.
 */
public final class ActivityHelper {

    /** Which theme is applied: its animation and names. */
    private static final String[] THEME_KEYS = {
            KeyManageEnum.NeonAnimPath.name(), KeyManageEnum.neonCustom.name(),
            "selected_theme", "selected_theme_Id", "NeonThemeName", "KEYBOARD_NAME"};

    /** The downloaded theme's zip folder, background and font: they stay through a reset, as its apply copies them. */
    private static final String[] THEME_FILE_KEYS = {
            KeyManageEnum.ZIP_PATH.name(), KeyManageEnum.keyboard_bgImage.name(), KeyManageEnum.keyboardFontFileName.name()};

    /** How the keys of a custom theme look: effect, stroke, corner, blur, background, font. */
    private static final String[] KEY_LOOK_KEYS = {
            "effect_enable", "KeyboardSpeedaAnimation", "KeyboardColorRangeAnimation", "IS_BORDER_GONE",
            "IS_KEY_FILL", "stroke_size", "corner_value", "blur_value", "MY_KEYBOARD_BACKGROUND_COLORBG",
            "MY_KEYBOARD_BACKGROUND", "FontSizeValue", "MY_KEYBOARD_FONTAPPLYON",
            KeyManageEnum.fontFromAsset.name(), "fontpathselected"};

    private ActivityHelper() {
    }

    /** While the store reviews the app (is_inreview 29), the ad flags fall back to the model's defaults. */
    public static void setDefaultValue() {
        app.ads3.AdManager.adConfig = new com.example.neonkeyboardnew.AdManage.model.MainAdModel();
    }

    private static void remove(Context context, String[] keys) {
        SharedPreferences.Editor editor = android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }

    public static void resetThemePrefs(Context context) {
        remove(context, THEME_KEYS);
    }

    public static void resetKeyboardPrefs(Context context) {
        remove(context, KEY_LOOK_KEYS);
    }

    public static void resetNeonState(Context context) {
        resetThemePrefs(context);
    }

    public static void resetCustomState(Context context) {
        resetKeyboardPrefs(context);
    }

    public static void resetPreview(Context context) {
        resetThemePrefs(context);
    }

    public static void refreshPreview(Context context) {
        resetKeyboardPrefs(context);
    }

    /** Before a theme of another kind is applied: the custom theme's key look goes. */
    public static void clearCustomTheme(Context context) {
        resetKeyboardPrefs(context);
    }

    /** Before a custom theme is applied: the simple theme's animation, zip, background and font go. */
    public static void clearSimpleTheme(Context context) {
        resetThemePrefs(context);
        remove(context, THEME_FILE_KEYS);
    }

    public static void saveCustomTheme(Context context, ArrayList<ThemesModel> themes) {
        saveCustomThemes(context, themes);
    }

    public static void saveServerTheme(ArrayList<KeyboardTheme> themes, Activity activity) {
        applyThemeList(themes, activity);
    }

    /** Writes the first theme of the list (the applied custom theme) back into the keys. */
    public static void saveCustomThemes(Context context, ArrayList<ThemesModel> themes) {
        if (themes != null && !themes.isEmpty()) {
            saveSelectedTheme(context, themes.get(0));
        }
    }

    /** The inverse of the snapshot the neon editor saves (EffectClickListener). */
    public static void saveSelectedTheme(Context context, ThemesModel model) {
        if (model.getThemeAnimationName() != null) {
            PreferenceManager.writeString(context, KeyManageEnum.NeonAnimPath.name(), model.getThemeAnimationName());
        }
        PreferenceManager.writeString(context, "themeJsonName", model.getThemeJsonName());
        PreferenceManager.writeString(context, "themeKeysBgName", model.getKeysBgName());
        PreferenceManager.writeString(context, "themeDrawableName", model.getThemeDrawableName());
        PreferenceManager.writeString(context, "themeId", model.getThemeId());
        PreferenceManager.writeString(context, "effect_enable", model.getEffectType());
        PreferenceManager.writeInteger(context, "KeyboardSpeedaAnimation", orDefault(model.getKeyboardSpeed(), 20));
        PreferenceManager.writeFloat(context, "KeyboardColorRangeAnimation", orDefault(model.getKeyboardRange(), 2.0f));
        PreferenceManager.writeBoolean(context, "IS_BORDER_GONE", Boolean.TRUE.equals(model.isBorderGone()));
        PreferenceManager.writeBoolean(context, "IS_KEY_FILL", Boolean.TRUE.equals(model.isKeyFill()));
        PreferenceManager.writeFloat(context, "stroke_size", orDefault(model.getKeyboardStrokeSize(), 2.0f));
        PreferenceManager.writeString(context, "corner_value", model.getKeyboardCorner());
        PreferenceManager.writeFloat(context, "blur_value", orDefault(model.getKeyboardBlur(), 90.0f));
        PreferenceManager.writeInteger(context, "MY_KEYBOARD_BACKGROUND_COLORBG", orDefault(model.getKeyboardBackgroundColor(), 0));
        PreferenceManager.writeString(context, "MY_KEYBOARD_BACKGROUND", model.getUnsplashImageBg());
        PreferenceManager.writeFloat(context, "FontSizeValue", orDefault(model.getKeyboardFontSize(), 60.0f));
        PreferenceManager.writeBoolean(context, "MY_KEYBOARD_FONTAPPLYON", model.getKeyFontApplyOn());
        PreferenceManager.writeBoolean(context, KeyManageEnum.fontFromAsset.name(), model.isFromAsset());
        PreferenceManager.writeString(context, "fontpathselected", model.getKeyboardfontPath());
        PreferenceManager.writeInteger(context, "SoundRangeVolume", orDefault(model.getKeyboardSoundVolume(), 7));
        PreferenceManager.writeBoolean(context, KeyManageEnum.MY_KEYBOARD_SOUNDAPPLYON.name(), model.getKeyboardSoundApplyOn());
        PreferenceManager.writeInteger(context, "audiopath", orDefault(model.getKeyboardSoundPath(), 0));
    }

    private static int orDefault(Integer value, int fallback) {
        return value != null ? value : fallback;
    }

    private static float orDefault(Float value, float fallback) {
        return value != null ? value : fallback;
    }

    /** The server theme list the keyboard reads, saved again with the live zip, background and font. */
    public static void applyThemeList(ArrayList<KeyboardTheme> themes, Activity activity) {
        KeyboardPrefs.saveThemeListAndCopyPaths(themes, activity);
    }

    /** The downloaded server theme's values, saved as the list the keyboard reads, and that theme marked applied. */
    public static void initAds(Activity activity, ArrayList<KeyboardTheme> themes) {
        applyThemeList(themes, activity);
        PreferenceManager.writeString(activity, KeyManageEnum.KEYBOARD_THEME_TYPE.name(), KeyManageEnum.simpleTheme.name());
        PreferenceManager.writeString(activity, KeyManageEnum.FINAL_APPLIED_THEME.name(), KeyManageEnum.themeSimpleApply.name());
    }

    public static void loadNeonAnimation(Context context, String animation, LottieAnimationView view) {
        playBackgroundAnimation(context, animation, view);
    }

    /** Plays the animation at this path, or the asset of that name when no such file exists. */
    public static void playBackgroundAnimation(Context context, String animation, LottieAnimationView view) {
        if (animation == null || animation.isEmpty()) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setFailureListener(error -> view.setVisibility(View.GONE));
        view.setVisibility(View.VISIBLE);
        if (new File(animation).isFile()) {
            try {
                view.setAnimation(new FileInputStream(animation), animation);
            } catch (FileNotFoundException e) {
                view.setVisibility(View.GONE);
                return;
            }
        } else {
            view.setAnimation(animation);
        }
        view.playAnimation();
    }

    /** The default-theme card: applied at once when this keyboard is the enabled and selected one, else after it is. */
    public static void prepare(MyCreationActivity activity) {
        if (activity.checkKeyboardEnabled(activity, activity)) {
            setDefaultKeyboard(activity);
        } else {
            activity.pendingAction = "applyDefaultKeyboard";
        }
    }

    /** Back to the built-in theme: no theme keys, the plain type, and the default name the list marks. */
    public static void setDefaultKeyboard(Activity activity) {
        applyDefaultTheme(activity);
        activity.startActivity(new Intent(activity, KeyboardApplyActivity.class));
    }

    /** The built-in theme applied where the user stays (the deleted theme's preview). */
    public static void applyDefaultTheme(Activity activity) {
        resetThemePrefs(activity);
        remove(activity, THEME_FILE_KEYS);
        resetKeyboardPrefs(activity);
        PreferenceManager.writeString(activity, KeyManageEnum.KEYBOARD_THEME_TYPE.name(), KeyManageEnum.simpleTheme.name());
        PreferenceManager.writeString(activity, KeyManageEnum.FINAL_APPLIED_THEME.name(), "");
        PreferenceManager.writeString(activity, "KEYBOARD_NAME", "DEFAULT");
        if (activity instanceof MyCreationActivity) {
            ((MyCreationActivity) activity).pendingAction = "";
        }
        activity.sendBroadcast(new Intent("ThemeIsApplied"));
    }
}
