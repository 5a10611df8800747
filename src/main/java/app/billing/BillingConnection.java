/*
 * Wraps one BillingClient and turns the app's own query, request and listener types into Play
 * Billing parameters and back. The constructor builds the client with the purchases-updated
 * listener and pending purchases enabled for one-time products. startConnection has to bring the
 * client to the ready state that isReady reports before the queries, acknowledge and
 * launchBillingFlow can be served. Product details come back as ProductInfo, whose details field
 * and one offer's token are what launchBillingFlow passes back to Play.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Collections;

/** The app's connection to Google Play Billing: each call is handed on to a BillingClient. */
public final class BillingConnection {
    public final BillingClient client;

    public BillingConnection(Context context, PurchasesUpdatedListener listener) {
        // This listener, not launchBillingFlow's return value, receives the purchases a billing
        // flow produces.
        this.client = BillingClient.newBuilder(context).setListener(listener)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build();
    }

    public boolean isReady() {
        return client.isReady();
    }

    public void startConnection(BillingClientStateListener listener) {
        client.startConnection(listener);
    }

    public void queryPurchases(PurchaseQuery query, PurchasesQueryListener listener) {
        // The method reference adapts the library's response callback to PurchasesQueryListener,
        // passing the BillingResult and purchase list through unchanged.
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(query.productType).build(),
                listener::onQueryPurchases);
    }

    public void queryProductDetails(ProductQuery query, ProductDetailsListener listener) {
        // Each ProductQuery.Product becomes a library Product with the same id and type, in list
        // order.
        ArrayList<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (ProductQuery.Product product : query.productList) {
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(product.productId)
                    .setProductType(product.productType).build());
        }
        client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                (result, detailsList) -> {
                    // Each returned ProductDetails is wrapped as a ProductInfo in the library's
                    // order. The BillingResult is not passed on, so the listener only learns which
                    // details arrived, not why any are absent.
                    ArrayList<ProductInfo> infos = new ArrayList<>();
                    for (ProductDetails details : detailsList) {
                        infos.add(new ProductInfo(details));
                    }
                    listener.onProductDetailsReceived(infos);
                });
    }

    public void acknowledge(AckRequest request, AckListener listener) {
        // The token names the purchase; the listener gets the library's BillingResult as is.
        client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(request.purchaseToken).build(),
                listener::onAcknowledged);
    }

    /** Opens Play's purchase screen for one offer of the product; the answer reaches the purchases-updated listener. */
    public BillingResult launchBillingFlow(Activity activity, ProductInfo product, String offerToken) {
        // offerToken is expected to be the offerToken of one of product's ProductInfo.Offer
        // entries, since Play ties the offer to these product details.
        BillingFlowParams.ProductDetailsParams params = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(product.details).setOfferToken(offerToken).build();
        // This result only tells whether the purchase screen could be opened.
        return client.launchBillingFlow(activity,
                BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(params)).build());
    }
}
