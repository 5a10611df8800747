/*
 * Handles the confirm click of the theme-apply dialog in the fully custom keyboard editor, and
 * also a clipboard button in the keyboard service. Branch 0 reads which theme kind was last chosen
 * from preferences and commits it: it clears the competing stored theme, records the keyboard
 * theme type and saves a name and type through saveKeyboardPrefs. It may then route back to the
 * main screen through the ad manager, and it always dismisses the dialog and finishes the
 * activity. The default branch forwards the click and the clipboard view binding to the keyboard
 * service.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;

import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.FullyCustomKeyboardActivity;
import com.example.neonkeyboardnew.KeyboardModelUtils.ThemesModel;
import com.example.neonkeyboardnew.Main.MainActivities.MainActivity;

import java.util.ArrayList;

import app.ads3.AdManager;
import app.data.db.NeonBaseActivity;
import app.ads.ActivityHelper;
import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.databinding.ClipboardViewLayoutBinding;
import keyboard.neon.newboard.ime.PreferenceManager;
import keyboard.neon.newboard.ime.core.FlorisBoardIME;
import kotlin.jvm.internal.Intrinsics;
import model.KeyboardTheme;
import app.data.keyboard.KeyboardPrefs;

public final class ThemeApplyClickListener implements android.view.View.OnClickListener {

	public final int action;
	public final Object extra;
	public final ContextWrapper target;

	/**
	 * The extra holds a Dialog for action 0 and a ClipboardViewLayoutBinding for any other action.
	 */
	public ThemeApplyClickListener(ContextWrapper contextWrapper, Object obj, int i) {
		this.action = i;
		this.target = contextWrapper;
		this.extra = obj;
	}

	@Override
	public final void onClick(View view) {
		switch (this.action) {
			case 0:
				FullyCustomKeyboardActivity this$0 = (FullyCustomKeyboardActivity) this.target;
				Dialog dialog = (Dialog) this.extra;
				boolean z = FullyCustomKeyboardActivity.isInitialized;
				Intrinsics.checkNotNullParameter(this$0, "this$0");
				Intrinsics.checkNotNullParameter(dialog, "$dialog");
				// A missing preference reads as the default "", which matches no enum constant
				// name, so no branch below runs; the dialog is still dismissed and the activity
				// finished.
				String appliedTheme = PreferenceManager.readString(this$0.current, KeyManageEnum.FINAL_APPLIED_THEME.name(), "");
				String readString = PreferenceManager.readString(this$0.current, "selected_theme", "");
				String readString2 = PreferenceManager.readString(this$0.current, "selected_theme_Id", "");
				String readString3 = PreferenceManager.readString(this$0.current, "server_keyboardId", "");
				String readString4 = PreferenceManager.readString(this$0.current, "keyboard_appied_categoryName", "");
				String themeName;
				String themeType;
				if (appliedTheme.equals(KeyManageEnum.themeNeonApply.name())) {
					NeonBaseActivity neonBaseActivity = this$0.current;
					Intrinsics.checkNotNull(neonBaseActivity);
					ActivityHelper.clearCustomTheme(neonBaseActivity);
					PreferenceManager.writeBoolean(this$0.current, KeyManageEnum.neonCustom.name(), false);
					PreferenceManager.writeString(this$0.current, KeyManageEnum.NeonAnimPath.name(), readString);
					PreferenceManager.writeString(this$0.current, KeyManageEnum.KEYBOARD_THEME_TYPE.name(), KeyManageEnum.neonTheme.name());
					// The neon name joins the selected theme id and category with an underscore,
					// so an id of "12" and a category of "Love" give "12_Love".
					themeName = readString2 + "_" + readString4;
					themeType = "neon_keyboard";
					this$0.saveKeyboardPrefs(themeName, themeType);
				} else if (appliedTheme.equals(KeyManageEnum.customNeonthemeApply.name())) {
					NeonBaseActivity neonBaseActivity2 = this$0.current;
					Intrinsics.checkNotNull(neonBaseActivity2);
					ActivityHelper.clearSimpleTheme(neonBaseActivity2);
					// The custom list must be non-null and non-empty: checkNotNull throws on null,
					// and get(0) throws IndexOutOfBoundsException on an empty list.
					ArrayList loadCustomThemeList = KeyboardPrefs.loadCustomThemeList(this$0.current);
					NeonBaseActivity neonBaseActivity3 = this$0.current;
					Intrinsics.checkNotNull(neonBaseActivity3);
					Intrinsics.checkNotNull(loadCustomThemeList);
					ActivityHelper.saveCustomTheme(neonBaseActivity3, loadCustomThemeList);
					PreferenceManager.writeString(this$0.current, KeyManageEnum.KEYBOARD_THEME_TYPE.name(), KeyManageEnum.neonTheme.name());
					// The saved name is "custom_" plus the custom name of the first element only,
					// however long the list is.
					themeName = "custom_" + ((ThemesModel) loadCustomThemeList.get(0)).getThemeCustomName();
					themeType = "custom_neon_keyboard";
					this$0.saveKeyboardPrefs(themeName, themeType);
				} else if (appliedTheme.equals(KeyManageEnum.themeSimpleApply.name())) {
					NeonBaseActivity neonBaseActivity4 = this$0.current;
					Intrinsics.checkNotNull(neonBaseActivity4);
					ActivityHelper.clearCustomTheme(neonBaseActivity4);
					PreferenceManager.writeString(this$0.current, KeyManageEnum.KEYBOARD_THEME_TYPE.name(), KeyManageEnum.simpleTheme.name());
					// The three temp keys are copied into their live counterparts, so the archive
					// path, background image and font chosen in preview become the applied ones.
					PreferenceManager.writeString(this$0.current, KeyManageEnum.ZIP_PATH.name(), PreferenceManager.readString(this$0.current, KeyManageEnum.tempZIP_PATH.name(), ""));
					PreferenceManager.writeString(this$0.current, KeyManageEnum.keyboard_bgImage.name(), PreferenceManager.readString(this$0.current, KeyManageEnum.tempKeyboard_bgImage.name(), ""));
					PreferenceManager.writeString(this$0.current, KeyManageEnum.keyboardFontFileName.name(), PreferenceManager.readString(this$0.current, KeyManageEnum.tempKeyboardFontFileName.name(), ""));
					ArrayList<KeyboardTheme> loadThemeList = KeyboardPrefs.loadThemeList(this$0.current);
					NeonBaseActivity neonBaseActivity5 = this$0.current;
					Intrinsics.checkNotNull(neonBaseActivity5);
					Intrinsics.checkNotNull(loadThemeList);
					ActivityHelper.saveServerTheme(loadThemeList, neonBaseActivity5);
					// Simple themes are named from server_keyboardId rather than
					// selected_theme_Id, still joined to the category with an underscore.
					themeName = readString3 + "_" + readString4;
					themeType = "server_keyboard";
					this$0.saveKeyboardPrefs(themeName, themeType);
				} else if (appliedTheme.equals(KeyManageEnum.customKeyboardThemeApply.name())) {
					// Unlike the other three branches, this one clears no previously stored theme
					// before saving.
					PreferenceManager.writeString(this$0.current, KeyManageEnum.KEYBOARD_THEME_TYPE.name(), KeyManageEnum.customTheme.name());
					ArrayList loadCustomThemeList2 = KeyboardPrefs.loadCustomThemeList(this$0.current);
					NeonBaseActivity neonBaseActivity6 = this$0.current;
					Intrinsics.checkNotNull(neonBaseActivity6);
					Intrinsics.checkNotNull(loadCustomThemeList2);
					ActivityHelper.saveCustomTheme(neonBaseActivity6, loadCustomThemeList2);
					themeName = "custom_" + ((ThemesModel) loadCustomThemeList2.get(0)).getThemeCustomName();
					themeType = "fully_custom_keyboard";
					this$0.saveKeyboardPrefs(themeName, themeType);
				}
				// This preference is read through the activity itself rather than this$0.current;
				// it is reset to "" after use, so the redirect to MainActivity fires once per
				// setting.
				if (PreferenceManager.readString(this$0, "fromSettingKeyboardValue", "").equals("CustomKeyboardAct")) {
					AdManager.showInterstitialOrNext(this$0, new Intent(this$0, MainActivity.class));
					PreferenceManager.writeString(this$0, "fromSettingKeyboardValue", "");
				}
				// The dialog is dismissed before finish(), so its window is not still attached
				// when the activity goes away.
				dialog.dismiss();
				this$0.finish();
				return;
			default:
				FlorisBoardIME.onClipboardButtonClick((FlorisBoardIME) this.target, (ClipboardViewLayoutBinding) this.extra, view);
				return;
		}
	}
}
