/*
 * Reacts to the billing connection's setup result. On success it first queries owned
 * subscriptions, whose result goes to a ResultHandlerAdapter that reads this listener's
 * application field. It then requests subscription product details for every id in the
 * application's keyboardNames and hands the results to ProductDetailsSaver. On disconnection it
 * schedules an ActivityActionRunnable built from this listener on the main thread.
 */
package app.callbacks;

import app.billing.BillingConnection;
import app.billing.ProductQuery;
import app.billing.PurchaseQuery;
import app.compat.ActivityActionRunnable;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.example.neonkeyboardnew.AdManage.MyApplication;

import java.util.ArrayList;

public final class BillingSetupListener implements BillingClientStateListener {
    public final MyApplication application;

    public BillingSetupListener(MyApplication App) {
        this.application = App;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // Response code 0 is the billing library's OK code. Any other code does nothing at all: no
        // query is made and no preference or broadcast changes.
        if (billingResult.getResponseCode() == 0) {
            BillingConnection billingClient = this.application.adLoader;
            PurchaseQuery.Builder purchaseQueryBuilder = new PurchaseQuery.Builder();
            purchaseQueryBuilder.productType = "subs";
            // The adapter is given this listener rather than the application, and it casts its
            // target back to BillingSetupListener in onQueryPurchases.
            billingClient.queryPurchases(new PurchaseQuery(purchaseQueryBuilder), new ResultHandlerAdapter(this));
            MyApplication myApplication = this.application;
            ArrayList arrayList = new ArrayList<>();
            // Each entry is sent as a product of type "subs". For example, two names give a
            // product list of two subscription products.
            for (String productId : myApplication.keyboardNames) {
                ProductQuery.Product.Builder productBuilder = new ProductQuery.Product.Builder();
                productBuilder.productId = productId;
                productBuilder.productType = "subs";
                arrayList.add(productBuilder.build());
            }
            ProductQuery.Builder productQueryBuilder = new ProductQuery.Builder();
            productQueryBuilder.setProductList(arrayList);
            ProductQuery productQuery = new ProductQuery(productQueryBuilder);
            myApplication.adLoader.queryProductDetails(productQuery, new ProductDetailsSaver());
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        // The runnable is posted to the main looper and runs 2000 ms after the disconnect
        // callback.
        new Handler(Looper.getMainLooper()).postDelayed(new ActivityActionRunnable(4, this), 2000L);
    }
}
