/*
 * Carries the products, each an id and a product type, that BillingConnection.queryProductDetails
 * turns into one Play Billing details query. The builders hold public mutable fields that the
 * constructors read when they are built.
 */
package app.billing;

import java.util.ArrayList;
import java.util.List;

/** The products whose details are queried. */
public final class ProductQuery {
    public final List<Product> productList;

    public ProductQuery(Builder builder) {
        // The builder's list object is kept, not copied, so later changes to it show up in this
        // query.
        this.productList = builder.productList;
    }

    public static final class Builder {
        public List<Product> productList = new ArrayList<>();

        /**
         * Takes a raw List and stores that same list object.
         */
        public Builder setProductList(List productList) {
            this.productList = productList;
            return this;
        }
    }

    public static final class Product {
        public final String productId, productType;

        Product(Builder builder) {
            this.productId = builder.productId;
            this.productType = builder.productType;
        }

        public static final class Builder {
            public String productId, productType;

            public Product build() {
                return new Product(this);
            }
        }
    }
}
