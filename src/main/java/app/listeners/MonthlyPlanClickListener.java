/*
 * Selects the monthly subscription on the premium screen. It highlights the monthly views, shows
 * the monthly price with the cancel note, and starts the purchase flow.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.view.View;

import app.data.keyboard.KeyboardPrefs;
import com.example.neonkeyboardnew.Main.MainActivities.PremiumAccessActivity;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

public final class MonthlyPlanClickListener implements View.OnClickListener {
    public final PremiumAccessActivity activity;

    public MonthlyPlanClickListener(PremiumAccessActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View view) {
        // priceKey must be set first because launchPurchase is handed this same field.
        activity.priceKey = KeyboardPrefs.monthlySubscriptionId;
        activity.selectPlan(activity.monthLayout, activity.monthText, activity.monthTrialText);
        activity.subscribeHintText.setText(activity.monthlyPrice + activity.getString(R.string.monthly_cancel_any_time));
        activity.launchPurchase(activity.priceKey);
    }
}
