/*
 * Holds one payment entry's title, description, background resource and selected flag. The private
 * constructor means instances come only from Builder. backgroundRes and selected are
 * package-private and are read by PaymentDetailItem.
 */
package com.lorvavan.chat.module.billing.coin.item;

public class PaymentItem {

    public String title;
    public String description;
    int backgroundRes;
    boolean selected;

    private PaymentItem(Builder builder) {
        title = builder.title;
        description = builder.description;
        backgroundRes = builder.backgroundRes;
        selected = builder.selected;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Unset fields default to null, 0 and false. Each setter returns the builder for chaining, and
     * build copies the current values, so one builder can produce several items.
     */
    public static final class Builder {

        public String title;
        public String description;
        public int backgroundRes;
        public boolean selected;

        private Builder() {}

        public final Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public final Builder setDesc(String description) {
            this.description = description;
            return this;
        }

        public final Builder setBackRes(int backgroundRes) {
            this.backgroundRes = backgroundRes;
            return this;
        }

        public final Builder setSelected(boolean selected) {
            this.selected = selected;
            return this;
        }

        public final PaymentItem build() {
            return new PaymentItem(this);
        }
    }
}
