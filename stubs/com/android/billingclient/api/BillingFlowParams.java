// Stand-in for the Google Play Billing Library 1.x (com.android.billingclient:billing), whose 1.x
// builds no registry here serves: what a purchase flow is asked to buy.
package com.android.billingclient.api;

public class BillingFlowParams {
    private String sku;
    private String skuType;
    private String oldSku;
    private int replaceSkusProrationMode;

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getSku() {
        return sku;
    }

    public String getSkuType() {
        return skuType;
    }

    public String getOldSku() {
        return oldSku;
    }

    public int getReplaceSkusProrationMode() {
        return replaceSkusProrationMode;
    }

    public static class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        private Builder() {
        }

        public Builder setSku(String sku) {
            params.sku = sku;
            return this;
        }

        public Builder setType(String type) {
            params.skuType = type;
            return this;
        }

        public Builder setOldSku(String oldSku) {
            params.oldSku = oldSku;
            return this;
        }

        public Builder setReplaceSkusProrationMode(int mode) {
            params.replaceSkusProrationMode = mode;
            return this;
        }

        public BillingFlowParams build() {
            return params;
        }
    }
}
