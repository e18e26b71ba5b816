/*
 * Pairs a SKU with the upgrade and selection flags used by VipViewModel's store rows; the
 * no-argument form carries a null sku and is inserted at index 0 for lifetime VIP users.
 */
package com.lorvavan.chat.module.billing.vip;

import com.lorvavan.chat.module.billing2.SkuItem;

public class VipSkuWrapper {

    public SkuItem sku;
    /**
     * Stays true for the no-argument constructor; VipViewModel sets it from the month comparison.
     */
    public boolean isUpgrade = true;
    public boolean isSelected;

    public VipSkuWrapper() {
    }

    public VipSkuWrapper(SkuItem sku, boolean isUpgrade) {
        this.sku = sku;
        this.isUpgrade = isUpgrade;
    }
}
