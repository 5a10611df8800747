package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;

import kotlin.jvm.internal.Ref;
import keyboard.neon.newboard.ime.core.FlorisBoardIME;

/**
 * Mode 0 closes the dialog and finishes the activity; any other mode forwards
 * the click to the keyboard service.
 */
public final class DialogDismissOrImeClickListener implements View.OnClickListener {

    /**
     * Decides how target and payload are cast. A pair of the wrong types throws ClassCastException
     * on click.
     */
    public final int mode;
    /** The dialog in mode 0, the keyboard service otherwise. */
    public final KeyEvent.Callback target;
    /** The activity in mode 0, the service's extra argument otherwise. */
    public final Object payload;

    public DialogDismissOrImeClickListener(KeyEvent.Callback target, Object payload, int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                Dialog dialog = (Dialog) target;
                Activity activity = (Activity) payload;
                // The dialog is dismissed before the activity finishes, so it is not left attached
                // to a finishing window.
                dialog.dismiss();
                activity.finish();
                return;
            }
            default:
                FlorisBoardIME.handleViewClick((FlorisBoardIME) target, (Ref.BooleanRef) payload, v);
                return;
        }
    }
}
