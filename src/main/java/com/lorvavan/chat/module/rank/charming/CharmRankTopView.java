/*
 * Shows the first charm ranking entry as a header block inflated from item_charming_rank_top.
 * bindData hands the AnchorRankItem to data binding, keeps it for clicks, and writes the daily or
 * weekly charm count chosen by the construction-time rank type; unlike the row view it sets no
 * rank icon.
 */
package com.lorvavan.chat.module.rank.charming;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.databinding.ItemCharmingRankTopBinding;
import com.lorvavan.chat.module.rank.AnchorRankItem;
import com.lorvavan.chat.module.rank.common.ItemClickListener;
import com.mumu.videochat.india.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The lint warning is suppressed because the only constructor takes a Context plus a rank type, so
 * the view is created in code.
 */
@SuppressLint("ViewConstructor")
public class CharmRankTopView extends FrameLayout implements View.OnClickListener {
    private int mRankType;
    private ItemCharmingRankTopBinding mBinding;
    private ItemClickListener mOnItemClickListener;
    private AnchorRankItem mAnchorModel;

    public CharmRankTopView(Context context, int rankType) {
        super(context);
        mRankType = rankType;
        init();
    }

    public void init() {
        SmartRefreshLayout.LayoutParams layoutParams = new SmartRefreshLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        setLayoutParams(layoutParams);

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_charming_rank_top, this, true);
    }

    /**
     * Makes the whole view clickable with itself as handler; calling again on rebind just replaces
     * the stored listener.
     */
    public void registerClickListener(ItemClickListener clickListener) {
        setOnClickListener(this);
        mOnItemClickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        mOnItemClickListener.onItemClick(mAnchorModel);
    }

    public void bindData(AnchorRankItem model) {
        mBinding.setModel(model);

        mAnchorModel = model;

        // Type 2 writes dailyCharms and type 3 weeklyCharms; any other type leaves the text as the
        // binding set it.
        switch (mRankType) {
            case 2:
                mBinding.charmValue.setText(String.valueOf(model.anchor.dailyCharms));
                break;
            case 3:
                mBinding.charmValue.setText(String.valueOf(model.anchor.weeklyCharms));
                break;
        }
    }
}
