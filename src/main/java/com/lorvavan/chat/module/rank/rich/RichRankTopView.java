/*
 * Shows the first tycoon ranking entry as a block inflated from item_rich_rank_top. bindData gives
 * the RichRankItem to data binding, keeps it so clicks can report it, and writes the daily or
 * weekly tycoon count picked by the construction-time rank type. Unlike the row view it sets no
 * rank icon or name colour.
 */
package com.lorvavan.chat.module.rank.rich;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.databinding.ItemRichRankTopBinding;
import com.lorvavan.chat.module.rank.RichRankItem;
import com.lorvavan.chat.module.rank.common.ItemClickListener;
import com.mumu.videochat.india.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RichRankTopView extends FrameLayout implements View.OnClickListener {
    private int mRankType;
    private ItemRichRankTopBinding mBinding;
    private ItemClickListener mOnItemClickListener;
    private RichRankItem mUserModel;
    private Context mContext;

    public RichRankTopView(Context context, int rankType) {
        super(context);
        mContext = context;
        mRankType = rankType;
        init();
    }

    public void init() {
        SmartRefreshLayout.LayoutParams layoutParams = new SmartRefreshLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        setLayoutParams(layoutParams);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_rich_rank_top, this, true);
    }

    /**
     * Sets this view as its own click handler and replaces any earlier listener, so rebinding does
     * not stack handlers.
     */
    public void registerClickListener(ItemClickListener clickListener) {
        setOnClickListener(this);
        mOnItemClickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        mOnItemClickListener.onItemClick(mUserModel);
    }

    public void bindData(RichRankItem model) {
        mBinding.setModel(model);
        mUserModel = model;

        // Type 2 writes dailyTycoons and type 3 weeklyTycoons as decimal text; other types leave
        // richValue unchanged.
        switch (mRankType) {
            case 2:
                mBinding.richValue.setText(String.valueOf(model.user.dailyTycoons));
                break;
            case 3:
                mBinding.richValue.setText(String.valueOf(model.user.weeklyTycoons));
                break;
        }
    }
}
