/*
 * Handles a dialog button according to an action id. Id 0 opens the premium access screen from a
 * font fragment. Any other id clears the main activity's "permissionDialogOpen" flag and rechecks
 * the phone permission. The dialog is dismissed after the action in both cases.
 */
package app.bgimage;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.example.neonkeyboardnew.Main.MainActivities.MainActivity;
import com.example.neonkeyboardnew.Main.MainActivities.PremiumAccessActivity;
import keyboard.neon.newboard.ime.PreferenceManager;
import host.HostFragment;

public final class PermissionDialogClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object owner;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        switch (this.actionId) {
            case 0: {
                // The owner must be a FontFragment here; the intent is built from its g() and
                // passed to its V().
                HostFragment fragment = (FontFragment) this.owner;
                fragment.V(new Intent(fragment.g(), PremiumAccessActivity.class));
                dialog.dismiss();
                return;
            }
            default: {
                MainActivity mainActivity = (MainActivity) this.owner;
                // The flag is cleared before checkPhonePermission is called.
                PreferenceManager.writeBoolean(mainActivity, "permissionDialogOpen", false);
                mainActivity.checkPhonePermission();
                dialog.dismiss();
                return;
            }
        }
    }

    /**
     * Arguments arrive as owner, dialog, then action id, which differs from the order of the
     * fields.
     */
    public PermissionDialogClickListener(Object obj, Dialog dialog, int i) {
        this.actionId = i;
        this.owner = obj;
        this.dialog = dialog;
    }
}
