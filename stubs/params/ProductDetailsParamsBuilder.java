package params;

/**
 * Stand-in for the Play Billing library's builder of a purchase flow's product-details params;
 * written from this app's callers. The caller sets productDetails (a ProductInfo) and offerToken,
 * which ProductParams reads; kind says what the builder makes (20: product-details params) and
 * built whether it was built already.
 */
public final class ProductDetailsParamsBuilder {
    public final int kind;
    public final boolean built;
    public Object productDetails;
    public Object offerToken;

    public ProductDetailsParamsBuilder(int kind, boolean built) {
        this.kind = kind;
        this.built = built;
    }
}
