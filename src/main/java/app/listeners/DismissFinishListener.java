/*
 * When the attached view is clicked, closes the contact permission dialog and then finishes its
 * activity.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.example.neonkeyboardnew.Main.MainActivities.ContactPermissionActivity;

public final class DismissFinishListener implements View.OnClickListener {
    public final ContactPermissionActivity activity;
    public final Dialog dialog;

    public DismissFinishListener(ContactPermissionActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissing before finish keeps the dialog's window from outliving the activity that owns
        // it.
        dialog.dismiss();
        activity.finish();
    }
}
