/*
 * Multi-type adapter for VipDialogFragment's SKU list, where each SkuItem row goes to
 * VipSkuItemAdapter or DialogRechargeDelegate as chosen per item by a class linker. The purchased
 * month count reaches VipSkuItemAdapter through PurchasedMonthProvider, so it sees the field's
 * current value and not the value at construction.
 */
package com.lorvavan.chat.module.billing.vip;

import androidx.annotation.NonNull;

import com.lorvavan.chat.module.billing.coin.DialogRechargeDelegate;
import com.lorvavan.chat.module.billing.vip.item.VipSkuItemAdapter;
import com.lorvavan.chat.module.billing2.SkuItem;
import com.lorvavan.chat.module.bi.model.SkuType;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.ui.widgets.recycler.multitype.ClassLinker;
import com.lorvavan.chat.ui.widgets.recycler.multitype.MultiTypeAdapter;

import java.util.ArrayList;

public final class VipSkuAdapter extends MultiTypeAdapter {

    /**
     * Field initializers run before the constructor body, so this provider exists when it is
     * passed to VipSkuItemAdapter below; the method reference reads purchasedMonth on each call.
     */
    private PurchasedMonthProvider purchasedMonthProvider = this::getPurchasedMonth;

    int purchasedMonth = -1; //购买的最高等级
    private OnItemClickListener clickListener;

    public VipSkuAdapter(OnItemClickListener clickListener) {
        super(new ArrayList<>());
        this.clickListener = clickListener;
        register(SkuItem.class)
                .to(new VipSkuItemAdapter(this.clickListener, purchasedMonthProvider), new DialogRechargeDelegate(clickListener))
                .withClassLinker(new ClassLinker() {
                    @NonNull
                    @Override
                    public Class index(Object o) {
                        SkuItem item = (SkuItem) o;
                        if (item.getType() == SkuType.INAPP) {
                            if (item.getMonths() >= 1200 || item.getRewardVipMonths() >= 1200) {
                                return VipSkuItemAdapter.class;
                            }
                            return DialogRechargeDelegate.class;
                        }
                        return VipSkuItemAdapter.class;
                    }
                });
    }

    private int getPurchasedMonth() {
        return purchasedMonth;
    }

    public interface PurchasedMonthProvider {
        int getPurchasedMonth();
    }
}
