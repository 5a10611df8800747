/*
 * Saves subscription prices reported by a product-details query into preferences, keyed by product
 * id, so other code can read them later. Only the first offer of each product is used, and
 * products that are null, have no offers or have a first offer with no pricing phases are skipped.
 * The yearly subscription id also gets a "billingDuration" entry. All writes go through
 * MyApplication.instance, so that instance must already be set.
 */
package app.callbacks;

import app.billing.ProductDetailsListener;
import app.billing.ProductInfo;
import app.data.keyboard.KeyboardPrefs;

import com.example.neonkeyboardnew.AdManage.MyApplication;

import java.util.ArrayList;
import java.util.Iterator;

import keyboard.neon.newboard.ime.PreferenceManager;

public final class ProductDetailsSaver implements ProductDetailsListener {
    @Override
    public final void onProductDetailsReceived(ArrayList productDetailsList) {
        Iterator<ProductInfo> it = productDetailsList.iterator();
        while (it.hasNext()) {
            ProductInfo productDetails = it.next();
            if (productDetails != null && productDetails.offers.size() > 0 && ((ProductInfo.Offer) productDetails.offers.get(0)).pricing.phases.size() > 0) {
                // A yearly offer stores the price after the first phase and the first phase's duration
                if (productDetails.productId.equals(KeyboardPrefs.yearlySubscriptionId) && ((ProductInfo.Offer) productDetails.offers.get(0)).offerId != null
                        && ((ProductInfo.Offer) productDetails.offers.get(0)).pricing.phases.size() > 1) {
                    PreferenceManager.writeString(MyApplication.instance, productDetails.productId, ((ProductInfo.Phase) ((ProductInfo.Offer) productDetails.offers.get(0)).pricing.phases.get(1)).formattedPrice);
                    PreferenceManager.writeString(MyApplication.instance, "billingDuration", ((ProductInfo.Phase) ((ProductInfo.Offer) productDetails.offers.get(0)).pricing.phases.get(0)).billingPeriod);
                } else {
                    // When the product has only one phase or no offer id, the first phase's price
                    // is stored instead.
                    PreferenceManager.writeString(MyApplication.instance, productDetails.productId, ((ProductInfo.Phase) ((ProductInfo.Offer) productDetails.offers.get(0)).pricing.phases.get(0)).formattedPrice);
                    if (productDetails.productId.equals(KeyboardPrefs.yearlySubscriptionId)) {
                        // The yearly product without a usable introductory phase stores the marker
                        // "TrialNotFound" in place of a billing period.
                        PreferenceManager.writeString(MyApplication.instance, "billingDuration", "TrialNotFound");
                    }
                }
            }
        }
    }
}
