/*
 * Buys the yearly plan in one tap: it stores the yearly subscription id in priceKey, highlights
 * the year layout and texts, refreshes the trial text, then launches the purchase with that key.
 */
package app.listeners;

import android.view.View;

import app.data.keyboard.KeyboardPrefs;

import com.example.neonkeyboardnew.Main.MainActivities.PremiumAccessActivity;

public final class PremiumPurchaseClickListener implements View.OnClickListener {

    public final PremiumAccessActivity activity;

    public PremiumPurchaseClickListener(PremiumAccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // priceKey must be set first because launchPurchase below reads it, and so do later clicks
        // handled by PremiumPlanClickListener.
        activity.priceKey = KeyboardPrefs.yearlySubscriptionId;
        activity.selectPlan(activity.yearLayout, activity.yearText, activity.yearTrialText);
        activity.updateTrialText();
        activity.launchPurchase(activity.priceKey);
    }
}
