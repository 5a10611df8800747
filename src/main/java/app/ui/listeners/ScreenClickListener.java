/*
 * Runs one of nine actions on a click: the integer type picks a case and target holds the screen
 * or dialog it acts on. Cases 0 to 7 cast target to a fixed class, and the default passes target
 * and the clicked view to SmartbarView.handleClick. Most cases switch tabs, toggle a stored
 * preference or call one method on the target. Case 1 is the longest: from AdManager.adConfig and
 * the AdUtils sequence ids it chooses between a full-screen font download dialog and
 * PremiumAccessActivity. Case 2 sends its Intent through AdManager.showInterstitialOrNext instead
 * of starting the activity itself.
 */
package app.ui.listeners;

import app.ads.ActivityHelper;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.ads.config.AdUtils;
import app.ads3.AdManager;
import app.data.db.NeonBaseActivity;
import app.data.keyboard.KeyboardPrefs;
import app.databinding.FontFragmentBinding;
import app.settings.ui.EffectClickListener;
import app.settings.ui.FontFragment;
import app.settings.ui.PremiumClickListener;
import app.prefs.PreferenceHelper;
import model.ThemeItem;

import com.example.neonkeyboardnew.AdManage.model.AdType;
import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.FullyCustomKeyboardActivity;
import com.example.neonkeyboardnew.Fragments.MyCreationActivity;
import com.example.neonkeyboardnew.Main.MainActivities.KeyboardApplyActivity;
import com.example.neonkeyboardnew.Main.MainActivities.KeyboardItemSeeAllActivity;
import com.example.neonkeyboardnew.Main.MainActivities.KeyboardThemePreviewActivity;
import com.example.neonkeyboardnew.Main.MainActivities.MainActivity;
import com.example.neonkeyboardnew.Main.MainActivities.MainSettingActivity;
import com.example.neonkeyboardnew.Main.MainActivities.PremiumAccessActivity;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import java.util.ArrayList;

import keyboard.neon.newboard.ime.text.smartbar.SmartbarView;

import kotlin.jvm.internal.Intrinsics;

/** Click listener that runs one of several screen actions, chosen by {@code type}. */
public final class ScreenClickListener implements android.view.View.OnClickListener {

    /**
     * Picks the case in onClick; 0 to 7 have branches and every other value reaches the default
     * SmartbarView branch.
     */
    public final int type;
    /**
     * Object the chosen case works on; its class must match that case's cast, such as
     * BottomSheetDialog for type 6.
     */
    public final Object target;

    /**
     * Keeps both values as given; a wrong pairing only shows up as a ClassCastException on click.
     */
    public ScreenClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        switch (type) {
            case 0: {
        // Select the first tab
        FullyCustomKeyboardActivity fullyCustomKeyboardActivityTarget = (FullyCustomKeyboardActivity) this.target;
        boolean initialized = FullyCustomKeyboardActivity.isInitialized;
        Intrinsics.checkNotNullParameter(fullyCustomKeyboardActivityTarget, "this$0");
        // Sets the first tab text to white and the second to number_txcolor, then shows only
        // firstTabLayout; ToolbarClickListener type 0 does the mirror image for the second tab.
        fullyCustomKeyboardActivityTarget.getBinding().firstTabText.setTextColor(fullyCustomKeyboardActivityTarget.getResources().getColor(R.color.white));
        fullyCustomKeyboardActivityTarget.getBinding().secondTabText.setTextColor(fullyCustomKeyboardActivityTarget.getResources().getColor(R.color.number_txcolor));
        fullyCustomKeyboardActivityTarget.getBinding().firstTabLayout.setVisibility(View.VISIBLE);
        fullyCustomKeyboardActivityTarget.getBinding().secondTabLayout.setVisibility(View.GONE);
    }


            return;
            case 1: {
            final FontFragment fontFragmentTarget = (FontFragment) this.target;
            int zero = FontFragment.ZERO;
            Intrinsics.checkNotNullParameter(fontFragmentTarget, "this$0");
            // A null binding skips the whole branch, including the delayed task at its end, and
            // throws UninitializedPropertyAccessException.
            FontFragmentBinding binding = fontFragmentTarget.binding;
            if (binding != null) {
                // Disables the download row first, so further taps are ignored while a choice is
                // made; the task posted at the end of this branch runs 300 ms later with the
                // fragment.
                binding.downloadLayout.setEnabled(false);
                // If adConfig or either of its two reward getters returns null, no ad route is
                // tried and PremiumAccessActivity opens directly.
                if (AdManager.adConfig == null || AdManager.adConfig.getShowReward() == null || AdManager.adConfig.getShowRewardInterstitial() == null) {
                    Intent intent = new Intent(fontFragmentTarget.requireActivity(), PremiumAccessActivity.class);
                    fontFragmentTarget.startActivity(intent);
                } else {
                // The returned id chooses the route: "0" reads the reward sequence, "1" reads the
                // reward-interstitial sequence, and any other value, null included, since areEqual
                // accepts null, opens PremiumAccessActivity.
                String sequenceId = AdUtils.getNextRewardOrInterstitialSequenceId(fontFragmentTarget.requireActivity());
                if (Intrinsics.areEqual(sequenceId, "0")) {
                    String rewardId = AdUtils.getNextRewardSequenceId(fontFragmentTarget.requireActivity());
                    // The dialog is offered only when the next id equals the name of AdType.g or
                    // AdType.gs; any other id falls back to PremiumAccessActivity.
                    if (Intrinsics.areEqual(rewardId, AdType.g.name()) || Intrinsics.areEqual(rewardId, AdType.gs.name())) {
                        FragmentActivity activity = fontFragmentTarget.requireActivity();
                        // Builds a full-screen dialog: window feature 1 is
                        // Window.FEATURE_NO_TITLE, and setLayout(-1, -1) gives MATCH_PARENT width
                        // and height over a black_trans_color background.
                        Dialog dialog = new Dialog(activity, R.style.bdialogRoundedCorners);
                        dialog.requestWindowFeature(1);
                        dialog.setContentView(R.layout.font_download_dialog);
                        Window window = dialog.getWindow();
                        // checkNotNull throws if the dialog has no window, and the check two lines
                        // on throws if the fragment has no context.
                        Intrinsics.checkNotNull(window);
                        Context context = fontFragmentTarget.getContext();
                        Intrinsics.checkNotNull(context);
                        window.setBackgroundDrawable(new ColorDrawable(context.getColor(R.color.black_trans_color)));
                        Window window2 = dialog.getWindow();
                        Intrinsics.checkNotNull(window2);
                        window2.setLayout(-1, -1);
                        dialog.setCancelable(true);
                        dialog.setCanceledOnTouchOutside(true);
                        ((LinearLayout) dialog.findViewById(R.id.img_watchVideo)).setOnClickListener(new EffectClickListener(fontFragmentTarget, dialog, 0));
                        ((LinearLayout) dialog.findViewById(R.id.img_PremiumAccess)).setOnClickListener(new PremiumClickListener(fontFragmentTarget, dialog));
                        ((TextView) dialog.findViewById(R.id.imgStickerDialogClose)).setOnClickListener(new ToolbarActionClickListener(2, dialog));
                        // Before showing it, the watch-video row gets an EffectClickListener, the
                        // premium row a PremiumClickListener and the close text
                        // ToolbarActionClickListener type 2, each built with this dialog.
                        dialog.show();
                    } else {
                        Intent intent2 = new Intent(fontFragmentTarget.requireActivity(), PremiumAccessActivity.class);
                        fontFragmentTarget.startActivity(intent2);
                    }
                } else if (Intrinsics.areEqual(sequenceId, "1")) {
                    // Builds the same dialog as the "0" route; only the AdUtils sequence that is
                    // read differs.
                    String nextRewardInterstitialSequenceId = AdUtils.getNextRewardInterstitialSequenceId(fontFragmentTarget.requireActivity());
                    if (Intrinsics.areEqual(nextRewardInterstitialSequenceId, AdType.g.name()) || Intrinsics.areEqual(nextRewardInterstitialSequenceId, AdType.gs.name())) {
                        FragmentActivity activity2 = fontFragmentTarget.requireActivity();
                        Dialog dialog2 = new Dialog(activity2, R.style.bdialogRoundedCorners);
                        dialog2.requestWindowFeature(1);
                        dialog2.setContentView(R.layout.font_download_dialog);
                        Window window3 = dialog2.getWindow();
                        Intrinsics.checkNotNull(window3);
                        Context context2 = fontFragmentTarget.getContext();
                        Intrinsics.checkNotNull(context2);
                        window3.setBackgroundDrawable(new ColorDrawable(context2.getColor(R.color.black_trans_color)));
                        Window window4 = dialog2.getWindow();
                        Intrinsics.checkNotNull(window4);
                        window4.setLayout(-1, -1);
                        dialog2.setCancelable(true);
                        dialog2.setCanceledOnTouchOutside(true);
                        ((LinearLayout) dialog2.findViewById(R.id.img_watchVideo)).setOnClickListener(new EffectClickListener(fontFragmentTarget, dialog2, 0));
                        ((LinearLayout) dialog2.findViewById(R.id.img_PremiumAccess)).setOnClickListener(new PremiumClickListener(fontFragmentTarget, dialog2));
                        ((TextView) dialog2.findViewById(R.id.imgStickerDialogClose)).setOnClickListener(new ToolbarActionClickListener(2, dialog2));
                        dialog2.show();
                    } else {
                        Intent intent3 = new Intent(fontFragmentTarget.requireActivity(), PremiumAccessActivity.class);
                        fontFragmentTarget.startActivity(intent3);
                    }
                } else {
                    Intent intent4 = new Intent(fontFragmentTarget.requireActivity(), PremiumAccessActivity.class);
                    fontFragmentTarget.startActivity(intent4);
                }
                }
                // The Handler made with the no-argument constructor binds to the current thread's
                // looper, the main one for a click, and this task is posted whichever route was
                // taken above.
                new Handler().postDelayed(new RunnableDispatcher(1, fontFragmentTarget), 300);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("fontfragmentbinding");
                throw null;
            }
        }

            return;
            case 2: {
                MyCreationActivity myCreationActivity = (MyCreationActivity) this.target;
                int defaultIndex = MyCreationActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(myCreationActivity, "this$0");
                // pendingAction is emptied before ActivityHelper.prepare runs, so no earlier value
                // is left in it at that point.
                myCreationActivity.pendingAction = "";
                ActivityHelper.prepare(myCreationActivity);
                NeonBaseActivity current = myCreationActivity.current;
                NeonBaseActivity currentContext = myCreationActivity.current;
                // Both the Intent and the ad call take the activity's current field as context,
                // not myCreationActivity itself.
                Intent intent = new Intent(currentContext, KeyboardApplyActivity.class);
                AdManager.showInterstitialOrNext(current, intent);
            }
            return;
            case 3: {
                KeyboardItemSeeAllActivity keyboardItemSeeAllActivityTarget = (KeyboardItemSeeAllActivity) this.target;
                int defaultValue = KeyboardItemSeeAllActivity.defaultValue;
                Intrinsics.checkNotNullParameter(keyboardItemSeeAllActivityTarget, "this$0");
                // Passes the activity to c_2.p; this branch does nothing else.
                com.google.gson.internal.c_2.p(keyboardItemSeeAllActivityTarget);
            }
            return;
            case 4: {
                KeyboardThemePreviewActivity keyboardThemePreviewActivityTarget = (KeyboardThemePreviewActivity) this.target;
                ArrayList<ThemeItem> arrayList = KeyboardThemePreviewActivity.keyboardTempList;
                Intrinsics.checkNotNullParameter(keyboardThemePreviewActivityTarget, "this$0");
                // Calls createNeonKeyboard on the preview activity; that method does the rest of
                // the work.
                keyboardThemePreviewActivityTarget.createNeonKeyboard();
            }
            return;
            case 5: {
                MainActivity mainActivity = (MainActivity) this.target;
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Closes every open drawer in the main layout and changes nothing else.
                mainActivity.getBinding().drawerLayout.closeDrawers();
            }
            return;
            case 6: {
        // Here target is the BottomSheetDialog itself rather than a screen, which is why the null
        // check uses the name $dialog.
        com.google.android.material.bottomsheet.BottomSheetDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) this.target;
        int defaultIndex = MainActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        dialog.dismiss();
    }

            return;
            case 7: {
            // Toggle the stored setting and its switch icon
            MainSettingActivity mainSettingActivityTarget = (MainSettingActivity) this.target;
            int defaultFlag = MainSettingActivity.DEFAULT_FLAG;
            Intrinsics.checkNotNullParameter(mainSettingActivityTarget, "this$0");
            // Reads keyGestureTyping (false when absent) into showSpecialCharOn, then writes the
            // opposite value and sets the icon to match: a stored false becomes true with
            // ic_tglon, a stored true becomes false with ic_tgloff.
            mainSettingActivityTarget.showSpecialCharOn = PreferenceHelper.getBoolean(mainSettingActivityTarget, KeyboardPrefs.keyGestureTyping, false);
            if (!mainSettingActivityTarget.showSpecialCharOn) {
                PreferenceHelper.putBoolean(mainSettingActivityTarget, KeyboardPrefs.keyGestureTyping, true);
                mainSettingActivityTarget.getBinding().gestureTypingToggle.setImageResource(R.drawable.ic_tglon);
            } else {
                PreferenceHelper.putBoolean(mainSettingActivityTarget, KeyboardPrefs.keyGestureTyping, false);
                mainSettingActivityTarget.getBinding().gestureTypingToggle.setImageResource(R.drawable.ic_tgloff);
            }
        }


            return;
            default: {
        // Covers any type outside 0 to 7, negatives included; target must be a SmartbarView, and
        // the clicked view is passed on with it.
        SmartbarView.handleClick((SmartbarView) this.target, it);
    }

            return;
        }
    }
}
