/*
 * Callback that PriceView invokes with the SKU when an upgradeable row is tapped.
 */
package com.lorvavan.chat.module.billing.vip.item;

import com.lorvavan.chat.module.billing2.SkuItem;

public interface SubscribeClickListener {
    void onSubscribe(SkuItem skuItem);
}
