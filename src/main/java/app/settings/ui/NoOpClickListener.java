/*
 * A dialog button listener that does nothing. ColorItemClickListener uses it for the picker's
 * cancel button, which just closes the dialog.
 */
package app.settings.ui;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
