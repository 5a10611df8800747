package app.billing;

import java.util.ArrayList;

/** Told the details (ProductInfo) of the queried products; empty when none could be had. */
public interface ProductDetailsListener {
    void onProductDetailsReceived(ArrayList productDetailsList);
}
