/*
 * Copies the parts of a Play Billing ProductDetails the app uses into plain fields at
 * construction: the product id and, for each subscription offer, its id, token and pricing phases
 * as formatted price and billing period. The ProductDetails itself is kept in details because
 * BillingConnection.launchBillingFlow passes it back to Play.
 */
package app.billing;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.List;

/** A product's details as the app reads them: its subscription offers and their pricing phases. */
public final class ProductInfo {
    public final ProductDetails details;
    public final String productId;
    public final ArrayList<Offer> offers = new ArrayList<>();

    public ProductInfo(ProductDetails details) {
        this.details = details;
        this.productId = details.getProductId();
        List<ProductDetails.SubscriptionOfferDetails> offerDetails = details.getSubscriptionOfferDetails();
        // Products without subscription offers (one-time products) return null here, so their
        // offers list stays empty.
        if (offerDetails != null) {
            for (ProductDetails.SubscriptionOfferDetails offer : offerDetails) {
                offers.add(new Offer(offer));
            }
        }
    }

    public static final class Offer {
        public final String offerId, offerToken;
        public final Pricing pricing = new Pricing();

        Offer(ProductDetails.SubscriptionOfferDetails offer) {
            this.offerId = offer.getOfferId();
            this.offerToken = offer.getOfferToken();
            // Phases keep Play's order; for example, a free week followed by a monthly price gives
            // two Phase entries, ("Free", "P1W") then ("$4.99", "P1M").
            for (ProductDetails.PricingPhase phase : offer.getPricingPhases().getPricingPhaseList()) {
                pricing.phases.add(new Phase(phase.getFormattedPrice(), phase.getBillingPeriod()));
            }
        }
    }

    public static final class Pricing {
        public final ArrayList<Phase> phases = new ArrayList<>();
    }

    public static final class Phase {
        public final String formattedPrice, billingPeriod;

        Phase(String formattedPrice, String billingPeriod) {
            this.formattedPrice = formattedPrice;
            this.billingPeriod = billingPeriod;
        }
    }
}
