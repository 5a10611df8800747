/*
 * Handles the premium option in the locked-item dialog built by StoreItemClickListener: starts
 * PremiumAccessActivity from the adapter's activity, then dismisses that dialog.
 */
package app.ads2;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.example.neonkeyboardnew.Main.MainActivities.PremiumAccessActivity;

public final class PremiumAccessClickListener2 implements View.OnClickListener {
    public final BackgroundStoreAdapter adapter;
    public final Dialog dialog;

    public PremiumAccessClickListener2(BackgroundStoreAdapter backgroundStoreAdapter, Dialog dialog) {
        this.adapter = backgroundStoreAdapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.adapter.activity.startActivity(new Intent(this.adapter.activity, PremiumAccessActivity.class));
        this.dialog.dismiss();
    }
}
