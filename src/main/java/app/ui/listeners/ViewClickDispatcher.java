/*
 * Click listener that switches on a kind code, casts its target to the class that kind expects and
 * runs that screen's click action. Kinds 0 to 6 save a chosen background color, go back, share the
 * app, open the apply screen through AdManager, apply a neon theme, save the app language and
 * route onward, and open the dialer. Kind 7 does nothing. Every other kind forwards the target and
 * the clicked view to FlorisBoardIME.handleTextInputClick. The target's runtime type must match
 * the kind, or the cast throws.
 */
package app.ui.listeners;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import com.example.neonkeyboardnew.AdManage.model.MainAdModel;
import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.CBgColorActivity;
import com.example.neonkeyboardnew.Main.MainActivities.ChooseLayoutSettingActivity;
import com.example.neonkeyboardnew.Main.MainActivities.KeyboardApplyActivity;
import com.example.neonkeyboardnew.Main.MainActivities.KeyboardThemePreviewActivity;
import com.example.neonkeyboardnew.Main.MainActivities.MainActivity;
import com.example.neonkeyboardnew.Main.MainActivities.NeonKeyboardPreviewActivity;
import com.example.neonkeyboardnew.Main.MainActivities.PremiumAccessActivity;
import com.example.neonkeyboardnew.Main.MainActivities.SetupLanguageActivity;
import com.example.neonkeyboardnew.Main.MainActivities.SplashActivity;
import com.example.neonkeyboardnew.Main.MainActivities.TipsActivityNew;
import com.example.neonkeyboardnew.callendUtil.NeonCallendActivity;

import java.util.ArrayList;

import app.ads3.AdManager;
import app.ads3.PrefsHelper;
import app.prefs.PreferenceHelper;
import model.ThemeItem;
import app.data.keyboard.KeyboardPrefs;
import app.language.LanguageItem;
import templates.KeyboardTemplateTheme;
import kotlin.jvm.internal.Intrinsics;
import keyboard.neon.newboard.GiphyStore.ConstantUtilsPreference;
import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.databinding.TextInputviewLayoutBinding;
import keyboard.neon.newboard.ime.PreferenceManager;
import keyboard.neon.newboard.ime.core.FlorisBoardIME;
import keyboard.theme.adapters.LanguageSelectAdapter;

public final class ViewClickDispatcher implements View.OnClickListener {
    // Selects which click action runs on the target.
    public final int kind;
    /**
     * Kinds 0 to 6 fail the not-null check on a null target, while the default branch casts it and
     * passes it on unchecked.
     */
    public final Object target;

    public ViewClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                CBgColorActivity this$0 = (CBgColorActivity) target;
                int i = CBgColorActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The selected item's key decides the stored color. A key containing custom_color
                // stores the picked color, a key containing default_color stores a fixed constant,
                // and any other key stores the item's count field as the color.
                if (kotlin.text.StringsKt.contains(this$0.items.get(this$0.selectedPosition).key, "custom_color", false)) {
                    PreferenceHelper.putInt(this$0.current, KeyManageEnum.CKeyboardBgColor.name(), this$0.pickedColor);
                } else if (kotlin.text.StringsKt.contains(this$0.items.get(this$0.selectedPosition).key, "default_color", false)) {
                    PreferenceHelper.putInt(this$0.current, KeyManageEnum.CKeyboardBgColor.name(), -16119286);
                } else {
                    PreferenceHelper.putInt(this$0.current, KeyManageEnum.CKeyboardBgColor.name(), this$0.items.get(this$0.selectedPosition).count);
                }
                // Marks the background type as color_bg and sets the gradient selection to -1, so
                // the stored state records a color choice rather than a gradient.
                PreferenceHelper.putString(this$0.current, KeyManageEnum.CMyKeyboardBackground.name(), "color_bg");
                PreferenceHelper.putInt(this$0.current, KeyManageEnum.CGradientSelect.name(), -1);
                PreferenceHelper.putInt(this$0.current, KeyManageEnum.CColorSelect.name(), this$0.selectedPosition);
                // The IS_COLOR broadcast is sent only after every preference above has been
                // written, and then the screen closes.
                this$0.sendBroadcast(new Intent(KeyManageEnum.IS_COLOR.name()));
                this$0.finish();
                break;
            case 1:
                ChooseLayoutSettingActivity this$02 = (ChooseLayoutSettingActivity) target;
                int i1 = ChooseLayoutSettingActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.onBackPressed();
                break;
            case 2:
                KeyboardThemePreviewActivity this$03 = (KeyboardThemePreviewActivity) target;
                ArrayList<ThemeItem> keyboardTempList = KeyboardThemePreviewActivity.keyboardTempList;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                ConstantUtilsPreference.shareApp(this$03.current);
                break;
            case 3:
                MainActivity this$04 = (MainActivity) target;
                int i2 = MainActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                // The KeyboardApplyActivity intent goes to AdManager.showInterstitialOrNext
                // instead of being started directly.
                AdManager.showInterstitialOrNext(this$04, new Intent(this$04, KeyboardApplyActivity.class));
                break;
            case 4:
                NeonKeyboardPreviewActivity this$05 = (NeonKeyboardPreviewActivity) target;
                ArrayList<KeyboardTemplateTheme> themeList = NeonKeyboardPreviewActivity.neonThemes;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                // If the keyboard is not enabled, the request is recorded as pendingAction with
                // awaitingReturn set. If it is enabled, applyState picks the path: watchVideo
                // shows the reward ad with argument 0, downloadTheme or applied creates the
                // keyboard, and any other state does nothing.
                if (this$05.checkKeyboardEnabled(this$05, this$05)) {
                    if (this$05.applyState.equals("watchVideo")) {
                        this$05.showRewardAd(0);
                    } else if (this$05.applyState.equals("downloadTheme") || this$05.applyState.equals("applied")) {
                        this$05.createNeonKeyboard();
                    }
                } else {
                    this$05.pendingAction = "createNeonKeyboard";
                    this$05.awaitingReturn = true;
                }
                break;
            case 5:
                SetupLanguageActivity this$06 = (SetupLanguageActivity) target;
                int i3 = SetupLanguageActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                LanguageSelectAdapter adapter = this$06.adapter;
                Intrinsics.checkNotNull(adapter);
                ArrayList<LanguageItem> languages = adapter.languages;
                LanguageSelectAdapter adapter2 = this$06.adapter;
                Intrinsics.checkNotNull(adapter2);
                // The code comes from the adapter's selected position. It is saved as
                // AppLanguageCode and applied as the locale before any navigation.
                String str = languages.get(adapter2.selectedPosition).code;
                PreferenceHelper.putString(this$06.getApplicationContext(), "AppLanguageCode", str);
                SplashActivity.setAppLocale(this$06, str);
                boolean readBoolean = PreferenceManager.readBoolean(this$06, KeyboardPrefs.yearlySubscriptionId + KeyManageEnum._Check.name(), false);
                boolean readBoolean2 = PreferenceManager.readBoolean(this$06, KeyManageEnum.IS_PURCHASED.name(), false);
                // Navigation and finish happen only when the screen was opened with IsFromSplash
                // set to true. Otherwise the click saves the language and stays on this screen.
                if (this$06.getIntent() != null && this$06.getIntent().getBooleanExtra("IsFromSplash", false)) {
                    Intent intent = null;
                    MainAdModel mainAdModel = AdManager.adConfig;
                    // A tutorial flag of "1" opens TipsActivityNew. Otherwise the premium screen
                    // opens only when vip_screen_on_start is positive, equals the stored
                    // premiumScreenRequestPosition, and either the yearly check or IS_PURCHASED is
                    // false. For example, 2 and 2 with purchased true and yearly false opens the
                    // premium screen. All remaining cases open MainActivity.
                    if (mainAdModel != null && Intrinsics.areEqual(mainAdModel.getShow_start_tutorial(), "1")) {
                        intent = new Intent(this$06, TipsActivityNew.class);
                        this$06.startActivity(intent);
                    } else {
                        MainAdModel mainAdModel2 = AdManager.adConfig;
                        if (mainAdModel2 == null || mainAdModel2.getVip_screen_on_start() <= 0 || PrefsHelper.getPrefInt(this$06, "premiumScreenRequestPosition") != AdManager.adConfig.getVip_screen_on_start()) {
                            Intent intent2 = new Intent(this$06, MainActivity.class);
                            this$06.startActivity(intent2);
                        } else if (!readBoolean2 || !readBoolean) {
                            Intent intent3 = new Intent(this$06, PremiumAccessActivity.class);
                            intent3.putExtra("SHOULD_OPEN_MAINSCREEN", true);
                            this$06.startActivity(intent3);
                        } else {
                            Intent intent4 = new Intent(this$06, MainActivity.class);
                            this$06.startActivity(intent4);
                        }
                    }
                    this$06.finish();
                    break;
                }
                break;
            case 6:
                NeonCallendActivity this$07 = (NeonCallendActivity) target;
                NeonCallendActivity neonCallendActivity = NeonCallendActivity.instance;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                // The static instance reference is cleared before the dialer opens, and this click
                // does not finish the activity.
                if (NeonCallendActivity.instance != null) {
                    NeonCallendActivity.instance = null;
                }
                // ACTION_DIAL is sent without a number, so the dialer opens empty.
                this$07.startActivity(new Intent("android.intent.action.DIAL"));
                break;
            case 7:
                // Kind 7 was the text field's own password-masking toggle, which the served
                // TextInputLayout now runs itself.
                break;
            default:
                // Any kind outside 0 to 7 lands here, so the target must be a
                // TextInputviewLayoutBinding.
                FlorisBoardIME.handleTextInputClick((TextInputviewLayoutBinding) target, view);
                break;
        }
    }
}
