// Stand-in for Google Play Billing Library (com.android.billingclient:billing), which no registry here serves.
// Billing is unavailable through it: no connection, no products, no purchases (the user stays unpaid).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class BillingFlowParams {
    private final List<ProductDetailsParams> productDetailsParamsList;
    private final String oldPurchaseToken;

    private BillingFlowParams(List<ProductDetailsParams> productDetailsParamsList, String oldPurchaseToken) {
        this.productDetailsParamsList = productDetailsParamsList;
        this.oldPurchaseToken = oldPurchaseToken;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private List<ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
        private String oldPurchaseToken;

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> list) {
            this.productDetailsParamsList = new ArrayList<>(list);
            return this;
        }

        public Builder setSubscriptionUpdateParams(SubscriptionUpdateParams params) {
            this.oldPurchaseToken = params != null ? params.oldPurchaseToken : null;
            return this;
        }

        /**
         * Builds even with no product details params in this stub, unlike the Play Billing
         * Library, whose build() throws an IllegalArgumentException when the product list is
         * empty.
         */
        public BillingFlowParams build() {
            return new BillingFlowParams(productDetailsParamsList, oldPurchaseToken);
        }
    }

    public static final class ProductDetailsParams {
        private final ProductDetails productDetails;
        private final String offerToken;

        private ProductDetailsParams(ProductDetails productDetails, String offerToken) {
            this.productDetails = productDetails;
            this.offerToken = offerToken;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private ProductDetails productDetails;
            private String offerToken;

            public Builder setProductDetails(ProductDetails productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            public Builder setOfferToken(String offerToken) {
                this.offerToken = offerToken;
                return this;
            }

            /**
             * Builds with a null productDetails here, unlike the library, which throws when
             * ProductDetails is missing.
             */
            public ProductDetailsParams build() {
                return new ProductDetailsParams(productDetails, offerToken);
            }
        }
    }

    public static final class SubscriptionUpdateParams {
        private final String oldPurchaseToken;

        private SubscriptionUpdateParams(String oldPurchaseToken) {
            this.oldPurchaseToken = oldPurchaseToken;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String oldPurchaseToken;

            public Builder setOldPurchaseToken(String oldPurchaseToken) {
                this.oldPurchaseToken = oldPurchaseToken;
                return this;
            }

            public SubscriptionUpdateParams build() {
                return new SubscriptionUpdateParams(oldPurchaseToken);
            }
        }
    }
}
