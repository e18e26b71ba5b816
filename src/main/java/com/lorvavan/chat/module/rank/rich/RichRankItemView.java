/*
 * Shows one non-top tycoon ranking row inflated from item_rich_rank. bindData passes the
 * RichRankItem to data binding and keeps it for clicks. It then sets the rank badge, the daily or
 * weekly tycoon count chosen by the construction-time rank type, and the user name colour by VIP
 * status. Clicks reach the listener from registerClickListener with the last bound item.
 */
package com.lorvavan.chat.module.rank.rich;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.databinding.ItemRichRankBinding;
import com.lorvavan.chat.module.rank.RichRankItem;
import com.lorvavan.chat.module.rank.common.ItemClickListener;
import com.mumu.videochat.india.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RichRankItemView extends FrameLayout implements View.OnClickListener {
    private int mRankType;
    private ItemRichRankBinding mBinding;
    private ItemClickListener mOnRankItemClickListener;
    private RichRankItem mUserModel;
    /**
     * Kept from the constructor for the colour lookups in setVipColor.
     */
    private Context mContext;

    public RichRankItemView(Context context, int rankType) {
        super(context);
        mContext = context;
        mRankType = rankType;
        init();
    }

    /**
     * Width matches the parent and height wraps the content; the inflated layout is attached to
     * this view.
     */
    public void init() {
        SmartRefreshLayout.LayoutParams layoutParams = new SmartRefreshLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_rich_rank, this, true);
    }

    @Override
    public void onClick(View v) {
        // Passes the item from the most recent bindData, so the listener sees the row currently
        // shown.
        mOnRankItemClickListener.onItemClick(mUserModel);
    }

    public void registerClickListener(ItemClickListener clickListener) {
        setOnClickListener(this);
        mOnRankItemClickListener = clickListener;
    }

    public void bindData(RichRankItem model) {
        mBinding.setModel(model);
        mUserModel = model;

        setRankIconByOrder(model.rank);
        setRankRichValue(model);
        setVipColor(mBinding.userName, model.user.isVip);
    }

    /**
     * Ranks 2 and 3 hide the number and show their medal drawable; all others, rank 1 included,
     * show the number and hide the icon. Setting both visibilities in every branch resets a
     * recycled view, e.g. one shown at rank 3 and rebound at rank 9.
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

    private void setRankRichValue(RichRankItem item) {
        // Type 2 writes the user's dailyTycoons and type 3 weeklyTycoons; other types write
        // nothing here.
        switch (mRankType) {
            case 2:
                mBinding.richValue.setText(String.valueOf(item.user.dailyTycoons));
                break;
            case 3:
                mBinding.richValue.setText(String.valueOf(item.user.weeklyTycoons));
                break;
        }
    }

    /**
     * Both branches set a colour, so a name tinted for a VIP user returns to the normal ranking
     * colour when the view is rebound to a non-VIP user.
     */
    private void setVipColor(TextView textView, boolean isVip) {
        if (isVip) {
            textView.setTextColor(mContext.getResources().getColor(R.color.vip_tip_color));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.rankingUserTextColor));
        }
    }
}
