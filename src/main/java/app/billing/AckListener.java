package app.billing;

import com.android.billingclient.api.BillingResult;

/** Told the result of acknowledging a purchase. */
public interface AckListener {
    void onAcknowledged(BillingResult result);
}
