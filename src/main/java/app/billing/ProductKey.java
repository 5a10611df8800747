/*
 * Holds a product's id, type and optional offer token read from a JSON object, with value equality
 * and hashing over all three, so equal products collapse in sets and map keys.
 */
package app.billing;

import java.util.Objects;

import org.json.JSONObject;

/** Data class for product identifiers
 */
public final class ProductKey {
    public final String productId;
    public final String productType;
    public final String offerToken;

    public ProductKey(JSONObject productObject) {
        // optString returns an empty string for a missing key, never null, so productId and
        // productType are non-null and equals can call equals on them directly.
        this.productId = productObject.optString("productId");
        this.productType = productObject.optString("productType");
        String productToken = productObject.optString("offerToken");
        // An empty or absent offer token is kept as null, so a missing key and an empty value give
        // equal keys; Objects.equals and Objects.hash accept that null.
        this.offerToken = productToken.isEmpty() ? null : productToken;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductKey)) {
            return false;
        }
        ProductKey key = (ProductKey)obj;
        return productId.equals(key.productId)
                && productType.equals(key.productType)
                && Objects.equals(offerToken, key.offerToken);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(productId, productType, offerToken);
    }

    @Override
    public final String toString() {
        return String.format("{id: %s, type: %s, offer token: %s}", productId, productType, offerToken);
    }
}
