/*
 * Shows a subscription screen with a monthly and a yearly plan, filling the plan labels from
 * prices cached in preferences and a stored trial duration. onCreate binds every view, opens a
 * billing connection backed by a PurchaseHandler, marks the yearly plan as selected and attaches
 * click listeners, each of which is handed this activity. onResume queries owned subscriptions
 * every time the screen comes back. launchPurchase looks up a product and starts the billing flow,
 * and acknowledgePurchase acknowledges a purchase that is not yet acknowledged.
 */
package com.example.neonkeyboardnew.Main.MainActivities;

import app.billing.AckRequest;
import app.billing.BillingConnection;
import app.billing.ProductDetailsListener;
import app.billing.ProductInfo;
import app.billing.ProductQuery;
import app.billing.PurchaseQuery;
import app.ads3.AdManager;
import app.data.db.NeonBaseActivity;
import app.data.keyboard.KeyboardPrefs;
import app.listeners.GradientLayoutListener;
import app.listeners.MonthlyPlanClickListener;
import app.listeners.PremiumBackClickListener;
import app.listeners.PremiumBillingListener;
import app.listeners.PremiumPlanClickListener;
import app.listeners.PremiumPrivacyClickListener;
import app.listeners.PremiumPurchaseClickListener;
import app.listeners.PurchaseAcknowledgeListener;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import java.util.ArrayList;

import keyboard.neon.newboard.ime.PreferenceManager;

import app.settings.ui.PurchaseHandler;
import app.settings.ui.PurchaseQueryListener;

public class PremiumAccessActivity extends NeonBaseActivity{
    public LinearLayout monthLayout, yearLayout;
    public ImageView btnClose;
    public TextView subscribeText, privacyText, yearlyText, monthlyText, monthText, yearText, monthTrialText, yearTrialText, subscribeHintText, mainPremiumText;
    public RelativeLayout subscribeLayout;
    /**
     * Both prices start empty and are replaced in onCreate; priceKey starts as the yearly
     * subscription id, matching the plan that onCreate selects.
     */
    public String yearlyPrice = "", monthlyPrice = "", priceKey = KeyboardPrefs.yearlySubscriptionId;

    public BillingConnection billingClient;
    public final static int DEFAULT_FLAG = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.premium_activity);

        btnClose = findViewById(R.id.btn_close);
        monthlyText = findViewById(R.id.tx_monthly);
        yearlyText = findViewById(R.id.tx_yearly);
        monthLayout = findViewById(R.id.ly_month);
        yearLayout = findViewById(R.id.ly_year);
        monthText = findViewById(R.id.tx_month);
        yearText = findViewById(R.id.tx_year);
        monthTrialText = findViewById(R.id.tx_monthTrial);
        yearTrialText = findViewById(R.id.tx_yearTrial);
        subscribeLayout = findViewById(R.id.img_subscribe);
        subscribeText = findViewById(R.id.txSubscribe);
        subscribeHintText = findViewById(R.id.txSubscribeHintText);
        privacyText = findViewById(R.id.tx_privacy);
        mainPremiumText = findViewById(R.id.txMainPremium);

        // The listener is attached to the view tree, so it is called on layout passes after the
        // text view has been measured.
        mainPremiumText.getViewTreeObserver().addOnGlobalLayoutListener(new GradientLayoutListener(this));

        PurchaseHandler purchaseHandler = new PurchaseHandler(this);
        // The connection is built before startConnection, and the same PurchaseHandler instance
        // receives purchase results for the life of the activity.
        this.billingClient = new BillingConnection(this, purchaseHandler);
        this.billingClient.startConnection(new PremiumBillingListener(this));

        // Prices are read with an empty default, so if nothing is cached the plan labels show only
        // the string resource, for example just the "monthly" text.
        this.yearlyPrice = PreferenceManager.readString(getApplicationContext(), KeyboardPrefs.yearlySubscriptionId, "");
        this.monthlyPrice = PreferenceManager.readString(getApplicationContext(), KeyboardPrefs.monthlySubscriptionId, "");
        // The yearly plan is highlighted by default, before any click.
        selectPlan(yearLayout, yearText, yearTrialText);

        monthlyText.setText(getString(R.string.monthly) + this.monthlyPrice);
        yearlyText.setText(getString(R.string.yearly) + this.yearlyPrice);
        KeyboardPrefs.logEvent(PremiumAccessActivity.this, "Purchase_Value", "Monthly_value", this.monthlyPrice);
        KeyboardPrefs.logEvent(PremiumAccessActivity.this, "Purchase_Value", "Yearly_value", this.yearlyPrice);

        // The default text is used when the config is missing, the text is null or blank, or it
        // trims to "0"; for example " 0 " trims to "0" and falls back to R.string.subscribe.
        if (AdManager.adConfig == null || AdManager.adConfig.getChangeProButtonText() == null || AdManager.adConfig.getChangeProButtonText().trim().isEmpty() || AdManager.adConfig.getChangeProButtonText().trim().equals("0")) {
            this.subscribeText.setText(getResources().getString(R.string.subscribe));
        } else {
            this.subscribeText.setText(AdManager.adConfig.getChangeProButtonText());
        }
        // This must run after yearlyPrice is loaded above, because the hint text is built from it.
        updateTrialText();
        monthLayout.setOnClickListener(new MonthlyPlanClickListener(this));
        yearLayout.setOnClickListener(new PremiumPurchaseClickListener(this));
        this.subscribeLayout.setOnClickListener(new PremiumPlanClickListener(this));
        this.btnClose.setOnClickListener(new PremiumBackClickListener(this));
        this.privacyText.setOnClickListener(new PremiumPrivacyClickListener(this));
    }

    @Override
    public final void onResume() {
        super.onResume();

        PurchaseQuery.Builder paramsBuilder = new PurchaseQuery.Builder();
        paramsBuilder.productType = "subs";
        // Runs on every resume, not only the first, so subscriptions bought or changed elsewhere
        // are picked up when the user returns.
        billingClient.queryPurchases(new PurchaseQuery(paramsBuilder), new PurchaseQueryListener(this));
    }

    @SuppressLint("SetTextI18n")
    public final void updateTrialText() {
        String billingDuration = PreferenceManager.readString(PremiumAccessActivity.this, "billingDuration", "");
        if (billingDuration != null && billingDuration.equals("TrialNotFound")) {
            this.yearTrialText.setText(R.string.pro);
            this.subscribeHintText.setText(new StringBuilder().append(yearlyPrice).append(getString(R.string.yearly_cancel_any_time)).toString());
            return;
        }
        // An empty or one-character value leaves the labels as laid out.
        if (billingDuration == null || billingDuration.length() <= 1) {
            return;
        }
        // Only the character at index 1 is read as the count, and the rest must be exactly one
        // letter. "P2" leaves an empty cycle, and a longer remainder such as "4D" matches no
        // branch, so in both cases the labels stay unchanged. In the M and W branches a non-digit
        // count makes Integer.parseInt throw NumberFormatException.
        String time = billingDuration.substring(1).substring(0, 1);
        String cycle = billingDuration.substring(2);

        if (cycle.equals("M") || cycle.equals("m")) {
            // Months are counted as 30 days, so "P1M" shows 30 days.
            int days = Integer.parseInt(time) * 30;
            this.yearTrialText.setText(days + " " + getResources().getString(R.string.days_Trial));
            this.subscribeHintText.setText(new StringBuilder().append(days).append(getString(R.string.days_free_then)).append(yearlyPrice).append(getString(R.string.yearly_cancel_any_time)).toString());
        } else if (cycle.equals("W") || cycle.equals("w")) {
            int days = Integer.parseInt(time) * 7;
            this.yearTrialText.setText(days + " " + getResources().getString(R.string.days_Trial));
            this.subscribeHintText.setText(new StringBuilder().append(days).append(getString(R.string.days_free_then)).append(yearlyPrice).append(getString(R.string.yearly_cancel_any_time)).toString());
        } else if (cycle.equals("D") || cycle.equals("d")) {
            this.yearTrialText.setText(time + " " + getResources().getString(R.string.days_Trial));
            this.subscribeHintText.setText(new StringBuilder().append(time).append(getString(R.string.days_free_then)).append(yearlyPrice).append(getString(R.string.yearly_cancel_any_time)).toString());
        }
    }

    /**
     * Resets both plans to the unselected look first, then restyles only the views passed in, so
     * the order matters: swapping the two steps would wipe the selection. The caller must pass the
     * price and trial views belonging to the same plan as the layout.
     */
    public final void selectPlan(LinearLayout layout, TextView price, TextView trialPrice) {
        monthLayout.setBackgroundResource(R.drawable.ic_border_unselect);
        yearLayout.setBackgroundResource(R.drawable.ic_border_unselect);
        monthTrialText.setBackgroundResource(R.drawable.subscribe_value_bg_green);
        yearTrialText.setBackgroundResource(R.drawable.subscribe_value_bg_green);
        trialPrice.setBackgroundResource(R.drawable.subscribe_value_bg_white);

        layout.setBackgroundResource(R.drawable.ic_border_select);

        monthText.setTextColor(getResources().getColor(R.color.white));
        yearText.setTextColor(getResources().getColor(R.color.white));
        monthTrialText.setTextColor(getResources().getColor(R.color.subscribe_btncolor));
        yearTrialText.setTextColor(getResources().getColor(R.color.subscribe_btncolor));
        trialPrice.setTextColor(getResources().getColor(R.color.white));
        price.setTextColor(getResources().getColor(R.color.purchaseTxColor));
    }

    @Override
    public final void onBackPressed() {
        // The main screen opens only when the launching intent set SHOULD_OPEN_MAINSCREEN to true;
        // without the extra the default false just lets this screen close.
        super.onBackPressed();
        if (getIntent() != null && getIntent().getBooleanExtra("SHOULD_OPEN_MAINSCREEN", false)) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    public final void acknowledgePurchase(Purchase purchase) {
        // Purchases already acknowledged are skipped, so only unacknowledged ones trigger a
        // request; the result goes to PurchaseAcknowledgeListener along with the purchase.
        if (!purchase.isAcknowledged()) {
            BillingConnection billingClient = this.billingClient;
            AckRequest acknowledgeParams = new AckRequest();
            acknowledgeParams.purchaseToken = purchase.getPurchaseToken();
            billingClient.acknowledge(acknowledgeParams, new PurchaseAcknowledgeListener(this, purchase));
        }
    }

    // Queries the subscription product, then opens Play's purchase screen for its first offer.
    public final void launchPurchase(String productId) {
        // The query holds exactly one product, of subscription type.
        ArrayList productList = new ArrayList<>();
        ProductQuery.Product.Builder productBuilder = new ProductQuery.Product.Builder();
        productBuilder.productId = productId;
        productBuilder.productType = "subs";
        productList.add(productBuilder.build());
        ProductQuery.Builder queryBuilder = new ProductQuery.Builder();
        queryBuilder.setProductList(productList);
        ProductQuery queryParams = new ProductQuery(queryBuilder);
        this.billingClient.queryProductDetails(queryParams, new ProductDetailsListener() {
            @Override
            public final void onProductDetailsReceived(ArrayList productDetailsList) {
                // If no details come back, for example for an unknown id, the callback returns
                // without launching anything or telling the user.
                if (productDetailsList.size() > 0) {
                    ProductInfo productDetails = (ProductInfo) productDetailsList.get(0);
                    // The first listed offer is the one purchased; the answer reaches
                    // PurchaseHandler.
                    billingClient.launchBillingFlow(PremiumAccessActivity.this, productDetails,
                            ((ProductInfo.Offer) productDetails.offers.get(0)).offerToken);
                }
            }
        });
    }
}
