/*
 * Runs one of eight screen actions on a click: the integer type picks a case and target holds the
 * screen object that case works on. Each case first casts target to the class it expects, so a
 * type paired with the wrong kind of target fails with a ClassCastException only when the view is
 * clicked. Types 0 to 6 have their own cases and every other value falls to the default, which
 * shows a contact-block dialog. Some cases update views in a fragment's binding and store the
 * choice through PreferenceManager, others start an activity directly or through AdManager, and
 * the rest call one method on the target screen.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.g1;

import app.ads3.AdManager;
import app.data.keyboard.KeyboardPrefs;
import app.databinding.EffectFragmentBinding;
import app.databinding.KeyPressFragmentBinding;
import app.screens.BlockContactListener;
import app.screens.ContactBlockFragment;
import app.settings.ui.KeyboardEffectFragment;
import app.settings.ui.KeypressFragment;
import templates.KeyboardTemplateTheme;
import model.ThemeItem;

import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.CBgColorActivity;
import com.example.neonkeyboardnew.Fragments.MyCreationActivity;
import com.example.neonkeyboardnew.Main.MainActivities.KeyboardThemePreviewActivity;
import com.example.neonkeyboardnew.Main.MainActivities.MainActivity;
import com.example.neonkeyboardnew.Main.MainActivities.NeonKeyboardPreviewActivity;
import com.example.neonkeyboardnew.Main.MainActivities.SplashActivity;
import com.example.neonkeyboardnew.callendUtil.NeonCallendActivity;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import java.util.ArrayList;

import keyboard.neon.newboard.ime.PreferenceManager;

import kotlin.jvm.internal.Intrinsics;

/** Click listener that runs one of several screen actions, chosen by {@code type}. */
public final class ActionClickListener implements android.view.View.OnClickListener {

    /**
     * Selects the case in onClick: 0 to 6 each have their own branch, and any other value,
     * negative ones included, runs the default branch.
     */
    public final int type;
    /**
     * Object the chosen case acts on. Its runtime class must match the cast in that case, for
     * example CBgColorActivity for type 0 and ContactBlockFragment for the default.
     */
    public final Object target;

    /**
     * Stores both values without any checks, so a mismatched pair is only detected when the view
     * is clicked.
     */
    public ActionClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        // Each case ends in return, so one click runs the work of one case only.
        switch (type) {
            case 0: {
        CBgColorActivity cBgColorActivityTarget = (CBgColorActivity) this.target;
        int defaultIndex = CBgColorActivity.DEFAULT_INDEX;
        // checkNotNullParameter throws a NullPointerException if the cast target is null, which
        // stops the case before any work; the quoted name only goes into the exception message.
        Intrinsics.checkNotNullParameter(cBgColorActivityTarget, "this$0");
        // Passes the activity to c_2.p; this branch does nothing else.
        com.google.gson.internal.c_2.p(cBgColorActivityTarget);
    }


            return;
            case 1: {
        // Select the "Inverse" effect
        KeyboardEffectFragment keyboardEffectFragmentTarget = (KeyboardEffectFragment) this.target;
        int requestCode = KeyboardEffectFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(keyboardEffectFragmentTarget, "this$0");
        // The binding is read again before each step below. If it is null at any point,
        // throwUninitializedPropertyAccessException throws right there, and any views already
        // changed in earlier steps keep their new state.
        EffectFragmentBinding effectFragmentBinding = keyboardEffectFragmentTarget.binding;
        if (effectFragmentBinding != null) {
            // The chosen row gets white text and a checked box while the other row gets
            // darkTxColor and an unchecked box, so after this click the two rows show opposite
            // states.
            effectFragmentBinding.inverseText.setTextColor(keyboardEffectFragmentTarget.requireActivity().getColor(R.color.white));
            EffectFragmentBinding effectFragmentBinding2 = keyboardEffectFragmentTarget.binding;
            if (effectFragmentBinding2 != null) {
                effectFragmentBinding2.otherEffectText.setTextColor(keyboardEffectFragmentTarget.requireActivity().getColor(R.color.darkTxColor));
                EffectFragmentBinding effectFragmentBinding3 = keyboardEffectFragmentTarget.binding;
                if (effectFragmentBinding3 != null) {
                    effectFragmentBinding3.inverseCheck.setImageResource(R.drawable.ic_check_squre);
                    EffectFragmentBinding effectFragmentBinding4 = keyboardEffectFragmentTarget.binding;
                    if (effectFragmentBinding4 != null) {
                        effectFragmentBinding4.otherEffectCheck.setImageResource(R.drawable.ic_uncheck_squre);
                        // Loads the value stored under KeyboardSpeedaAnimation into savedIndex,
                        // with 20 as the default when nothing is stored, before the delayed task
                        // is posted.
                        keyboardEffectFragmentTarget.savedIndex = PreferenceManager.readInteger(keyboardEffectFragmentTarget.getContext(), "KeyboardSpeedaAnimation", 20);
                        // Posts a g1 built with the fragment to the main looper, to run 1000 ms
                        // (one second) later; the effect choice below is written right after
                        // posting, without waiting for that delay.
                        new Handler(Looper.getMainLooper()).postDelayed(new g1(4, keyboardEffectFragmentTarget), 1000);
                        // Records Inverse as the value of effect_enable.
                        PreferenceManager.writeString(keyboardEffectFragmentTarget.getContext(), "effect_enable", "Inverse");
                    } else {
                        // The Kotlin helper throws UninitializedPropertyAccessException naming the
                        // binding; the throw null after it is never reached and only marks the
                        // branch as ending.
                        Intrinsics.throwUninitializedPropertyAccessException("effectFragmentBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("effectFragmentBinding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("effectFragmentBinding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("effectFragmentBinding");
            throw null;
        }
    }


            return;
            case 2: {
            // Toggle the key border and show or hide its options
            KeypressFragment keypressFragmentTarget = (KeypressFragment) this.target;
            int defaultFlag = KeypressFragment.DEFAULT_FLAG;
            Intrinsics.checkNotNullParameter(keypressFragmentTarget, "this$0");
            // showStroke holds the current border state: true turns into false and hides the
            // settings, false turns into true and shows them.
            if (keypressFragmentTarget.showStroke) {
                keypressFragmentTarget.showStroke = false;
                KeyPressFragmentBinding keyPressFragmentBinding = keypressFragmentTarget.binding;
                if (keyPressFragmentBinding != null) {
                    keyPressFragmentBinding.borderToggle.setImageResource(R.drawable.ic_tgloff);
                    KeyPressFragmentBinding keyPressFragmentBinding2 = keypressFragmentTarget.binding;
                    if (keyPressFragmentBinding2 != null) {
                        // Only borderSettingsLayout is hidden here; the color, width and style
                        // rows are not touched in this branch and are set visible again in the
                        // other one.
                        keyPressFragmentBinding2.borderSettingsLayout.setVisibility(View.GONE);
                        // keyIsBorderGone is stored as the opposite of showStroke: true here,
                        // while showStroke has just become false.
                        PreferenceManager.writeBoolean(keypressFragmentTarget.getContext(), KeyboardPrefs.keyIsBorderGone, true);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("keypressfragmentActivityBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("keypressfragmentActivityBinding");
                    throw null;
                }
            } else {
                // Turning the border on shows the settings layout and all three option rows, then
                // stores keyIsBorderGone as false.
                keypressFragmentTarget.showStroke = true;
                KeyPressFragmentBinding keyPressFragmentBinding3 = keypressFragmentTarget.binding;
                if (keyPressFragmentBinding3 != null) {
                    keyPressFragmentBinding3.borderToggle.setImageResource(R.drawable.ic_tglon);
                    KeyPressFragmentBinding keyPressFragmentBinding4 = keypressFragmentTarget.binding;
                    if (keyPressFragmentBinding4 != null) {
                        keyPressFragmentBinding4.borderSettingsLayout.setVisibility(View.VISIBLE);
                        KeyPressFragmentBinding keyPressFragmentBinding5 = keypressFragmentTarget.binding;
                        if (keyPressFragmentBinding5 != null) {
                            keyPressFragmentBinding5.borderColorLayout.setVisibility(View.VISIBLE);
                            KeyPressFragmentBinding keyPressFragmentBinding6 = keypressFragmentTarget.binding;
                            if (keyPressFragmentBinding6 != null) {
                                keyPressFragmentBinding6.borderWidthLayout.setVisibility(View.VISIBLE);
                                KeyPressFragmentBinding keyPressFragmentBinding7 = keypressFragmentTarget.binding;
                                if (keyPressFragmentBinding7 != null) {
                                    keyPressFragmentBinding7.borderStyleLayout.setVisibility(View.VISIBLE);
                                    // Stores false, keeping keyIsBorderGone the opposite of
                                    // showStroke.
                                    PreferenceManager.writeBoolean(keypressFragmentTarget.getContext(), KeyboardPrefs.keyIsBorderGone, false);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("keypressfragmentActivityBinding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("keypressfragmentActivityBinding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("keypressfragmentActivityBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("keypressfragmentActivityBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("keypressfragmentActivityBinding");
                    throw null;
                }
            }
            // Runs after either branch finishes; when a binding read throws, this refresh is
            // skipped.
            keypressFragmentTarget.refreshKeyboard();
    }

            return;
            case 3: {
                KeyboardThemePreviewActivity keyboardThemePreviewActivityTarget = (KeyboardThemePreviewActivity) this.target;
                ArrayList<ThemeItem> arrayList = KeyboardThemePreviewActivity.keyboardTempList;
                Intrinsics.checkNotNullParameter(keyboardThemePreviewActivityTarget, "this$0");
                // Calls editCustomKeyboard on the preview activity; that method does the rest of
                // the work.
                keyboardThemePreviewActivityTarget.editCustomKeyboard();
            }
            return;
            case 4: {
                MainActivity mainActivity = (MainActivity) this.target;
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // The Intent for MyCreationActivity goes to AdManager.showInterstitialOrNext
                // instead of startActivity, so the launch happens through the ad manager.
                AdManager.showInterstitialOrNext(mainActivity, new Intent(mainActivity, MyCreationActivity.class));
            }
            return;
            case 5: {
                NeonKeyboardPreviewActivity neonKeyboardPreviewActivityTarget = (NeonKeyboardPreviewActivity) this.target;
                ArrayList<KeyboardTemplateTheme> arrayList2 = NeonKeyboardPreviewActivity.neonThemes;
                Intrinsics.checkNotNullParameter(neonKeyboardPreviewActivityTarget, "this$0");
                neonKeyboardPreviewActivityTarget.applyKeyboard();
            }
            return;
            case 6: {
                NeonCallendActivity neonCallendActivityTarget = (NeonCallendActivity) this.target;
                NeonCallendActivity neonCallendActivity = NeonCallendActivity.instance;
                Intrinsics.checkNotNullParameter(neonCallendActivityTarget, "this$0");
                // Clears the static instance reference before the restart, so code that reads it
                // afterwards gets null.
                if (NeonCallendActivity.instance != null) {
                    NeonCallendActivity.instance = null;
                }
                // The Intent is built on the application context, while startActivity is still
                // called on the activity.
                Intent intent = new Intent(neonCallendActivityTarget.getApplicationContext(), SplashActivity.class);
                // FLAG_ACTIVITY_NEW_TASK with FLAG_ACTIVITY_CLEAR_TASK removes the activities
                // already in the task, so SplashActivity starts as the only screen and Back does
                // not return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                neonCallendActivityTarget.startActivity(intent);
            }
            return;
            default: {
            // Default branch for every type other than 0 to 6, so target must be a
            // ContactBlockFragment here.
            ContactBlockFragment contactBlockFragmentTarget = (ContactBlockFragment) this.target;
            int flagValue = ContactBlockFragment.flagValue;
            Intrinsics.checkNotNullParameter(contactBlockFragmentTarget, "this$0");
            // The dialog is built on the fragment's current context and shown at once, with no
            // state kept in this listener.
            AlertDialog.Builder builder = new AlertDialog.Builder(contactBlockFragmentTarget.getContext());
            NeonCallendActivity neonCallendActivity2 = NeonCallendActivity.instance;
            builder.setTitle("Block  ?");
            builder.setMessage("You won't receive any calls or messages from this contact from now on.");
            builder.setCancelable(true);
            // Block runs a new BlockContactListener and Cancel runs DialogButtonListener type 2;
            // setCancelable(true) also lets Back or an outside tap close the dialog without
            // calling either button.
            builder.setPositiveButton("Block", new BlockContactListener());
            builder.setNegativeButton("Cancel", new DialogButtonListener(2));
            builder.create().show();
        }
            return;
        }
    }
}
