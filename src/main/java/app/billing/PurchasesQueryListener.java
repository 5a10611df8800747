package app.billing;

import com.android.billingclient.api.BillingResult;

import java.util.List;

/** Told the purchases the user owns. */
public interface PurchasesQueryListener {
    void onQueryPurchases(BillingResult result, List list);
}
