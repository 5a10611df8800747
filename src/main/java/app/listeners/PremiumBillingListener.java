package app.listeners;

import app.billing.BillingListener;

import com.example.neonkeyboardnew.Main.MainActivities.PremiumAccessActivity;

public final class PremiumBillingListener implements BillingListener {

    public final PremiumAccessActivity activity;

    public PremiumBillingListener(PremiumAccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBillingSetupFinished(com.android.billingclient.api.a_2 billingResult) {
        // The setup result is not acted upon here.
    }

    /** Reconnects billing with a fresh listener. */
    @Override
    public final void retryConnection() {
        // Each retry builds a new listener for the same activity, and that listener can retry
        // again.
        activity.billingClient.N0(new PremiumBillingListener(activity));
    }
}
