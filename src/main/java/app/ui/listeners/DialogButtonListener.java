/*
 * Dialog button handler whose behaviour is fixed by its action code: codes 0 and 1 leave the
 * dialog as it is, and any other code dismisses it.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int action;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (action) {
            case 0:
            case 1:
                break;
            default:
                dialogInterface.dismiss();
                break;
        }
    }

    public DialogButtonListener(int action) {
        this.action = action;
    }
}
