/*
 * Dialog button handler that takes a Context from the dialog and asks TelecomManager for the
 * blocked-numbers intent, then starts it.
 */
package app.screens;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.telecom.TelecomManager;

/** "Block" in the call-end block dialog: opens the system's blocked-numbers screen. */
public final class BlockContactListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The cast assumes the DialogInterface is a Dialog, which is what gives access to its
        // Context.
        Context context = ((Dialog) dialogInterface).getContext();
        TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        try {
            context.startActivity(telecomManager.createManageBlockedNumbersIntent());
        } catch (ActivityNotFoundException | SecurityException e) {
            e.printStackTrace();
        }
    }
}
