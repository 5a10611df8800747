package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

/** The OK button of a hint dialog (kind 9: the text-art "added" hint): it closes the dialog. */
public final class DialogActionClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogActionClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
