/*
 * Shows one non-top charm ranking row inflated from item_charm_rank, filled through data binding
 * and then adjusted by hand. bindData keeps the item so a later click can hand it to the listener
 * from registerClickListener. The rank type fixed at construction chooses the daily or weekly
 * charm count.
 */
package com.lorvavan.chat.module.rank.charming;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.databinding.ItemCharmRankBinding;
import com.lorvavan.chat.module.rank.AnchorRankItem;
import com.lorvavan.chat.module.rank.common.ItemClickListener;
import com.mumu.videochat.india.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CharmRankItemView extends FrameLayout implements View.OnClickListener {
    private int mRankType;
    private ItemCharmRankBinding mBinding;
    private ItemClickListener mOnRankItemClickListener;
    private AnchorRankItem mAnchorModel;

    public CharmRankItemView(Context context, int rankType) {
        super(context);
        mRankType = rankType;
        init();
    }

    /**
     * Width matches the parent and height wraps the content; the layout is inflated and attached
     * to this FrameLayout.
     */
    public void init() {
        SmartRefreshLayout.LayoutParams layoutParams = new SmartRefreshLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_charm_rank, this, true);
    }

    @Override
    public void onClick(View v) {
        // Reports the item from the latest bindData call, so a recycled view reports the row it
        // currently shows.
        mOnRankItemClickListener.onItemClick(mAnchorModel);
    }

    public void registerClickListener(ItemClickListener clickListener) {
        setOnClickListener(this);
        mOnRankItemClickListener = clickListener;
    }

    public void bindData(AnchorRankItem model) {
        mBinding.setModel(model);
        mAnchorModel = model;

        setRankIconByOrder(model.rank);
        setCharmingValue(model);
    }

    /**
     * Ranks 2 and 3 swap the number for a medal drawable; any other rank, rank 1 included, shows
     * the number and hides the icon. Each branch sets both visibilities, so a view reused from
     * rank 2 for rank 7 gets its number back, and INVISIBLE keeps the space so rows stay aligned.
     */
    private void setRankIconByOrder(int order) {
        switch (order) {
            case 2:
                mBinding.rankNumber.setVisibility(View.INVISIBLE);
                mBinding.rankIcon.setVisibility(VISIBLE);
                mBinding.rankIcon.setBackgroundResource(R.drawable.ic_rank_second);
                break;
            case 3:
                mBinding.rankNumber.setVisibility(View.INVISIBLE);
                mBinding.rankIcon.setVisibility(VISIBLE);
                mBinding.rankIcon.setBackgroundResource(R.drawable.ic_rank_thrid);
                break;
            default:
                mBinding.rankNumber.setVisibility(View.VISIBLE);
                mBinding.rankIcon.setVisibility(View.INVISIBLE);
                break;
        }
    }

    private void setCharmingValue(AnchorRankItem item) {
        // Type 2 writes the anchor's dailyCharms and type 3 its weeklyCharms as decimal text;
        // other types do not write charmValue here.
        switch (mRankType) {
            case 2:
                mBinding.charmValue.setText(String.valueOf(item.anchor.dailyCharms));
                break;
            case 3:
                mBinding.charmValue.setText(String.valueOf(item.anchor.weeklyCharms));
                break;
        }
    }
}
