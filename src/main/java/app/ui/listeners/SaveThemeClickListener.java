/*
 * Saves a fully custom keyboard theme from the editor activity when the user confirms the name
 * dialog, then applies it and closes both. The click first needs a network connection and a
 * non-empty name that no stored theme already uses, unless the activity was opened to edit a
 * theme. It then snapshots the theme background view to a PNG, builds a ThemesModel from the
 * activity's editor fields, stores it in the theme repository and the custom theme list, and
 * mirrors the values into PreferenceManager keys. Broadcasts follow, then the dialog is dismissed
 * and the activity finishes.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.FullyCustomKeyboardActivity;
import com.example.neonkeyboardnew.KeyboardModelUtils.ThemesModel;
import com.example.neonkeyboardnew.Main.MainActivities.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.ads3.AdManager;
import app.ads3.AppManageUtils;
import app.data.db.NeonBaseActivity;
import app.data.keyboard.KeyboardPrefs;
import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;
import app.prefs.PreferenceHelper;
import repository.ThemesRepository;

/**
 * Holds the editor activity whose fields supply every theme value, and the naming dialog to close
 * after a successful save.
 */
public final class SaveThemeClickListener implements View.OnClickListener {
    public final FullyCustomKeyboardActivity activity;
    public final Dialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FullyCustomKeyboardActivity activity = this.activity;
        Dialog dialog = this.dialog;
        // Without a connection the no-internet dialog appears and nothing is saved or dismissed.
        if (AppManageUtils.isNetworkConnected(activity.current)) {
            EditText editText = activity.nameEditText;
            // Leading and trailing whitespace is dropped, so a name made only of spaces becomes
            // empty.
            String themeName = kotlin.text.StringsKt.trim((CharSequence) editText.getText().toString()).toString();
            TextView textView = activity.nameEditText;
            List<ThemesModel> themes = ThemesRepository.loadThemes(activity.current);
            if (themes.size() > 0) {
                // Only the first theme with an identical name is acted on; the loop breaks after
                // it either way.
                for (ThemesModel next : themes) {
                    String customName = next.getThemeCustomName();
                    // only themes whose name clashes with the entered one matter
                    if (!customName.equals(themeName)) {
                        continue;
                    }
                    // When editing, a clashing name is accepted as it is, letting a theme keep its
                    // own name.
                    if (activity.getIntent().getBooleanExtra("editTheme", false)) {
                        break;
                    }
                    // A clashing non-empty name clears the text field and warns that it must be
                    // unique; an empty name reaches here only if a stored theme also has an empty
                    // name. Either way themeName becomes empty, so the save stops below.
                    if (!themeName.equals("") && themeName.length() != 0) {
                        Toast.makeText(activity.current, "Enter Unique Name", Toast.LENGTH_SHORT).show();
                        textView.setText("");
                    } else {
                        Toast.makeText(activity.current, "Please Enter Theme Name", Toast.LENGTH_SHORT).show();
                    }
                    themeName = "";
                    break;
                }
            }
            activity.pendingName = themeName;
            // An empty name with no matching stored theme returns silently, and the dialog stays
            // open for another try.
            if (themeName.equals("")) {
                return;
            }
            String pendingName = activity.pendingName;
            if (pendingName.length() <= 0) {
                return;
            }
        } else {
            NeonBaseActivity current2 = activity.current;
            activity.showNoInternetDialog(current2);
            return;
        }
        ThemesModel themesModel = new ThemesModel();
        themesModel.setNeon(Boolean.FALSE);
        // This timestamp names the background PNG and is stored as the theme's custom view id,
        // linking the model to its file; for example, a value of 12345 gives
        // CustomBitmap/12345.png.
        long currentTimeMillis = System.currentTimeMillis();
        View view2 = activity.getBinding().themebg;
        // The drawing cache must be enabled before getDrawingCache can return a bitmap; when it is
        // still null no image is written, but the model keeps the timestamp anyway.
        view2.setDrawingCacheEnabled(true);
        if (view2.getDrawingCache() != null) {
            view2.getDrawingCache().getWidth();
            Bitmap createBitmap = Bitmap.createBitmap(view2.getDrawingCache());
            view2.setDrawingCacheEnabled(false);
            // Files go under a CustomBitmap folder in the directory getExternalFilesDir returns,
            // created on first use.
            File file = new File(activity.getExternalFilesDir(""), "CustomBitmap");
            if (!file.exists()) {
                file.mkdirs();
            }
            File file2 = new File(file, currentTimeMillis + ".png");
            // An existing file with the same name is left untouched; a write failure is only
            // printed, and the save continues without the image.
            if (!file2.exists()) {
                try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
                    createBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        themesModel.setCustomView(currentTimeMillis);
        themesModel.setKeyboardStrokeSize((float) activity.strokeSize);
        themesModel.setKeyboardCorner(activity.cornerValue);
        themesModel.setBorderGone(activity.isBorderGone);
        themesModel.setKeyFill(activity.isKeyFill);
        themesModel.setSetkeyTextColor(activity.keyTextColor);
        themesModel.setGOrientation(activity.gradientOrientation);
        themesModel.setGColorList(activity.gradientColors);
        themesModel.setColorSelectPos(activity.colorSelect);
        themesModel.setGradientSlectPos(activity.gradientSelect);
        themesModel.setImageOrColor(activity.imageOrColor);
        themesModel.setBlurValue(activity.blurValue);
        themesModel.setDimValue(activity.dimValue);
        themesModel.setSetKeyBgColor(activity.keyBgColor);
        themesModel.setSetKeyBgPressColor(activity.keyBgPressColor);
        themesModel.setSetkeyStrokeColor(activity.keyStrokeColor);
        themesModel.setUnsplashImageBg(activity.keyboardBackground);
        themesModel.setKeyboardBackgroundColor(activity.keyboardBgColor);
        themesModel.setKeyboardFontSize(activity.fontSize);
        themesModel.setFromAsset(activity.fontFromAsset);
        themesModel.setKeyFontApplyOn(activity.isFontApplyOn);
        themesModel.setKeyboardfontPath(activity.fontPath);
        themesModel.setKeyboardSoundVolume(activity.soundVolume);
        themesModel.setKeyboardSoundApplyOn(activity.isSoundOn);
        themesModel.setKeyboardSoundPath(activity.soundPath);
        themesModel.setThemeCustomName(activity.pendingName);
        // The date is formatted as day/month/four-digit year in the default locale, separately
        // from the millisecond system time stored next.
        String date = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
        themesModel.setCustomThemeDate(date);
        // This second currentTimeMillis call can differ from the one that named the PNG, so the
        // created-time preference and the custom view id need not be equal.
        themesModel.setSystemTime(System.currentTimeMillis());
        PreferenceManager.writeLong(activity.current, KeyManageEnum.CThemeCreatedTime.name(), themesModel.getSystemTime());
        // The keyboard name is cleared and the neonCustom flag is set to true.
        PreferenceManager.writeString(activity.current, "KEYBOARD_NAME", "");
        PreferenceManager.writeBoolean(activity.current, KeyManageEnum.neonCustom.name(), true);
        List<ThemesModel> savedThemes = ThemesRepository.loadThemes(activity.current);
        // An empty store starts a fresh list holding only this theme; when editing, the theme
        // replaces the entry at editThemePosition, which must be a valid index or set throws;
        // otherwise it is inserted first, so the newest theme leads.
        if (savedThemes.isEmpty()) {
            savedThemes = new ArrayList<>();
            savedThemes.add(0, themesModel);
        } else if (activity.getIntent().getBooleanExtra("editTheme", false)) {
            savedThemes.set(activity.editThemePosition, themesModel);
        } else {
            savedThemes.add(0, themesModel);
        }
        ThemesRepository.saveThemes(savedThemes, activity.current);
        // The custom theme list is loaded, then cleared or created, and given only the new theme,
        // so after saving it always holds exactly one entry.
        activity.themesList = KeyboardPrefs.loadCustomThemeList(activity.current);
        ArrayList<ThemesModel> arrayList = activity.themesList;
        ArrayList<ThemesModel> currentList;
        if (arrayList != null && arrayList.size() > 0) {
            ArrayList<ThemesModel> arrayList2 = activity.themesList;
            arrayList2.clear();
            currentList = activity.themesList;
        } else {
            currentList = new ArrayList<>();
            activity.themesList = currentList;
        }
        currentList.add(themesModel);
        KeyboardPrefs.saveCustomThemeList(activity.themesList, activity.current);
        // The remaining writes copy the editor fields into keyboard preferences one by one, after
        // marking the custom theme type and the applied theme.
        PreferenceManager.writeString(activity.current, KeyManageEnum.KEYBOARD_THEME_TYPE.name(), KeyManageEnum.customTheme.name());
        PreferenceManager.writeString(activity.current, KeyManageEnum.FINAL_APPLIED_THEME.name(), KeyManageEnum.customKeyboardThemeApply.name());
        PreferenceManager.writeBoolean(activity.current, KeyManageEnum.IS_BORDER_GONE.name(), activity.isBorderGone);
        PreferenceManager.writeBoolean(activity.current, KeyManageEnum.IS_KEY_FILL.name(), activity.isKeyFill);
        PreferenceManager.writeFloat(activity.current, KeyManageEnum.stroke_size.name(), activity.strokeSize);
        PreferenceManager.writeString(activity.current, KeyManageEnum.corner_value.name(), activity.cornerValue);
        PreferenceManager.writeInteger(activity.current, KeyManageEnum.MY_KEYBOARD_BACKGROUND_COLORBG.name(), activity.keyboardBgColor);
        PreferenceManager.writeString(activity.current, KeyManageEnum.MY_KEYBOARD_BACKGROUND.name(), activity.keyboardBackground);
        PreferenceManager.writeString(activity.current, KeyManageEnum.GRADIENT_ORIENTATION.name(), activity.gradientOrientation);
        PreferenceManager.writeString(activity.current, KeyManageEnum.GRADIENT_COLORLIST.name(), activity.gradientColors);
        PreferenceManager.writeInteger(activity.current, KeyManageEnum.COLOR_SELECT.name(), activity.colorSelect);
        PreferenceManager.writeInteger(activity.current, KeyManageEnum.GRADIENT_SELECT.name(), activity.gradientSelect);
        PreferenceManager.writeString(activity.current, KeyManageEnum.isImageOrColor.name(), activity.imageOrColor);
        PreferenceManager.writeInteger(activity.current, KeyManageEnum.BLUR_BACKGROUND.name(), activity.blurValue);
        PreferenceManager.writeInteger(activity.current, KeyManageEnum.DIM_BACKGROUND.name(), activity.dimValue);
        PreferenceManager.writeFloat(activity.current, KeyManageEnum.FontSizeValue.name(), activity.fontSize);
        PreferenceManager.writeBoolean(activity.current, KeyManageEnum.fontFromAsset.name(), activity.fontFromAsset);
        PreferenceManager.writeBoolean(activity.current, KeyManageEnum.MY_KEYBOARD_FONTAPPLYON.name(), activity.isFontApplyOn);
        PreferenceManager.writeString(activity.current, KeyManageEnum.fontpathselected.name(), activity.fontPath);
        PreferenceManager.writeInteger(activity.current, KeyManageEnum.SoundRangeVolume.name(), activity.soundVolume);
        PreferenceManager.writeInteger(activity.current, KeyManageEnum.audiopath.name(), activity.soundPath);
        PreferenceManager.writeBoolean(activity.current, KeyManageEnum.MY_KEYBOARD_SOUNDAPPLYON.name(), activity.isSoundOn);
        PreferenceManager.writeInteger(activity.current, KeyManageEnum.KEY_TXCOLOR.name(), activity.keyTextColor);
        PreferenceManager.writeInteger(activity.current, KeyManageEnum.KEY_BGCOLOR.name(), activity.keyBgColor);
        PreferenceManager.writeInteger(activity.current, KeyManageEnum.KEY_BGPRESS_COLOR.name(), activity.keyBgPressColor);
        PreferenceManager.writeInteger(activity.current, KeyManageEnum.KEY_STROKECOLOR.name(), activity.keyStrokeColor);
        // A global sound-apply setting overrides the editor's choice: if isSoundApplyOn is true,
        // MY_KEYBOARD_SOUNDAPPLYON is rewritten to true after the earlier write of isSoundOn.
        if (PreferenceHelper.readBoolean(activity.current, KeyManageEnum.isSoundApplyOn.name(), false)) {
            PreferenceManager.writeBoolean(activity.current, KeyManageEnum.MY_KEYBOARD_SOUNDAPPLYON.name(), true);
        }
        // The saved preference name prefixes the theme name with custom_, so a theme named Blue is
        // stored as custom_Blue.
        activity.saveKeyboardPrefs("custom_" + activity.pendingName, "fully_custom_keyboard");
        // Both broadcasts use plain action strings and are sent after all the preference writes
        // above.
        activity.sendBroadcast(new Intent("ThemeIsSaved"));
        activity.sendBroadcast(new Intent("ThemeIsApplied"));
        // When the marker says the editor was reached from CustomKeyboardAct, MainActivity is
        // opened through the interstitial step and the marker is reset, so this happens once per
        // visit.
        if (PreferenceManager.readString(activity, "fromSettingKeyboardValue", "").equals("CustomKeyboardAct")) {
            AdManager.showInterstitialOrNext(activity, new Intent(activity, MainActivity.class));
            PreferenceManager.writeString(activity, "fromSettingKeyboardValue", "");
        }
        // Dismissal and finish run only on the successful save path; every early return above
        // leaves both open.
        dialog.dismiss();
        activity.finish();
    }

    public SaveThemeClickListener(FullyCustomKeyboardActivity fullyCustomKeyboardActivity, Dialog dialog) {
        this.activity = fullyCustomKeyboardActivity;
        this.dialog = dialog;
    }
}
