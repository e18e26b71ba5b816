/*
 * Feeds a RecyclerView with tycoon ranking entries. Position 0 gets a RichRankTopView and each
 * later position a RichRankItemView, both built with the adapter's rank type. Binding casts the
 * holder's view back to the class chosen for that position, passes the RichRankItem from the
 * inherited items list and attaches the shared click listener.
 */
package com.lorvavan.chat.module.rank.rich;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.base.adapter.BaseSimpleAdapter;
import com.lorvavan.chat.module.rank.RichRankItem;
import com.lorvavan.chat.module.rank.common.ItemClickListener;
import com.lorvavan.chat.module.rank.common.RankItemHolder;

public final class RichRankAdapter extends BaseSimpleAdapter {
    private ItemClickListener clickListener;
    private int rankType;

    public RichRankAdapter(ItemClickListener itemClickListener, int type) {
        // Stable ids are switched on; getItemId returns the position, so an item's id follows its
        // place in the list.
        setHasStableIds(true);
        clickListener = itemClickListener;
        rankType = type;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        switch (viewType) {
            case 0:
                return new RankItemHolder(new RichRankTopView(parent.getContext(), rankType));

            case 1:
                return new RankItemHolder(new RichRankItemView(parent.getContext(), rankType));

            default:
                return null;

        }
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        RankItemHolder hol = (RankItemHolder) holder;
        // Mirrors getItemViewType: only position 0 is the top view, so each cast matches the
        // holder onCreateViewHolder built.
        boolean isNormalItem = position != 0;

        if (isNormalItem) {
            RichRankItemView itemView = (RichRankItemView) hol.view;
            itemView.bindData((RichRankItem) items.get(position));
            itemView.registerClickListener(clickListener);
        } else {
            RichRankTopView itemView = (RichRankTopView) hol.view;
            itemView.bindData((RichRankItem) items.get(position));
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
