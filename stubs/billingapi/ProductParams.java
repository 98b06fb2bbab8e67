package billingapi;

import params.ProductDetailsParamsBuilder;

/**
 * Stand-in for the Play Billing library's product-details params of a purchase flow; written from
 * this app's callers.
 */
public final class ProductParams {
    public final ProductInfo product;
    public final String offerToken;

    public ProductParams(ProductDetailsParamsBuilder builder) {
        product = (ProductInfo) builder.productDetails;
        offerToken = (String) builder.offerToken;
    }
}
