/*
 * Uses the same dispatch pattern as MainMenuClickListener: caseIndex picks a branch, and target is
 * cast to that branch's screen. Any index outside 0 to 7 treats target as a ClipboardItemView.
 * Branches include a color dialog, the privacy, sticker store and premium screens, applying a
 * theme, restarting through the splash screen, and an email composer.
 */
package app.bgimage;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.ads3.AdManager;
import app.screens.CallEndFragment;
import app.screens.ContactBlockFragment;

import com.example.neonkeyboardnew.Main.MainActivities.AboutUsActivity;
import com.example.neonkeyboardnew.Main.MainActivities.KeyboardApplyActivity;
import com.example.neonkeyboardnew.Main.MainActivities.KeyboardThemePreviewActivity;
import com.example.neonkeyboardnew.Main.MainActivities.MainActivity;
import com.example.neonkeyboardnew.Main.MainActivities.NeonKeyboardPreviewActivity;
import com.example.neonkeyboardnew.Main.MainActivities.PremiumAccessActivity;
import com.example.neonkeyboardnew.Main.MainActivities.PrivacyActivity;
import com.example.neonkeyboardnew.Main.MainActivities.SplashActivity;
import com.example.neonkeyboardnew.Main.StickerStoreManage.KeyboardStickerStoreActivity;
import com.example.neonkeyboardnew.callendUtil.NeonCallendActivity;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import keyboard.neon.newboard.ime.clip.ClipboardItemView;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Object target;

    public SettingsClickListener(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (caseIndex) {
            case 0: {
                // Same dialog as the main menu's color case, except that builder.e receives a
                // ThemeCallbackHandler for this fragment instead of a GsAdListener.
                KeyPressCustomFragment fragment = (KeyPressCustomFragment) target;

                Intrinsics.checkNotNullParameter(fragment, "this$0");

                androidx.fragment.app.FragmentActivity context = fragment.P();
                n5.d_2 builder = new n5.d_2(context);
                builder.f("Choose Color");
                int colorRes = fragment.m().getColor(R.color.black);
                builder.c.setColorEditTextColor(colorRes);
                builder.c(fragment.m().getColor(R.color.editboxcolor));
                o5.a_2 renderer = com.google.gson.internal.b_2.i(1);
                builder.c.setRenderer(renderer);
                builder.c.setDensity(12);
                builder.d(new NoOpCallback());
                builder.e(new ThemeCallbackHandler(fragment));
                NoOpDialogClickListener listener = new NoOpDialogClickListener();
                builder.a.b("cancel", listener);
                builder.a().show();
                return;
            }
            case 1: {
                AboutUsActivity activity = (AboutUsActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The intent is built from activity.current rather than from the activity itself.
                Intent intent = new Intent(activity.current, PrivacyActivity.class);
                activity.startActivity(intent);
                return;
            }
            case 2: {
                KeyboardApplyActivity activity = (KeyboardApplyActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                com.google.gson.internal.c_2.p(activity);
                return;
            }
            case 3: {
                KeyboardThemePreviewActivity activity = (KeyboardThemePreviewActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.applyPendingTheme();
                return;
            }
            case 4: {
                MainActivity activity = (MainActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, KeyboardStickerStoreActivity.class);
                // The sticker store opens through AdManager.showInterstitialOrNext, unlike the
                // premium screen in case 5, which starts directly.
                AdManager.showInterstitialOrNext(activity, intent);
                return;
            }
            case 5: {
                NeonKeyboardPreviewActivity activity = (NeonKeyboardPreviewActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, PremiumAccessActivity.class);
                activity.startActivity(intent);
                return;
            }
            case 6: {
                CallEndFragment fragment = (CallEndFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The static call-end instance is cleared before leaving, so later code that
                // checks it sees null.
                if (NeonCallendActivity.instance != null) {
                    NeonCallendActivity.instance = null;
                }
                Intent intent = new Intent(fragment.i(), SplashActivity.class);
                // openAct 7 is passed to the splash screen. NEW_TASK with CLEAR_TASK discards the
                // current task, so the splash becomes the root of a new one.
                intent.putExtra("openAct", 7);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                fragment.V(intent);
                return;
            }
            case 7: {
                ContactBlockFragment fragment = (ContactBlockFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                Intent intent = new Intent(Intent.ACTION_SENDTO);
                // The mailto: data with ACTION_SENDTO limits resolution to email apps; the
                // recipient and subject are empty.
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, "");
                intent.putExtra(Intent.EXTRA_SUBJECT, "");
                try {
                    fragment.V(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(fragment.i(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default: {
                // Indices outside 0 to 7 hand the click and view to the static onItemClicked of
                // ClipboardItemView.
                ClipboardItemView.onItemClicked((ClipboardItemView) target, view);
                return;
            }
        }
    }
}
