package unnamed;

/**
 * The purchase option a user picked in a paywall template: productId is the purchase id the
 * template's link matched, offerTag the name of the button that was tapped ("button_name").
 */
public final class PaywallOption {
    public final String productId;
    public final String offerTag;

    public PaywallOption(String productId, String offerTag) {
        this.productId = productId;
        this.offerTag = offerTag;
    }
}
