/*
 * Dialog click listener that ignores every click and every which value passed to it.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class NoOpDialogClickListener2 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Nothing to do.
    }
}
