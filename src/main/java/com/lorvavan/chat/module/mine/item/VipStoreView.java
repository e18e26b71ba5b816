/*
 * Tile view that shows an entry's icon and title and opens the VIP subscription screen tagged
 * "vip_store" when tapped.
 */
package com.lorvavan.chat.module.mine.item;

import android.content.Context;

import com.lorvavan.chat.databinding.IconTitleBinding;
import com.lorvavan.chat.module.billing.vip.BaseView;
import com.lorvavan.chat.module.billing.vip.NewVipSubActivity;
import com.mumu.videochat.india.R;

public class VipStoreView extends BaseView<IconTitleBinding, MineItemInfo> {
    public VipStoreView(Context context) {
        super(context);
    }

    @Override
    public void init() {

    }

    @Override
    public void bindData(MineItemInfo data) {
        mDataBinding.iconImage.setImageResource(data.iconRes);
        mDataBinding.titleText.setText(data.text);

        // The click target is the binding's root, so the whole tile responds, and
        // data.clickListener is never used.
        mDataBinding.getRoot().setOnClickListener(v -> {
            NewVipSubActivity.start(getContext(), "vip_store");
        });
    }

    @Override
    public int getBindLayout() {
        return R.layout.mine_vip_store_layout;
    }
}
