/*
 * Shares one click handler among several screens. caseIndex chooses a branch, and target is cast
 * to the screen type that branch expects, so a mismatched pair throws ClassCastException on click.
 * Branches open a color dialog, mark the normal key effect, apply an app language, go back, apply
 * a theme or keyboard, open settings, or start a web search. Any index outside 0 to 7 hands the
 * click to FlorisBoardIME.
 */
package app.bgimage;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.ads.GsAdListener;
import app.ads3.AdManager;
import app.data.keyboard.KeyboardPrefs;
import app.databinding.EffectFragmentBinding;
import app.screens.ContactBlockFragment;
import app.settings.ui.KeyboardEffectFragment;
import app.prefs.PreferenceHelper;
import app.language.LanguageItem;
import keyboard.theme.adapters.LanguageListAdapter;
import androidx.appcompat.widget.g1;

import com.example.neonkeyboardnew.Main.MainActivities.AppLanguagesActivity;
import com.example.neonkeyboardnew.Main.MainActivities.KeyboardContactActivity;
import com.example.neonkeyboardnew.Main.MainActivities.KeyboardThemePreviewActivity;
import com.example.neonkeyboardnew.Main.MainActivities.MainActivity;
import com.example.neonkeyboardnew.Main.MainActivities.MainSettingActivity;
import com.example.neonkeyboardnew.Main.MainActivities.NeonKeyboardPreviewActivity;
import com.example.neonkeyboardnew.Main.MainActivities.SplashActivity;
import com.example.neonkeyboardnew.callendUtil.NeonCallendActivity;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import java.util.ArrayList;

import keyboard.neon.newboard.ime.PreferenceManager;
import keyboard.neon.newboard.ime.core.FlorisBoardIME;

import kotlin.jvm.internal.Intrinsics;

public final class MainMenuClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Object target;

    public MainMenuClickListener(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (caseIndex) {
            case 0: {
                // Builds a dialog with n5.d_2 using the text "Choose Color", the black and
                // editboxcolor resources, density 12, a NoOpCallback and a GsAdListener on this
                // fragment, then shows it. The listener on the "cancel" entry only reads a static
                // field.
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
                builder.e(new GsAdListener(fragment));
                NoOpDialogClickListener listener = new NoOpDialogClickListener();
                builder.a.b("cancel", listener);
                builder.a().show();
                return;
            }
            case 1: {
                KeyboardEffectFragment fragment = (KeyboardEffectFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // Each access rereads fragment.binding and throws
                // UninitializedPropertyAccessException if it is null, so a null binding fails
                // before any view changes.
                EffectFragmentBinding b = fragment.binding;
                if (b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("effectFragmentBinding");
                }
                // Shows Normal as selected: its text turns white with a checked box, while the
                // animation option is dimmed to darkTxColor and unchecked.
                b.normalEffectText.setTextColor(fragment.P().getColor(R.color.white));
                b = fragment.binding;
                if (b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("effectFragmentBinding");
                }
                b.animationEffectText.setTextColor(fragment.P().getColor(R.color.darkTxColor));
                b = fragment.binding;
                if (b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("effectFragmentBinding");
                }
                b.normalEffectCheck.setImageResource(R.drawable.ic_check_squre);
                b = fragment.binding;
                if (b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("effectFragmentBinding");
                }
                b.animationEffectCheck.setImageResource(R.drawable.ic_uncheck_squre);
                // savedIndex is reloaded from "KeyboardSpeedaAnimation" (20 when unset) before the
                // delayed task is posted.
                fragment.savedIndex = PreferenceManager.readInteger(fragment.g(), "KeyboardSpeedaAnimation", 20);

                Handler cursorTimer = new Handler(Looper.getMainLooper());
                Runnable cursorTask = new g1(4, fragment);
                // g1(4, fragment) runs on the main thread one second later, after "effect_enable"
                // below has already been written as "Normal".
                cursorTimer.postDelayed(cursorTask, 1000L);
                PreferenceManager.writeString(fragment.g(), "effect_enable", "Normal");
                return;
            }
            case 2: {
                AppLanguagesActivity activity = (AppLanguagesActivity) target;
                // When isInitialized is false, the language is not saved or applied and the
                // activity stays open, but the success toast below still shows.
                if (activity.isInitialized) {
                    LanguageListAdapter adapter = activity.adapter;
                    Intrinsics.checkNotNull(adapter);
                    // Both reads use the same adapter; a selectedPosition outside the list throws
                    // IndexOutOfBoundsException.
                    ArrayList<LanguageItem> languages = adapter.languages;
                    adapter = activity.adapter;
                    Intrinsics.checkNotNull(adapter);
                    // The adapter's selectedPosition picks the language from its list, and its code
                    // is stored under "AppLanguageCode".
                    String language = languages.get(adapter.selectedPosition).code;
                    Context context = activity.getApplicationContext();

                    PreferenceHelper.writeString(context, "AppLanguageCode", language);
                    SplashActivity.setAppLocale(activity, language);
                    // Clearing the flag makes a second click skip saving and applying.
                    activity.isInitialized = false;
                    // The language is chosen, so the splash no longer asks for it in this process.
                    KeyboardPrefs.askLanguageOnStart = false;

                    activity.finish();
                }
                Toast.makeText(activity, R.string.app_language_applied_successfully, Toast.LENGTH_SHORT).show();
                return;
            }
            case 3: {
                KeyboardContactActivity activity = (KeyboardContactActivity) target;
                activity.onBackPressed();
                return;
            }
            case 4: {
                KeyboardThemePreviewActivity activity = (KeyboardThemePreviewActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.applyPendingTheme();
                return;
            }
            case 5: {
                MainActivity activity = (MainActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, MainSettingActivity.class);
                // The settings intent goes to AdManager.showInterstitialOrNext rather than to
                // startActivity.
                AdManager.showInterstitialOrNext(activity, intent);
                return;
            }
            case 6: {
                NeonKeyboardPreviewActivity activity = (NeonKeyboardPreviewActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.applyKeyboard();
                return;
            }
            case 7: {
                ContactBlockFragment fragment = (ContactBlockFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                try {
                    NeonCallendActivity callActivity = NeonCallendActivity.instance;
                    // Starts a web search with an empty query through V. If no activity handles
                    // it, the catch instead opens a search page URL with an encoded empty query
                    // through ACTION_VIEW.
                    Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
                    intent.putExtra("query", "");
                    fragment.V(intent);
                    Log.e("WebSearch", "Unexpected");
                } catch (ActivityNotFoundException e) {
                    NeonCallendActivity callActivity = NeonCallendActivity.instance;
                    fragment.V(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(new StringBuilder().append("https://www.google.com/search?q=")
                                    .append(Uri.encode("")).toString())));
                } catch (Exception e) {
                    // Other exceptions from the first attempt are only logged; a failure inside
                    // the fallback is not caught here.
                    Log.e("WebSearch", "Unexpected error occurred.", e);
                }
                return;
            }
            default: {
                // Any index outside 0 to 7 lands here, passing both the IME and the clicked view
                // to its static onViewClicked.
                FlorisBoardIME ime = (FlorisBoardIME) target;
                FlorisBoardIME.onViewClicked(ime, view);
                return;
            }
        }
    }
}
