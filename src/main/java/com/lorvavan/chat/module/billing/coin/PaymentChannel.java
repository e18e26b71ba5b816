/*
 * One row of the payment channel list, built through a fluent Builder that PaymentChannelPresenter
 * fills with type, label, icon and background; MultiPaymentDialog reads type and extra to route a
 * tap.
 */
package com.lorvavan.chat.module.billing.coin;

public class PaymentChannel {
    public String label;
    public int iconRes, backgroundRes;
    /**
     * type selects the click route in MultiPaymentDialog; extra is only read for FORTUMO, where an
     * empty value opens the country picker.
     */
    String type, extra; // GPAY_GPAY, GPAY_HAVALE
    private String code;

    /**
     * Copies every builder field, so later builder changes do not affect a built channel.
     */
    private PaymentChannel(Builder builder) {
        type = builder.type;
        code = builder.code;
        label = builder.label;
        iconRes = builder.iconRes;
        backgroundRes = builder.backgroundRes;
        extra = builder.extra;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        String type;
        String code;
        /**
         * label defaults to an empty string when setLabel is not called, so a row never gets a
         * null label from the builder.
         */
        String label = "";
        int iconRes;
        int backgroundRes;
        String extra;

        private Builder() {
        }

        public final Builder setType(String type) {
            this.type = type;
            return this;
        }

        public final Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public final Builder setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public final Builder setBackRes(int backgroundRes) {
            this.backgroundRes = backgroundRes;
            return this;
        }

        public final PaymentChannel build() {
            return new PaymentChannel(this);
        }
    }
}
