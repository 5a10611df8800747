/*
 * Dialog click listener that only reads KeyPressCustomFragment.defaultCode and does nothing else.
 */
package app.bgimage;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int code = KeyPressCustomFragment.defaultCode;
    }
}
