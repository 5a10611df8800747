/*
 * Purchase button for whichever plan is chosen; priceKey is read when the click happens, so it
 * reflects the last plan selected before the tap.
 */
package app.listeners;

import android.view.View;

import com.example.neonkeyboardnew.Main.MainActivities.PremiumAccessActivity;

/** Launches a purchase for the stored priceKey. */
public final class PremiumPlanClickListener implements View.OnClickListener {

    public final PremiumAccessActivity activity;

    public PremiumPlanClickListener(PremiumAccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.launchPurchase(activity.priceKey);
    }
}
