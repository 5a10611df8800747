/*
 * Dialog button listener whose onClick ignores both the dialog and the button index and only reads
 * a static constant, so it triggers no action of its own.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.CBgColorActivity;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = CBgColorActivity.DEFAULT_INDEX;
    }
}
