/*
 * Runs one of twelve click actions, picked by an integer code fixed at construction, against a
 * stored screen, fragment or dialog. Each case casts the stored object to the type it expects, so
 * a code paired with the wrong object throws ClassCastException on the first click. The actions
 * include saving and previewing a preset gradient, offering a reward dialog or the premium screen
 * before a font download, opening a colour chooser, rating the app, focusing the keyboard test
 * field, opening premium or layout settings, dismissing a dialog, restarting at the splash screen,
 * and searching with the second suggestion. Every case returns as soon as its work is done.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.neonkeyboardnew.AdManage.model.AdType;
import com.example.neonkeyboardnew.AdManage.model.MainAdModel;
import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.CBgGradientActivity;
import com.example.neonkeyboardnew.Main.MainActivities.AboutUsActivity;
import com.example.neonkeyboardnew.Main.MainActivities.ChooseLayoutSettingActivity;
import com.example.neonkeyboardnew.Main.MainActivities.CustomNeonKeyboardActivity;
import com.example.neonkeyboardnew.Main.MainActivities.KeyboardThemePreviewActivity;
import com.example.neonkeyboardnew.Main.MainActivities.MainKeyboardThemesActivity;
import com.example.neonkeyboardnew.Main.MainActivities.MainSettingActivity;
import com.example.neonkeyboardnew.Main.MainActivities.NeonKeyboardPreviewActivity;
import com.example.neonkeyboardnew.Main.MainActivities.PremiumAccessActivity;
import com.example.neonkeyboardnew.Main.MainActivities.SplashActivity;
import com.example.neonkeyboardnew.callendUtil.NeonCallendActivity;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import java.util.ArrayList;

import app.ads.config.AdUtils;
import app.ads3.AdManager;
import app.bgimage.ActionRunnable;
import app.bgimage.ClickDispatcher;
import app.bgimage.DialogClickListener;
import app.bgimage.FontFragment;
import app.bgimage.KeyPressCustomFragment;
import app.bgimage.NoOpCallback;
import app.bgimage.NoOpDialogClickListener;
import app.bgimage.PermissionDialogClickListener;
import app.data.db.NeonBaseActivity;
import app.screens.CallEndFragment;
import app.screens.SecondCallEndFragment;
import callbacks.RewardCallbackHandler;
import app.holder.LabeledRange;
import keyboard.neon.newboard.GiphyStore.ConstantUtilsPreference;
import keyboard.neon.newboard.KeyManageEnum;
import app.prefs.PreferenceHelper;

public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * Codes 0 to 10 each have their own case. Any other value, negative ones included, runs the
     * default search case.
     */
    public final int action;
    /**
     * Typed as a context-menu listener because activities, fragments and Dialog all implement that
     * interface, so one field can hold any of them.
     */
    public final View.OnCreateContextMenuListener listener;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                CBgGradientActivity activity = (CBgGradientActivity) listener;
                // A preset gradient always resets the orientation to top_bottom before saving, so
                // the saved orientation and the preview agree.
                activity.orientation = "top_bottom";
                PreferenceHelper.writeString(activity.current, KeyManageEnum.CMyKeyboardBackground.name(), "gradient_bg");
                PreferenceHelper.writeString(activity.current, KeyManageEnum.CGradientOrientation.name(), activity.orientation);
                // Storing -1 as the single-colour selection clears it, leaving the preset gradient
                // as the only saved background choice.
                PreferenceHelper.writeInteger(activity.current, KeyManageEnum.CColorSelect.name(), -1);
                PreferenceHelper.writeInteger(activity.current, KeyManageEnum.CGradientSelect.name(), activity.selectedIndex);
                ArrayList<LabeledRange> gradients = activity.gradientItems;
                // selectedIndex must be a valid index into gradientItems, or get throws
                // IndexOutOfBoundsException. The default gradient previews as a flat color_bg,
                // with the same start and end color.
                int[] colors = new int[2];
                if (gradients.get(activity.selectedIndex).label.equals("default_gradient")) {
                    colors = new int[]{activity.getResources().getColor(R.color.color_bg),
                            activity.getResources().getColor(R.color.color_bg)};
                } else {
                    // For a preset with start 0xFFFF0000 and end 0xFF0000FF, colors becomes
                    // {-65536, -16776961}, and the saved list is "-65536,-16776961".
                    colors[0] = activity.gradientItems.get(activity.selectedIndex).start;
                    colors[1] = activity.gradientItems.get(activity.selectedIndex).end;
                }
                activity.updatePreview(colors);
                // The editor draws the gradient from this colour list, as after custom colours.
                PreferenceHelper.writeString(activity.current, KeyManageEnum.CCustomGColors.name(), colors[0] + "," + colors[1]);
                activity.getBinding().colorPickerLayout.setVisibility(View.GONE);
                Context context = activity.current;
                // Sends a broadcast whose action is the IS_GRADIENT name, so receivers registered
                // for that action hear of the change.
                context.sendBroadcast(new Intent(KeyManageEnum.IS_GRADIENT.name()));
                return;
            }
            case 1: {
                FontFragment fragment = (FontFragment) listener;
                // The download button is disabled at once, and the runnable posted at the end of
                // this case runs 300 ms later on this fragment.
                fragment.binding.downloadLayout.setEnabled(false);
                // Offer the reward dialog only when a supported reward ad is configured; otherwise go to premium.
                MainAdModel adModel = AdManager.adConfig;
                boolean rewardAvailable = false;
                // A null ad config, or a null reward or reward-interstitial setting, leaves
                // rewardAvailable false and leads to the premium screen.
                if (adModel != null && adModel.getShowReward() != null && AdManager.adConfig.getShowRewardInterstitial() != null) {
                    // Mode "0" reads the reward sequence and mode "1" the reward-interstitial
                    // sequence. Any other mode leaves rewardAvailable false. In both modes only
                    // the types g and gs count.
                    String rewardMode = AdUtils.getNextRewardOrInterstitialSequenceId(fragment.getActivity());
                    if ("0".equals(rewardMode)) {
                        String adType = AdUtils.getNextRewardSequenceId(fragment.getActivity());
                        rewardAvailable = AdType.g.name().equals(adType) || AdType.gs.name().equals(adType);
                    } else if ("1".equals(rewardMode)) {
                        String adType = AdUtils.getNextRewardInterstitialSequenceId(fragment.getActivity());
                        rewardAvailable = AdType.g.name().equals(adType) || AdType.gs.name().equals(adType);
                    }
                }
                if (rewardAvailable) {
                    Dialog dialog = new Dialog(fragment.requireActivity(), R.style.bdialogRoundedCorners);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.font_download_dialog);
                    Window window = dialog.getWindow();
                    window.setBackgroundDrawable(new ColorDrawable(fragment.requireActivity().getColor(R.color.black_trans_color)));
                    // -1 is MATCH_PARENT, so the translucent dialog fills the screen in both
                    // directions.
                    dialog.getWindow().setLayout(-1, -1);
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    ((LinearLayout) dialog.findViewById(R.id.img_watchVideo))
                            .setOnClickListener(new DialogClickListener(fragment, dialog, 0));
                    ((LinearLayout) dialog.findViewById(R.id.img_PremiumAccess))
                            .setOnClickListener(new PermissionDialogClickListener(fragment, dialog, 0));
                    ((TextView) dialog.findViewById(R.id.imgStickerDialogClose))
                            .setOnClickListener(new ClickDispatcher(0, dialog));
                    dialog.show();
                } else {
                    Intent intent = new Intent(fragment.getActivity(), PremiumAccessActivity.class);
                    fragment.startActivity(intent);
                }
                // The Handler binds to the current thread's looper, and the runnable is posted
                // whichever branch above ran.
                new Handler().postDelayed(new ActionRunnable(0, fragment), 300L);
                return;
            }
            case 2: {
                KeyPressCustomFragment fragment = (KeyPressCustomFragment) listener;
                // The builder gets the text "Choose Color", black and edit-box colours, density
                // 12, a no-op callback, a RewardCallbackHandler bound to this fragment, and a
                // "cancel" label paired with a no-op dialog listener, then the result is shown.
                n5.d_2 builder = new n5.d_2(fragment.requireActivity());
                builder.f("Choose Color");
                int color = fragment.getResources().getColor(R.color.black);
                builder.c.setColorEditTextColor(color);
                builder.c(fragment.getResources().getColor(R.color.editboxcolor));
                o5.a_2 renderer = com.google.gson.internal.b_2.i(1);
                builder.c.setRenderer(renderer);
                builder.c.setDensity(12);
                builder.d(new NoOpCallback());
                builder.e(new RewardCallbackHandler(0, fragment));
                NoOpDialogClickListener cancelListener = new NoOpDialogClickListener();
                builder.a.b("cancel", cancelListener);
                builder.a().show();
                return;
            }
            case 3: {
                AboutUsActivity activity = (AboutUsActivity) listener;
                ConstantUtilsPreference.rateApp(activity.current);
                return;
            }
            case 4: {
                CustomNeonKeyboardActivity activity = (CustomNeonKeyboardActivity) listener;
                // With the keyboard enabled and selected, the test field gets focus and the keyboard
                // is shown. Otherwise the setup opens and the screen asks again on its return.
                if (activity.checkKeyboardEnabled(activity, activity)) {
                    EditText etTestkeyboard = activity.getBinding().etTestkeyboard;
                    NeonBaseActivity.showKeyboard(activity, etTestkeyboard);
                } else {
                    activity.setAwaitingImeEnable(true);
                }
                return;
            }
            case 5: {
                KeyboardThemePreviewActivity activity = (KeyboardThemePreviewActivity) listener;
                activity.startActivity(new Intent(activity, PremiumAccessActivity.class));
                return;
            }
            case 6: {
                MainKeyboardThemesActivity activity = (MainKeyboardThemesActivity) listener;
                activity.onBackPressed();
                return;
            }
            case 7: {
                MainSettingActivity activity = (MainSettingActivity) listener;
                // The intent goes to AdManager.showInterstitialOrNext instead of being started
                // here.
                AdManager.showInterstitialOrNext(activity, new Intent(activity, ChooseLayoutSettingActivity.class));
                return;
            }
            case 8: {
                NeonKeyboardPreviewActivity activity = (NeonKeyboardPreviewActivity) listener;
                activity.startActivity(new Intent(activity, PremiumAccessActivity.class));
                return;
            }
            case 9: {
                // Here the stored object is a Dialog, which is why the field carries the
                // context-menu listener type.
                Dialog dialog = (Dialog) listener;
                dialog.dismiss();
                return;
            }
            case 10: {
                CallEndFragment fragment = (CallEndFragment) listener;
                if (NeonCallendActivity.instance != null) {
                    // Drops the static reference to the call-end activity before the app restarts.
                    NeonCallendActivity.instance = null;
                }
                Intent intent = new Intent(fragment.getContext(), SplashActivity.class);
                intent.putExtra("openAct", 2);
                // NEW_TASK with CLEAR_TASK removes every activity in the old task, so the splash
                // screen starts alone. The openAct value is 2 here and 1 in
                // ActivityClickListener's call-end case.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                fragment.startActivity(intent);
                return;
            }
            default: {
                SecondCallEndFragment fragment = (SecondCallEndFragment) listener;
                // Searches with the second suggestion's text, while ActivityClickListener's
                // default case uses the first suggestion.
                fragment.performSearch(fragment.binding.secondSuggestion.getText().toString());
                return;
            }
        }
    }

    /**
     * The object comes first and the code second, the reverse of ActivityClickListener's
     * constructor.
     */
    public ActionClickListener3(View.OnCreateContextMenuListener onCreateContextMenuListener, int i) {
        this.action = i;
        this.listener = onCreateContextMenuListener;
    }
}
