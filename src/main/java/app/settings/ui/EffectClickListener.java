/*
 * Routes one click handler to one of three behaviours, chosen by the action code fixed at
 * construction, and casts the stored owner and argument to the types that behaviour needs. Action
 * 0 runs from a font screen's dialog. When the network is up and the remote ad config has both
 * reward switches, it picks a rewarded or rewarded-interstitial ad by sequence id, registers a
 * close listener and starts loading, then dismisses the dialog. Action 1 saves the custom neon
 * theme being built in the editor activity: it checks the name, fills a new model from the editing
 * preferences, stores it, marks it applied, broadcasts, applies it and finishes the activity. Any
 * other code asks a call-end fragment to show the soft keyboard.
 */
package app.settings.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.config.AdUtils;
import app.ads3.AdManager;
import app.ads3.AppManageUtils;
import app.data.db.NeonBaseActivity;
import app.data.keyboard.KeyboardPrefs;
import app.screens.SecondCallEndFragment;
import com.example.neonkeyboardnew.AdManage.model.AdType;
import com.example.neonkeyboardnew.KeyboardModelUtils.ThemesModel;
import com.example.neonkeyboardnew.Main.MainActivities.CustomNeonKeyboardActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import host.HostFragment;
import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;
import app.prefs.PreferenceHelper;
import kotlin.text.StringsKt;
import repository.ThemesRepository;

public final class EffectClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 starts the font-screen ad flow, 1 saves the custom theme,
     * and any other value shows the keyboard.
     */
    public final int clickAction;
    /**
     * Second object the branch uses: a Dialog for actions 0 and 1, and an InputMethodManager for
     * every other action.
     */
    public final Object argument;
    /**
     * Object the branch acts on, cast to FontFragment, CustomNeonKeyboardActivity or
     * SecondCallEndFragment according to clickAction, so a mismatched pairing fails with
     * ClassCastException on click.
     */
    public final Object owner;

    /**
     * General constructor. The host fragment must be a FontFragment for action 0 or a
     * SecondCallEndFragment for other non-1 codes, and the argument must be of the matching type,
     * because onClick casts both without checking.
     */
    public EffectClickListener(HostFragment hostFragment, Object argumentValue, int action) {
        this.clickAction = action;
        this.owner = hostFragment;
        this.argument = argumentValue;
    }
    /**
     * Shortcut for the theme-save branch: it fixes action 1, with the naming dialog as argument
     * and the editor activity as owner.
     */
    public EffectClickListener(Dialog dialog, CustomNeonKeyboardActivity activity) {
        this.clickAction = 1;
        this.argument = dialog;
        this.owner = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (clickAction) {
            case 0:
                FontFragment fontFragment = (FontFragment) owner;
                Dialog dialog = (Dialog) argument;
                int zero = FontFragment.ZERO;

                // Without a connection nothing is requested and only a toast is shown. The dialog
                // is still dismissed after this if/else.
                if (AppManageUtils.isNetworkConnected(fontFragment.P())) {
                    if (AdManager.adConfig != null) {
                        // If the config is not loaded, or either reward switch is null, the click
                        // only dismisses the dialog, with no ad and no message.
                        if (AdManager.adConfig.getShowReward() != null && AdManager.adConfig.getShowRewardInterstitial() != null) {
                            // "0" chooses the rewarded-ad sequence and "1" the
                            // rewarded-interstitial sequence. Any other value requests nothing.
                            String rewardedListType = AdUtils.getNextRewardOrInterstitialSequenceId(fontFragment.P());
                            if ("0".equals(rewardedListType)) {
                                String availableRewardType = AdUtils.getNextRewardSequenceId(fontFragment.P());
                                // The sequence id names which ad variant to request, and the unit
                                // id is looked up by that same name. An id matching neither
                                // variant loads nothing.
                                if (AdType.g.name().equals(availableRewardType)) {
                                    // Stored in a static field of AdManager before the load
                                    // starts, so it replaces whatever listener an earlier click
                                    // left there.
                                    AdManager.closeListener = new PurchaseHandler(fontFragment);
                                    AdManager.loadRewardedAd(fontFragment.P(), AdUtils.getGoogleRewardAdId(fontFragment.P(), AdType.g.name()));
                                } else if (AdType.gs.name().equals(availableRewardType)) {
                                    AdManager.closeListener = new PurchaseHandler(fontFragment);
                                    AdManager.loadRewardedAd(fontFragment.P(), AdUtils.getGoogleRewardAdId(fontFragment.P(), AdType.gs.name()));
                                }
                            }else if("1".equals(rewardedListType)){
                                String availableRewardType = AdUtils.getNextRewardInterstitialSequenceId(fontFragment.P());
                                if (AdType.g.name().equals(availableRewardType)) {
                                    AdManager.closeListener = new PurchaseHandler(fontFragment);
                                    AdManager.loadRewardedInterstitialAd(fontFragment.P(), AdUtils.getRewardInterstitialAdId(fontFragment.P(), AdType.g.name()));
                                } else if (AdType.gs.name().equals(availableRewardType)) {
                                    AdManager.closeListener = new PurchaseQueryListener(fontFragment);
                                    AdManager.loadRewardedInterstitialAd(fontFragment.P(), AdUtils.getRewardInterstitialAdId(fontFragment.P(), AdType.gs.name()));
                                }
                            }
                        }
                    }
                } else {
                    Toast.makeText(fontFragment.P(), "No Internet Connection!!!", Toast.LENGTH_SHORT).show();
                }
                // The dismissal runs after whichever path was taken, including the no-network and
                // no-config paths.
                dialog.dismiss();
                break;

            case 1:
                Dialog dialog1 = (Dialog) argument;
                CustomNeonKeyboardActivity customNeonKeyboardActivity = (CustomNeonKeyboardActivity) owner;
                int zero2 = CustomNeonKeyboardActivity.DEFAULT_INDEX;

                // The dialog closes before validation, so a rejected name returns the user to the
                // editor with nothing saved.
                dialog1.dismiss();
                // Trimmed, so " Blue " and "Blue" count as the same name for both the clash check
                // and the stored value.
                String themeName = StringsKt.trim(customNeonKeyboardActivity.neonNameEditText.getText().toString()).toString();
                TextView neonNameEditText = customNeonKeyboardActivity.neonNameEditText;
                List themeList = ThemesRepository.loadThemes(customNeonKeyboardActivity.current);
                // The name must not clash with an existing custom theme unless that theme is being edited
                if (themeList.size() > 0) {
                    Iterator it2 = themeList.iterator();
                    while (it2.hasNext()) {
                        ThemesModel etCustomThemeName = (ThemesModel) it2.next();

                        String themeCustomName = etCustomThemeName.getThemeCustomName();
                        if (themeName.equals(themeCustomName)) {
                            // In edit mode any matching name is accepted and the scan stops, so
                            // the theme being edited can keep its own name.
                            if (customNeonKeyboardActivity.getIntent().getBooleanExtra("editTheme", false)) {
                                break;
                            }
                            Toast.makeText(customNeonKeyboardActivity.current, "Enter Unique Name", Toast.LENGTH_SHORT).show();
                            // Clearing both the field and the local name makes the empty-name
                            // check below reject the save. The user then sees this toast followed
                            // by the empty-name toast.
                            neonNameEditText.setText("");
                            themeName = "";
                            break;
                        }
                    }
                }
                // A blank, all-space or clashing name stops here, before any preference is
                // written.
                if (themeName.equals("") || themeName.length() == 0) {

                    Toast.makeText(customNeonKeyboardActivity.current, "Please Enter Theme Name", Toast.LENGTH_SHORT).show();
                    return;
                }
                customNeonKeyboardActivity.skipApplyOnExit = true;
                // The name and date are written to preferences first and read back when the model
                // is filled below, so the model carries the stored values.
                PreferenceManager.writeString(customNeonKeyboardActivity.current, "neonName", themeName);
                Date time = Calendar.getInstance().getTime();
                // Day and month as two digits and the year as four, separated by slashes,
                // formatted in the device's default locale.
                String formattedDate = new SimpleDateFormat("dd/MM/yyyy").format(time);

                NeonBaseActivity themeName1 = customNeonKeyboardActivity.current;
                KeyManageEnum themeCreatedDate = KeyManageEnum.themeCreatedDate;
                PreferenceManager.writeString(themeName1, themeCreatedDate.name(), formattedDate);
                PreferenceManager.writeString(customNeonKeyboardActivity.current, "NeonThemeName", "");
                PreferenceManager.writeString(customNeonKeyboardActivity.current, "KEYBOARD_NAME", "");
                ThemesModel etCustomThemeName2 = new ThemesModel();
                etCustomThemeName2.setNeon(true);
                // One millisecond timestamp goes into both the model and CThemeCreatedTime, so the
                // two hold the same value.
                etCustomThemeName2.setSystemTime(System.currentTimeMillis());
                PreferenceManager.writeLong(customNeonKeyboardActivity.current, KeyManageEnum.CThemeCreatedTime.name(), etCustomThemeName2.getSystemTime());
                // The model is a snapshot of the current editing preferences. Unset keys fall back
                // to defaults: speed 20, colour range 2.0, stroke 2.0, corner "7", blur 90.0, font
                // size 60.0 and volume 7.
                etCustomThemeName2.setThemeCustomName(PreferenceManager.readString(customNeonKeyboardActivity.current, "neonName", ""));
                etCustomThemeName2.setCustomThemeDate(PreferenceManager.readString(customNeonKeyboardActivity.current, themeCreatedDate.name(), ""));
                etCustomThemeName2.setThemeAnimationName(PreferenceManager.readString(customNeonKeyboardActivity.current, "tempNeonAnimFile", ""));
                etCustomThemeName2.setThemeJsonName(PreferenceManager.readString(customNeonKeyboardActivity.current, "themeJsonName", ""));
                etCustomThemeName2.setKeysBgName(PreferenceManager.readString(customNeonKeyboardActivity.current, "themeKeysBgName", ""));
                etCustomThemeName2.setThemeDrawableName(PreferenceManager.readString(customNeonKeyboardActivity.current, "themeDrawableName", ""));
                String readString = PreferenceManager.readString(customNeonKeyboardActivity.current, "themeId", "");
                etCustomThemeName2.setThemeId(readString);
                etCustomThemeName2.setEffectType(PreferenceManager.readString(customNeonKeyboardActivity.current, "effect_enable", ""));
                etCustomThemeName2.setKeyboardSpeed(PreferenceManager.readInteger(customNeonKeyboardActivity.current, "KeyboardSpeedaAnimation", 20));
                etCustomThemeName2.setKeyboardRange(PreferenceManager.readFloat(customNeonKeyboardActivity.current, "KeyboardColorRangeAnimation", 2.0f));
                etCustomThemeName2.setBorderGone(PreferenceManager.readBoolean(customNeonKeyboardActivity.current, "IS_BORDER_GONE", false));
                etCustomThemeName2.setKeyFill(PreferenceManager.readBoolean(customNeonKeyboardActivity.current, KeyboardPrefs.keyIsKeyFill, false));
                etCustomThemeName2.setKeyboardStrokeSize(PreferenceManager.readFloat(customNeonKeyboardActivity.current, "stroke_size", 2.0f));
                etCustomThemeName2.setKeyboardCorner(PreferenceManager.readString(customNeonKeyboardActivity.current, "corner_value", "7"));
                etCustomThemeName2.setKeyboardBlur(PreferenceManager.readFloat(customNeonKeyboardActivity.current, "blur_value",
                        90.0f));
                etCustomThemeName2.setKeyboardBackgroundColor(PreferenceManager.readInteger(customNeonKeyboardActivity.current, "MY_KEYBOARD_BACKGROUND_COLORBG", 0));
                etCustomThemeName2.setUnsplashImageBg(PreferenceManager.readString(customNeonKeyboardActivity.current, "MY_KEYBOARD_BACKGROUND", ""));
                etCustomThemeName2.setKeyboardFontSize(PreferenceManager.readFloat(customNeonKeyboardActivity.current, "FontSizeValue", 60.0f));
                etCustomThemeName2.setKeyFontApplyOn(PreferenceManager.readBoolean(customNeonKeyboardActivity.current, "MY_KEYBOARD_FONTAPPLYON", false));
                // Unlike the other boolean settings, fontFromAsset defaults to true when unset.
                etCustomThemeName2.setFromAsset(PreferenceManager.readBoolean(customNeonKeyboardActivity.current, KeyManageEnum.fontFromAsset.name(), true));
                etCustomThemeName2.setKeyboardfontPath(PreferenceManager.readString(customNeonKeyboardActivity.current, "fontpathselected", ""));
                etCustomThemeName2.setKeyboardSoundVolume(PreferenceManager.readInteger(customNeonKeyboardActivity.current, "SoundRangeVolume", 7));
                etCustomThemeName2.setKeyboardSoundApplyOn(PreferenceHelper.getBoolean(customNeonKeyboardActivity.current, KeyManageEnum.MY_KEYBOARD_SOUNDAPPLYON.name(), false));
                etCustomThemeName2.setKeyboardSoundPath(PreferenceManager.readInteger(customNeonKeyboardActivity.current, "audiopath",
                        0));
                // Defaults to -1 when absent. It is only used in the edit-mode branch below.
                int intExtra3 = customNeonKeyboardActivity.getIntent().getIntExtra("editThemesPosition", -1);

                // Edited themes replace their old entry, new ones go first in the list
                customNeonKeyboardActivity.themeList = ThemesRepository.loadThemes(customNeonKeyboardActivity.current);
                // With no stored themes the new model becomes the only entry. The edit flag is not
                // consulted in this case, so an edit here adds rather than replaces.
                if (customNeonKeyboardActivity.themeList.isEmpty()) {
                    customNeonKeyboardActivity.themeList = new ArrayList();
                    customNeonKeyboardActivity.themeList.add(0, etCustomThemeName2);
                } else if (customNeonKeyboardActivity.getIntent().getBooleanExtra("editTheme", false)) {
                    // Overwrites the entry at the given position in the freshly reloaded list. The
                    // index must be valid for that list, or set throws IndexOutOfBoundsException.
                    customNeonKeyboardActivity.themeList.set(intExtra3, etCustomThemeName2);

                } else {
                    // New themes are inserted at index 0, so the list runs newest first.
                    customNeonKeyboardActivity.themeList.add(0, etCustomThemeName2);
                }

                // Whether it is created or cleared, customThemes ends up holding only the theme
                // just saved.
                if (customNeonKeyboardActivity.customThemes == null || customNeonKeyboardActivity.customThemes.size() <= 0) {

                    customNeonKeyboardActivity.customThemes = new ArrayList<>();
                } else {
                    customNeonKeyboardActivity.customThemes.clear();

                }
                customNeonKeyboardActivity.customThemes.add(etCustomThemeName2);
                // Both lists are persisted: the one-item custom list through KeyboardPrefs and the
                // full theme list through ThemesRepository.
                KeyboardPrefs.saveCustomThemeList(customNeonKeyboardActivity.customThemes, customNeonKeyboardActivity.current);
                ThemesRepository.saveThemes(customNeonKeyboardActivity.themeList, customNeonKeyboardActivity.current);
                // Marks the custom neon theme as the applied one through the final-applied key,
                // the neonCustom flag and the theme-type key.
                PreferenceManager.writeString(customNeonKeyboardActivity.current, KeyManageEnum.FINAL_APPLIED_THEME.name(), KeyManageEnum.customNeonthemeApply.name());
                // The border-gone flag is reset only after the snapshot, so the saved model keeps
                // the value it had while editing.
                PreferenceManager.writeBoolean(customNeonKeyboardActivity.current, KeyboardPrefs.keyIsBorderGone, false);
                PreferenceManager.writeBoolean(customNeonKeyboardActivity.current, KeyManageEnum.neonCustom.name(), true);
                PreferenceManager.writeString(customNeonKeyboardActivity.current, KeyManageEnum.KEYBOARD_THEME_TYPE.name(), KeyManageEnum.neonTheme.name());
                // Plain broadcasts with these action strings, sent saved first and then applied.
                customNeonKeyboardActivity.sendBroadcast(new Intent("ThemeIsSaved"));
                customNeonKeyboardActivity.sendBroadcast(new Intent("ThemeIsApplied"));
                // The theme is applied under "custom_" plus the trimmed name, so "Blue" becomes
                // "custom_Blue".
                customNeonKeyboardActivity.applyKeyboard("custom_" + themeName, "custom_neon_keyboard");
                customNeonKeyboardActivity.hideKeyboard();
                // The activity finishes only after every write, broadcast and apply call above has
                // been made.
                customNeonKeyboardActivity.finish();
                break;

            default:
                SecondCallEndFragment secondCallEndFragment = (SecondCallEndFragment) owner;
                InputMethodManager inputMethodManager = (InputMethodManager) argument;

                int anotherZero = SecondCallEndFragment.DEFAULT_STATE;

                // The fragment is handed the InputMethodManager given at construction and shows
                // the keyboard with it.
                secondCallEndFragment.showKeyboard(inputMethodManager);
                break;
        }

    }
}
