/*
 * Binds one VipUser row of the follow list: name, avatar, VIP badge and retained-coin count.
 * Tapping the row opens UserDetailActivity with the user's profile and the source string given at
 * construction.
 */
package com.lorvavan.chat.module.mine.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import co.weldania.core.dao.User;

import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.model.VipUser;
import com.lorvavan.chat.module.mine.UserDetailActivity;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerHolder;
import com.lorvavan.chat.utility.GlideUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

public final class FollowViewHolder extends OneRecyclerHolder {

    /**
     * Passed unchanged to UserDetailActivity on each row tap.
     */
    String source;

    public FollowViewHolder(ViewGroup parent, String source) {
        super(parent, R.layout.item_follow);
        this.source = source;
    }

    @Override
    public final void bindData(int position, Object o) {
        // The cast is unchecked, so every item bound to this holder must be a VipUser.
        VipUser model = (VipUser) o;
        User chatUser = model.getUser();
        // The listener captures this binding's chatUser, and rebinding a recycled view replaces
        // it.
        itemView.setOnClickListener(v -> UserDetailActivity.startWithProfile(itemView.getContext(),
                UserProfile.convert(chatUser), source, UIHelper.getRoot(itemView.getContext())));
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(chatUser.getName());
        GlideUtils.loadAvatar(((ImageView) itemView.findViewById(R.id.iv_icon)),
                chatUser.getAvatarURL());
        ((ImageView) itemView.findViewById(R.id.iv_vip)).setVisibility(model.isVip() ? View.VISIBLE : View.GONE);
        TextView tvCoins = itemView.findViewById(R.id.tv_coins);
        // A negative count hides the coin label and zero still shows it. For example, -1 hides the
        // label and 0 shows "0".
        tvCoins.setVisibility(model.getRetainCoins() >= 0 ? View.VISIBLE : View.GONE);
        if (model.getRetainCoins() >= 0) {
            tvCoins.setText(String.valueOf(model.getRetainCoins()));
        }
    }
}
