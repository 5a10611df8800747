/*
 * Click listener that closes the dialog it was built with; StoreItemClickListener attaches it to
 * the dialog's close button.
 */
package app.ads2;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
