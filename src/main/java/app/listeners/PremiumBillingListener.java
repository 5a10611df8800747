/*
 * Keeps the premium screen's billing connection alive. A finished setup is ignored. Each
 * disconnect calls startConnection on the activity's billingClient with a new instance of this
 * listener, which then handles the next disconnect in the same way.
 */
package app.listeners;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import com.example.neonkeyboardnew.Main.MainActivities.PremiumAccessActivity;

public final class PremiumBillingListener implements BillingClientStateListener {

    public final PremiumAccessActivity activity;

    public PremiumBillingListener(PremiumAccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // The setup result is not acted upon here.
    }

    /** Reconnects billing with a fresh listener. */
    @Override
    public final void onBillingServiceDisconnected() {
        activity.billingClient.startConnection(new PremiumBillingListener(activity));
    }
}
