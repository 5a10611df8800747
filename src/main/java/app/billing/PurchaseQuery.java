package app.billing;

/** Which purchases to query: the product type ("subs" or "inapp"). */
public final class PurchaseQuery {
    public final String productType;

    public PurchaseQuery(Builder builder) {
        this.productType = builder.productType;
    }

    public static final class Builder {
        public String productType;
    }
}
