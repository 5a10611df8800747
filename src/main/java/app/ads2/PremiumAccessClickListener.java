/*
 * Click listener for the premium button of the locked-item dialog. It opens PremiumAccessActivity
 * from the adapter's activity and then dismisses the dialog, so the dialog is already closed when
 * the user returns to the list.
 */
package app.ads2;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.example.neonkeyboardnew.Main.MainActivities.PremiumAccessActivity;

public final class PremiumAccessClickListener implements View.OnClickListener {
    public final UnsplashInsideAdapter adapter;
    public final Dialog dialog;

    public PremiumAccessClickListener(UnsplashInsideAdapter adapter, Dialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.adapter.activity.startActivity(new Intent(this.adapter.activity, PremiumAccessActivity.class));
        this.dialog.dismiss();
    }
}
