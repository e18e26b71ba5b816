/*
 * Feeds a RecyclerView with charm ranking entries. Position 0 gets a CharmRankTopView and every
 * later position gets a CharmRankItemView, both created with the adapter's rank type.
 * getItemViewType picks 0 or 1, onCreateViewHolder wraps the matching view in a RankItemHolder,
 * and onBindViewHolder casts it back, binds the AnchorRankItem from the inherited items list and
 * attaches the shared click listener.
 */
package com.lorvavan.chat.module.rank.charming;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.base.adapter.BaseSimpleAdapter;
import com.lorvavan.chat.module.rank.AnchorRankItem;
import com.lorvavan.chat.module.rank.common.ItemClickListener;
import com.lorvavan.chat.module.rank.common.RankItemHolder;

public final class CharmRankAdapter extends BaseSimpleAdapter {

    private ItemClickListener clickListener;
    private int rankType;

    /**
     * Stable ids are turned on here, and getItemId supplies the position itself as each item's id.
     */
    public CharmRankAdapter(ItemClickListener itemClickListener, int type) {
        clickListener = itemClickListener;
        rankType = type;
        setHasStableIds(true);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        switch (viewType) {
            case 0:
                return new RankItemHolder(new CharmRankTopView(parent.getContext(), rankType));
            case 1:
                return new RankItemHolder(new CharmRankItemView(parent.getContext(), rankType));
            default:
                return null;

        }
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder h, final int position) {

        RankItemHolder holder = (RankItemHolder) h;
        // Position alone decides the view kind, exactly as in getItemViewType, so the cast below
        // meets the view class onCreateViewHolder built for that position.
        boolean isNormalItem = position != 0;

        if (isNormalItem) {
            CharmRankItemView itemView = (CharmRankItemView) holder.view;
            itemView.bindData((AnchorRankItem) items.get(position));
            itemView.registerClickListener(clickListener);
        } else {
            CharmRankTopView itemView = (CharmRankTopView) holder.view;
            itemView.bindData((AnchorRankItem) items.get(position));
            itemView.registerClickListener(clickListener);
        }
    }

    @Override
    public final int getItemViewType(final int position) {
        if (position == 0) {
            return 0;
        }

        return 1;
    }

    @Override
    public final long getItemId(final int position) {
        return position;
    }
}
