/*
 * Dispatches a click to one of several behaviours chosen by the action code, acting on a target
 * stored as a KeyEvent.Callback, which activities, dialogs and views all implement. Each branch
 * casts the target to the type it expects, so code and target must be paired correctly at
 * construction or the click throws a ClassCastException. Branches close something, start another
 * screen (often through AdManager.showInterstitialOrNext), write preferences, or hand the view to
 * a static handler on the smartbar or the input method service.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.example.neonkeyboardnew.AdManage.model.MainAdModel;
import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.CBgGradientActivity;
import com.example.neonkeyboardnew.Fragments.MyCreationActivity;
import com.example.neonkeyboardnew.Main.MainActivities.KeyboardItemSeeAllActivity;
import com.example.neonkeyboardnew.Main.MainActivities.KeyboardSoundActivity;
import com.example.neonkeyboardnew.Main.MainActivities.AboutUsActivity;
import com.example.neonkeyboardnew.Main.MainActivities.MainActivity;
import com.example.neonkeyboardnew.Main.MainActivities.MainSettingActivity;
import com.example.neonkeyboardnew.Main.MainActivities.PremiumAccessActivity;
import com.example.neonkeyboardnew.Main.MainActivities.PrivacyActivity;
import com.example.neonkeyboardnew.Main.MainActivities.TipsActivityNew;

import java.util.ArrayList;

import app.ads.config.AdUtils;
import app.ads3.AdManager;
import app.ads3.PrefsHelper;
import app.data.db.NeonBaseActivity;
import app.language.SoundItem;
import bindings.ActivityTipsBinding;
import keyboard.neon.newboard.GiphyStore.ConstantUtilsPreference;
import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.core.FlorisBoardIME;
import keyboard.neon.newboard.ime.text.smartbar.SmartbarView;
import app.prefs.PreferenceHelper;

public final class DispatchClickListener implements View.OnClickListener {
    public final int action;
    public final KeyEvent.Callback target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        // Mapping: 0 CBgGradientActivity, 1 MyCreationActivity, 2 Dialog, 3 KeyboardSoundActivity,
        // 4 AboutUsActivity, 5 MainSettingActivity, 6 MainActivity, 7 TipsActivityNew, 8
        // FlorisBoardIME. Any other value, including negatives, goes to SmartbarView.
        if (action == 0) {
            // Code 0 hands the gradient activity to com.google.gson.internal.c_2.p and does
            // nothing more.
            CBgGradientActivity cBgGradientActivity = (CBgGradientActivity) this.target;
            com.google.gson.internal.c_2.p(cBgGradientActivity);
        } else if (action != 1) {
            if (action != 2) {
                if (action != 3) {
                    if (action != 4) {
                        if (action != 5) {
                            if (action != 6) {
                                if (action != 7) {
                                    if (action != 8) {
                                        SmartbarView.onSmartbarClick((SmartbarView) this.target, view);
                                        return;
                                    } else {
                                        FlorisBoardIME.onInputViewClick((FlorisBoardIME) this.target, view);
                                        return;
                                    }
                                }
                                // Code 7 acts as a Next button over the tips pager: pages 0, 1 and
                                // 2 each move one page forward, and from any other page the
                                // tutorial ends and the next screen is chosen.
                                TipsActivityNew tipsActivityNew = (TipsActivityNew) this.target;
                                ActivityTipsBinding binding = tipsActivityNew.binding;
                                // The current item is checked against 0, then 1, then 2 in that
                                // order, and the first match is the only one acted on.
                                if (binding.viewPager.getCurrentItem() == 0) {
                                    ActivityTipsBinding binding2 = tipsActivityNew.binding;
                                    binding2.viewPager.setCurrentItem(1);
                                } else {
                                    ActivityTipsBinding binding3 = tipsActivityNew.binding;
                                    if (binding3.viewPager.getCurrentItem() == 1) {
                                        ActivityTipsBinding binding4 = tipsActivityNew.binding;
                                        binding4.viewPager.setCurrentItem(2);
                                    } else {
                                        ActivityTipsBinding binding5 = tipsActivityNew.binding;
                                        if (binding5.viewPager.getCurrentItem() == 2) {
                                            ActivityTipsBinding binding6 = tipsActivityNew.binding;
                                            binding6.viewPager.setCurrentItem(3);
                                        } else {
                                            // The premium gate applies only when the ad config
                                            // exists, vip_screen_on_start is positive and the
                                            // stored premiumScreenRequestPosition equals it; for
                                            // example, with vip_screen_on_start 2 and a stored
                                            // position of 2 the gate applies, while a stored 1
                                            // skips it and goes straight to MainActivity.
                                            MainAdModel mainAdModel = AdManager.adConfig;
                                            if (mainAdModel != null && mainAdModel.getVip_screen_on_start() > 0 && PrefsHelper.getPrefInt(tipsActivityNew, "premiumScreenRequestPosition") == AdManager.adConfig.getVip_screen_on_start()) {
                                                // A purchased user with checkFlag set still goes to
                                                // MainActivity through the interstitial step;
                                                // otherwise PremiumAccessActivity opens directly,
                                                // with extras asking it to finish and to open the
                                                // main screen.
                                                if (tipsActivityNew.isPurchased && tipsActivityNew.checkFlag) {
                                                    Intent intent = new Intent(tipsActivityNew, (Class<?>) MainActivity.class);
                                                    intent.putExtra("FINISH_MY_ACTIVITY", true);
                                                    AdManager.showInterstitialOrNext(tipsActivityNew, intent);
                                                } else {
                                                    Intent intent2 = new Intent(tipsActivityNew, (Class<?>) PremiumAccessActivity.class);
                                                    intent2.putExtra("FINISH_MY_ACTIVITY", true);
                                                    intent2.putExtra("SHOULD_OPEN_MAINSCREEN", true);
                                                    tipsActivityNew.startActivity(intent2);
                                                }
                                            } else {
                                                // Without the premium gate, finishing the tutorial
                                                // always goes to MainActivity, flagged to finish the
                                                // caller, through the interstitial step.
                                                Intent intent3 = new Intent(tipsActivityNew, (Class<?>) MainActivity.class);
                                                intent3.putExtra("FINISH_MY_ACTIVITY", true);
                                                AdManager.showInterstitialOrNext(tipsActivityNew, intent3);
                                            }
                                            // Runs after whichever screen was started, so the
                                            // premium request position is updated whenever
                                            // show_start_tutorial is exactly the string 1;
                                            // areEqual also accepts a null value without throwing.
                                            MainAdModel mainAdModel2 = AdManager.adConfig;
                                            if (mainAdModel2 != null && kotlin.jvm.internal.Intrinsics.areEqual(mainAdModel2.getShow_start_tutorial(), "1")) {
                                                AdUtils.updatePremiumScreenRequest(tipsActivityNew);
                                            }
                                        }
                                    }
                                }
                                return;
                            }
                            // Code 6 closes the navigation drawer before opening the privacy
                            // screen.
                            MainActivity mainActivity = (MainActivity) this.target;
                            mainActivity.getBinding().drawerLayout.closeDrawers();
                            mainActivity.startActivity(new Intent(mainActivity, PrivacyActivity.class));
                            return;
                        }
                        MainSettingActivity mainSettingActivity = (MainSettingActivity) this.target;
                        ConstantUtilsPreference.shareApp(mainSettingActivity);
                        return;
                    }
                    // Code 4 behaves as the back button of the about screen.
                    AboutUsActivity mainAboutUsActivity = (AboutUsActivity) this.target;
                    mainAboutUsActivity.onBackPressed();
                    return;
                }
                // Code 3 saves the chosen key sound: the raw resource id goes under the
                // KeySoundPath enum name, written through the activity's current base activity,
                // and the screen then closes.
                KeyboardSoundActivity keyboardSoundActivity = (KeyboardSoundActivity) this.target;
                NeonBaseActivity neonBaseActivity = keyboardSoundActivity.current;
                String keyName = KeyManageEnum.KeySoundPath.name();
                ArrayList<SoundItem> arrayList = keyboardSoundActivity.soundItems;
                // selectedSoundPos must index soundItems, or get throws. The sound id and the position
                // are saved as a pair.
                PreferenceHelper.writeInt(neonBaseActivity, keyName, arrayList.get(keyboardSoundActivity.selectedSoundPos).rawRes);
                // Written through the same current context as the id, and finish runs only after
                // both writes.
                PreferenceHelper.writeInt(keyboardSoundActivity.current, "soundPos", keyboardSoundActivity.selectedSoundPos);
                keyboardSoundActivity.finish();
                return;
            }
            // Code 2 only dismisses the dialog target.
            Dialog dialog = (Dialog) this.target;
            dialog.dismiss();
        } else {
            // Code 1 opens the see-all list titled for downloaded keyboards, launched from the
            // activity's current context through the interstitial step.
            MyCreationActivity myCreationActivity = (MyCreationActivity) this.target;
            Intent intent4 = new Intent(myCreationActivity.current, KeyboardItemSeeAllActivity.class);
            intent4.putExtra(KeyManageEnum.TITLE_NAME.name(), KeyManageEnum.DOWNLOAD_KEYBOARD_SEEALL.name());
            AdManager.showInterstitialOrNext(myCreationActivity.current, intent4);
        }
    }

    /**
     * Argument order differs from field order: the callback comes first and the action code
     * second.
     */
    public DispatchClickListener(KeyEvent.Callback callback, int action) {
        this.action = action;
        this.target = callback;
    }
}
