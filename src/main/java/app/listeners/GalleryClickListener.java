/*
 * Handles clicks for three different screens, chosen by type. Type 0 closes a bottom sheet and the
 * app's activities. Type 1 selects the call-later option on the call end fragment and hides the
 * soft keyboard. Any other type forwards to the input method service's quick action handler. The
 * owner and payload are cast per type, so each caller must pass the matching pair.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import app.screens.SecondCallEndFragment;
import com.example.neonkeyboardnew.Main.MainActivities.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import keyboard.neon.newboard.ime.core.FlorisBoardIME;

public final class GalleryClickListener implements View.OnClickListener {
    public final int type;
    public final androidx.lifecycle.LifecycleOwner owner;
    public final Object payload;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                {
                    BottomSheetDialog dialog = (BottomSheetDialog) this.owner;
                    Activity activity = (MainActivity) this.payload;
                    dialog.dismiss();
                    // finishAffinity finishes this activity and every activity below it in the
                    // task that shares its affinity.
                    activity.finishAffinity();
                    return;
                }
            case 1:
                {
                    SecondCallEndFragment fragment = (SecondCallEndFragment) this.owner;
                    InputMethodManager inputMethodManager = (InputMethodManager) this.payload;
                    ImageView selectCallLater = fragment.binding.selectCallLater;
                    ImageView sendCallLaterText = fragment.binding.sendCallLaterText;
                    fragment.updateSelection(selectCallLater, sendCallLaterText);
                    // The edit text's window token tells the input method which window to hide the
                    // keyboard for. Flag 0 adds no condition, so the keyboard is hidden however it
                    // was shown.
                    inputMethodManager.hideSoftInputFromWindow(fragment.binding.messageEditText.getWindowToken(), 0);
                    return;
                }
            default:
                FlorisBoardIME.onQuickActionClick(
                        (FlorisBoardIME) this.owner,
                        (kotlin.jvm.internal.Ref.BooleanRef) this.payload,
                        view
                );
                return;
        }
    }

    public GalleryClickListener(androidx.lifecycle.LifecycleOwner owner, Object payload, int type) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }
}
