/*
 * Binds each list item, cast to VCProto.UserVCard, into the RecentPayUserItemView of its holder
 * and then sets that row's time text from the card's latest recharge time, formatted with
 * AgeUtils' default format. Rows come from the items list of the base adapter, which the activity
 * replaces or appends to.
 */
package com.lorvavan.chat.module.recentpay.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.base.adapter.BaseRecyclerAdapter;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.AgeUtils;

public final class RecentPayUserAdapter extends BaseRecyclerAdapter {

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecentPayUserViewHolder userViewHolder = (RecentPayUserViewHolder) holder;
        userViewHolder.view.bindData((VCProto.UserVCard) items.get(position));
        String timeString = AgeUtils.formatTime(((VCProto.UserVCard) items.get(position)).latelyRechargeTime, AgeUtils.defaultFormat);
        userViewHolder.view.setTimeString(timeString);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each new row gets the source tag "recent_pay", which the row passes on when it opens a
        // user's detail page.
        return new RecentPayUserViewHolder(new RecentPayUserItemView(parent.getContext(), "recent_pay"));
    }

}
