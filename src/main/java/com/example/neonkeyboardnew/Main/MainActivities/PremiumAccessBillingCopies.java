package com.example.neonkeyboardnew.Main.MainActivities;

// The library-internal code that the decompiler copied into PremiumAccessActivity: kept aside from the
// first commit because it does not compile against the served libraries' public API,
// which does this work. Not part of the build (see README, sources left out).
final class PremiumAccessBillingCopies {
import app.billing.a0_2;
import app.billing.b0_2;
import app.billing.f_2;
import app.billing.j_2;
import app.billing.m0_2;
import app.billing.m_2;
import app.billing.t_2;
import app.billing.z_2;

        if (!purchase.c.optBoolean("acknowledged", true)) {
            f_2 billingClient = this.billingClient;
            new a4.a_2.a_3();
            JSONObject purchaseJson = purchase.c;
            // The token comes from "token" if present, otherwise from "purchaseToken". If neither
            // exists, optString yields the empty string and that is what gets sent.
            String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
            if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            a4.a_2 acknowledgeParams = new a4.a_2();
            acknowledgeParams.a = purchaseToken;
            billingClient.J0(acknowledgeParams, new PurchaseAcknowledgeListener(this, purchase));

        m_2.b_2.a_2 productBuilder = new m_2.b_2.a_2();
        productBuilder.a = productId;
        productBuilder.b = "subs";
        productList.add(productBuilder.a());
        m_2.a_2 queryBuilder = new m_2.a_2();
        queryBuilder.a(productList);
        m_2 queryParams = new m_2(queryBuilder);
        this.billingClient.L0(queryParams, new j_2() {

                    PremiumAccessActivity activity = PremiumAccessActivity.this;
                    a4.i productDetails = (a4.i) productDetailsList.get(0);
                    ArrayList detailsParams = new ArrayList<>();
                    a4.h_2.a_2.a_3 paramsBuilder = new a4.h_2.a_2.a_3();
                    paramsBuilder.a = productDetails;
                    if (productDetails.a() != null) {
                        String oneTimeOfferToken = productDetails.a().a;
                        if (oneTimeOfferToken != null) {
                            paramsBuilder.b = oneTimeOfferToken;
                        }
                    }
                    // The token of the first entry in h is used whether or not one was set just
                    // above, so h must be non-null and non-empty here or get(0) throws. The first
                    // listed offer is the one purchased.
                    String offerToken = paramsBuilder.b = ((a4.i.d_2) productDetails.h.get(0)).b;
                    a4.i builderDetails = paramsBuilder.a;
                    if (builderDetails == null) {
                        throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                    }
                    // Products with a non-null h need an offer token. The builder check just above
                    // rejects null details.
                    if (builderDetails.h != null && offerToken == null) {
                        throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
                    }
                    detailsParams.add(new a4.h_2.a_2(paramsBuilder));
                    ArrayList paramsCopy = new ArrayList<>(detailsParams);
                    // This is always true here because one entry was added above. The throw guards
                    // an empty list.
                    boolean hasProducts = !paramsCopy.isEmpty();
                    if (!hasProducts) {
                        throw new IllegalArgumentException("Details of the products must be provided.");
                    }
                    a4.h_2.a_2 firstParams = (a4.h_2.a_2) paramsCopy.get(0);
                    for (int index = 0; index < paramsCopy.size(); index++) {
                        a4.h_2.a_2 params = (a4.h_2.a_2) paramsCopy.get(index);
                        if (params == null) {
                            throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                        }
                        // Every product must share the first product's type, except that
                        // "play_pass_subs" may be mixed with any type.
                        if (index != 0 && !params.a.d.equals(firstParams.a.d) && !params.a.d.equals("play_pass_subs")) {
                            throw new IllegalArgumentException("All products should have same ProductType.");
                        }
                    }
                    String packageName = firstParams.a.b.optString("packageName");
                    // Package names must all match the first one, but the check is skipped when
                    // either side is "play_pass_subs". A missing packageName reads as the empty
                    // string.
                    for (a4.h_2.a_2 params : (ArrayList<a4.h_2.a_2>) paramsCopy) {
                        if (!firstParams.a.d.equals("play_pass_subs") && !params.a.d.equals("play_pass_subs")
                                && !packageName.equals(params.a.b.optString("packageName"))) {
                            throw new IllegalArgumentException("All products must have the same package name.");
                        }
                    }
                    a4.h_2 flowParams = new a4.h_2();
                    // This is true whenever the first product has a package name. That makes
                    // hasExtraParams 1 below, so a client with D false then fails with code 18.
                    flowParams.a = hasProducts && !((a4.h_2.a_2) paramsCopy.get(0)).a.b.optString("packageName").isEmpty();
                    flowParams.b = null;
                    flowParams.c = null;
                    int hasOldSku = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
                    boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
                    if (hasOldSku != 0 && hasExternalTransactionId) {
                        throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    }
                    a4.h_2.b_2 subscriptionUpdate = new a4.h_2.b_2();
                    subscriptionUpdate.a = null;
                    subscriptionUpdate.c = 0;
                    subscriptionUpdate.d = 0;
                    subscriptionUpdate.b = null;
                    flowParams.d = subscriptionUpdate;
                    // f is always a new empty list, so skuDetailsList below is empty and
                    // skuDetails is null. Because of that the product-details branch of the
                    // extra-params bundle is the one that runs.
                    flowParams.f = new ArrayList<>();
                    flowParams.g = false;
                    flowParams.e = i9.g_2.u(paramsCopy);
                    f_2 client = activity.billingClient;
                    // If either is null, only code 12 is logged. P0 is not called and the method
                    // ends, so no result is reported through P0.
                    if (client.w != null && client.w.g != null) {
                        a0_2 logger;
                        com.android.billingclient.api.a_2 result;
                        x3_2 logEntry;
                        // If K0 is false, code 2 is logged with result j, and P0(j) runs at the
                        // end of this block.
                        if (!client.K0()) {
                            logger = client.y;
                            result = com.android.billingclient.api.b_2.j;
                            logEntry = z_2.b(2, 2, result);
                            ((b0_2) logger).a(logEntry);
                        } else {
                            ArrayList skuDetailsList = new ArrayList<>();
                            // This copies f, so the list is always empty on this path.
                            skuDetailsList.addAll(flowParams.f);
                            i9.g_2 productParamsList = flowParams.e;
                            Iterator skuIterator = skuDetailsList.iterator();
                            SkuDetails skuDetails = (SkuDetails) (skuIterator.hasNext() ? skuIterator.next() : null);
                            Iterator paramsIterator = productParamsList.iterator();
                            a4.h_2.a_2 selectedParams = (a4.h_2.a_2) (paramsIterator.hasNext() ? paramsIterator.next() : null);
                            if (skuDetails != null) {
                                throw null;
                            }
                            a4.i selectedDetails = selectedParams.a;
                            String selectedProductId = selectedDetails.c;
                            String productType = selectedDetails.d;
                            // Types other than "subs" always go on. "subs" goes on only when
                            // client.B is true; otherwise code 9 is logged with result l.
                            if (!productType.equals("subs") || client.B) {
                                a4.h_2.b_2 currentUpdate;
                                int hasExtraParams;
                                // This is 0 only when every optional field is unset: no account or
                                // profile id, no d.b, c and d both 0, a false and g false. Any one
                                // of them set makes it 1.
                                if (flowParams.b == null && flowParams.c == null && (currentUpdate = flowParams.d).b == null
                                        && currentUpdate.c == 0 && currentUpdate.d == 0 && !flowParams.a && !flowParams.g) {
                                    hasExtraParams = 0;
                                } else {
                                    hasExtraParams = 1;
                                }
                                a0_2 errorLogger;
                                int errorCode;
                                com.android.billingclient.api.a_2 errorResult;
                                x3_2 errorEntry;
                                // The next three checks run in order and the first failure wins.
                                // Each logs its own code (18, 19, 20), reports through P0 and
                                // returns before any buy request is built.
                                if (hasExtraParams != 0 && !client.D) {
                                    u_2.e("BillingClient", "Current client doesn't support extra params for buy intent.");
                                    errorLogger = client.y;
                                    errorCode = 18;
                                    errorResult = com.android.billingclient.api.b_2.f;
                                    errorEntry = z_2.b(errorCode, 2, errorResult);
                                    ((b0_2) errorLogger).a(errorEntry);
                                    client.P0(errorResult);
                                    return;
                                }
                                if (skuDetailsList.size() > 1 && !client.H) {
                                    u_2.e("BillingClient", "Current client doesn't support multi-item purchases.");
                                    errorLogger = client.y;
                                    errorCode = 19;
                                    errorResult = com.android.billingclient.api.b_2.m;
                                    errorEntry = z_2.b(errorCode, 2, errorResult);
                                    ((b0_2) errorLogger).a(errorEntry);
                                    client.P0(errorResult);
                                    return;
                                }
                                if (!productParamsList.isEmpty() && !client.I) {
                                    u_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                                    errorLogger = client.y;
                                    errorCode = 20;
                                    errorResult = com.android.billingclient.api.b_2.o;
                                    errorEntry = z_2.b(errorCode, 2, errorResult);
                                    ((b0_2) errorLogger).a(errorEntry);
                                    client.P0(errorResult);
                                    return;
                                }
                                a0_2 failureLogger;
                                x3_2 failureEntry;
                                // A "break launch" inside this block jumps to logging failureEntry
                                // and then P0(result) after the block. A normal return skips both.
                                launch: {
                                    Activity launchActivity;
                                    int nullBundleCode;
                                    Handler handler;
                                    Callable buyCallable;
                                    if (client.D) {
                                        boolean pendingPurchasesEnabled = client.E;
                                        boolean alternativeBillingEnabled = client.M;
                                        String libraryVersion = client.g;
                                        Bundle extraParams = new Bundle();
                                        extraParams.putString("playBillingLibraryVersion", libraryVersion);
                                        a4.h_2.b_2 updateInfo = flowParams.d;
                                        // A non-zero d takes priority over c, and both go under
                                        // the same "prorationMode" key. 0 means unset, so d=0 and
                                        // c=2 writes 2, and 0 for both writes nothing.
                                        int prorationMode = updateInfo.d;
                                        if (prorationMode != 0) {
                                            extraParams.putInt("prorationMode", prorationMode);
                                        } else {
                                            int replacementMode = updateInfo.c;
                                            if (replacementMode != 0) {
                                                extraParams.putInt("prorationMode", replacementMode);
                                            }
                                        }
                                        if (!TextUtils.isEmpty(flowParams.b)) {
                                            extraParams.putString("accountId", flowParams.b);
                                        }
                                        if (!TextUtils.isEmpty(flowParams.c)) {
                                            extraParams.putString("obfuscatedProfileId", flowParams.c);
                                        }
                                        if (flowParams.g) {
                                            extraParams.putBoolean("isOfferPersonalizedByDeveloper", true);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            extraParams.putStringArrayList("skusToReplace",
                                                    new ArrayList<>(Arrays.asList(new String[]{null})));
                                        }
                                        if (!TextUtils.isEmpty(flowParams.d.a)) {
                                            extraParams.putString("oldSkuPurchaseToken", flowParams.d.a);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            extraParams.putString("oldSkuPurchaseId", null);
                                        }
                                        if (!TextUtils.isEmpty(flowParams.d.b)) {
                                            extraParams.putString("originalExternalTransactionId", flowParams.d.b);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            extraParams.putString("paymentsPurchaseParams", null);
                                        }
                                        if (pendingPurchasesEnabled) {
                                            extraParams.putBoolean("enablePendingPurchases", true);
                                        }
                                        if (alternativeBillingEnabled) {
                                            extraParams.putBoolean("enableAlternativeBilling", true);
                                        }
                                        // skuDetailsList is always empty here, so the else branch
                                        // always builds the request from productParamsList.
                                        if (!skuDetailsList.isEmpty()) {
                                            ArrayList<String> skuTokens = new ArrayList<>();
                                            new ArrayList<>();
                                            new ArrayList<>();
                                            new ArrayList<>();
                                            new ArrayList<>();
                                            Iterator skuTokenIterator = skuDetailsList.iterator();
                                            if (skuTokenIterator.hasNext()) {
                                                skuTokenIterator.next();
                                                throw null;
                                            }
                                            if (!skuTokens.isEmpty()) {
                                                extraParams.putStringArrayList("skuDetailsTokens", skuTokens);
                                            }
                                            if (skuDetailsList.size() > 1) {
                                                ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                                ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                                if (1 < skuDetailsList.size()) {
                                                    skuDetailsList.get(1);
                                                    throw null;
                                                }
                                                extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                                extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                            }
                                            launchActivity = activity;
                                        } else {
                                            // The capacity is size() - 1, so the list needs at
                                            // least one entry. ArrayList rejects a negative
                                            // capacity.
                                            ArrayList<String> additionalSkus = new ArrayList<>(productParamsList.size() - 1);
                                            ArrayList<String> additionalSkuTypes = new ArrayList<>(productParamsList.size() - 1);
                                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                            ArrayList<String> offerIdTokens = new ArrayList<>();
                                            ArrayList<String> serializedDocIds = new ArrayList<>();
                                            launchActivity = activity;
                                            for (int index = 0; index < productParamsList.size(); index++) {
                                                a4.h_2.a_2 params = (a4.h_2.a_2) productParamsList.get(index);
                                                a4.i paramDetails = params.a;
                                                if (!paramDetails.f.isEmpty()) {
                                                    skuDetailsTokens.add(paramDetails.f);
                                                }
                                                // An offer token is added for every product, even a
                                                // null one, so this list stays one entry per product
                                                // in list order.
                                                offerIdTokens.add(params.b);
                                                if (!TextUtils.isEmpty(paramDetails.g)) {
                                                    serializedDocIds.add(paramDetails.g);
                                                }
                                                // Index 0 is the primary product. Only later entries
                                                // go into additionalSkus and additionalSkuTypes.
                                                if (index > 0) {
                                                    additionalSkus.add(((a4.h_2.a_2) productParamsList.get(index)).a.c);
                                                    additionalSkuTypes.add(((a4.h_2.a_2) productParamsList.get(index)).a.d);
                                                }
                                            }
                                            extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                            if (!skuDetailsTokens.isEmpty()) {
                                                extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                            }
                                            if (!serializedDocIds.isEmpty()) {
                                                extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                            }
                                            if (!additionalSkus.isEmpty()) {
                                                extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                                extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                            }
                                        }
                                        // The product-details branch always writes
                                        // SKU_OFFER_ID_TOKEN_LIST, so a client with F false always
                                        // fails here with code 21 and result n.
                                        if (extraParams.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.F) {
                                            failureLogger = client.y;
                                            result = com.android.billingclient.api.b_2.n;
                                            failureEntry = z_2.b(21, 2, result);
                                            break launch;
                                        }
                                        if (skuDetails != null) {
                                            throw null;
                                        }
                                        int hasSkuPackageName;
                                        // This flag feeds the version choice below. Version 15
                                        // needs both G and a package name.
                                        if (!TextUtils.isEmpty(selectedParams.a.b.optString("packageName"))) {
                                            extraParams.putString("skuPackageName", selectedParams.a.b.optString("packageName"));
                                            hasSkuPackageName = 1;
                                        } else {
                                            hasSkuPackageName = 0;
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            extraParams.putString("accountName", null);
                                        }
                                        // PROXY_PACKAGE is read from the intent that launched this
                                        // activity, not from the buy request. A null intent is
                                        // only logged and the request still goes ahead.
                                        Intent proxyIntent = launchActivity.getIntent();
                                        if (proxyIntent == null) {
                                            u_2.e("BillingClient", "Activity's intent is null.");
                                        } else if (!TextUtils.isEmpty(proxyIntent.getStringExtra("PROXY_PACKAGE"))) {
                                            String proxyPackage = proxyIntent.getStringExtra("PROXY_PACKAGE");
                                            extraParams.putString("proxyPackage", proxyPackage);
                                            try {
                                                extraParams.putString("proxyPackageVersion",
                                                        client.x.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                            } catch (PackageManager.NameNotFoundException e) {
                                                extraParams.putString("proxyPackageVersion", "package not found");
                                            }
                                        }
                                        int apiVersion = client.I && !productParamsList.isEmpty() ? 17 : client.G && hasSkuPackageName != 0 ? 15 : client.E ? 9 : 6;
                                        // This code is logged when the response bundle is null: 78
                                        // on this path and 80 on the simple path. Both are used at
                                        // the response-code check below.
                                        nullBundleCode = 78;
                                        t_2 extendedCallable = new t_2(client, apiVersion, selectedProductId, productType, flowParams, extraParams);
                                        handler = client.v;
                                        buyCallable = extendedCallable;
                                    } else {
                                        launchActivity = activity;
                                        nullBundleCode = 80;
                                        m0_2 simpleCallable = new m0_2(client, selectedProductId, productType);
                                        handler = client.v;
                                        buyCallable = simpleCallable;
                                    }
                                    // If S0 returns null, code 25 is logged with result j.
                                    // Otherwise get() waits at most 5000 ms for the response
                                    // bundle.
                                    Future future = client.S0(buyCallable, 5000L, null, handler);
                                    started: {
                                        int failureCode;
                                        try {
                                            com.android.billingclient.api.a_2 launchResult;
                                            if (future == null) {
                                                a0_2 futureLogger = client.y;
                                                launchResult = com.android.billingclient.api.b_2.j;
                                                x3_2 futureEntry = z_2.b(25, 2, launchResult);
                                                ((b0_2) futureLogger).a(futureEntry);
                                            } else {
                                                Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                                int responseCode = u_2.a(response, "BillingClient");
                                                String debugMessage = u_2.c(response, "BillingClient");
                                                if (responseCode == 0) {
                                                    // Only response code 0 starts the purchase screen.
                                                    // The BUY_INTENT PendingIntent is passed to
                                                    // ProxyBillingActivity, which is started from this
                                                    // activity.
                                                    Intent buyIntent = new Intent(launchActivity, ProxyBillingActivity.class);
                                                    buyIntent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                                                    launchActivity.startActivity(buyIntent);
                                                    break started;
                                                }
                                                u_2.e("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                                launchResult = com.android.billingclient.api.b_2.a(responseCode, debugMessage);
                                                a0_2 futureLogger = client.y;
                                                // This logs 23 when a bundle came back with a
                                                // non-zero code, or the path-specific null-bundle
                                                // code when it was null.
                                                x3_2 futureEntry = z_2.b(response != null ? 23 : nullBundleCode, 2, launchResult);
                                                ((b0_2) futureLogger).a(futureEntry);
                                            }
                                            client.P0(launchResult);
                                            return;
                                        } catch (TimeoutException | CancellationException e) {
                                            u_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                                            failureLogger = client.y;
                                            failureCode = 4;
                                            result = com.android.billingclient.api.b_2.k;
                                        } catch (Exception e) {
                                            u_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                                            failureLogger = client.y;
                                            failureCode = 5;
                                            result = com.android.billingclient.api.b_2.j;
                                        }
                                        failureEntry = z_2.b(failureCode, 2, result);
                                        break launch;
                                    }
                                    com.android.billingclient.api.a_2 okResult = com.android.billingclient.api.b_2.a;
                                    // After the purchase screen starts, this returns without
                                    // calling P0.
                                    return;
                                }
                                ((b0_2) failureLogger).a(failureEntry);
                            } else {
                                u_2.e("BillingClient", "Current client doesn't support subscriptions.");
                                logger = client.y;
                                result = com.android.billingclient.api.b_2.l;
                                logEntry = z_2.b(9, 2, result);
                                ((b0_2) logger).a(logEntry);
                            }
                        }
                        client.P0(result);
                    } else {
                        a0_2 logger = client.y;
                        x3_2 logEntry = z_2.b(12, 2, com.android.billingclient.api.b_2.q);
                        ((b0_2) logger).a(logEntry);
                    }
}
