/*
 * Row view for one menu entry: it binds the MineItemInfo icon and label into the shared item
 * widget with a fixed text colour and a fixed "more" icon on the right, and forwards row taps to
 * the entry's listener.
 */
package com.lorvavan.chat.module.mine.item;

import android.content.Context;

import com.lorvavan.chat.databinding.MineItemBinding;
import com.lorvavan.chat.module.billing.vip.BaseView;
import com.mumu.videochat.india.R;

public class ParaMineView extends BaseView<MineItemBinding, MineItemInfo> {
    public ParaMineView(Context context) {
        super(context);
    }

    @Override
    public void init() {

    }

    @Override
    public void bindData(MineItemInfo data) {
        mDataBinding.mineItem.setLeftIcon(data.iconRes);
        mDataBinding.mineItem.setLeftText(data.text);
        mDataBinding.mineItem.setLeftTextColor(R.color.black_alpha_80);
        mDataBinding.mineItem.setRightIcon(R.drawable.icon_more);

        // The listener gets this whole row view as its clicked view, not the inner item widget.
        mDataBinding.mineItem.setOnClickListener(v -> data.clickListener.onClick(ParaMineView.this));
    }

    @Override
    public int getBindLayout() {
        return R.layout.para_mine_item_layout;
    }
}
