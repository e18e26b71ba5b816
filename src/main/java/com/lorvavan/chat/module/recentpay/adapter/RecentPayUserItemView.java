/*
 * A list row that inflates item_recent_pay_user into itself, fills it from a UserVCard and opens
 * that user's detail page when tapped. The adapter calls bindData and then setTimeString for each
 * bind, so both run again on every recycled row.
 */
package com.lorvavan.chat.module.recentpay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.databinding.ItemRecentPayUserBinding;
import com.lorvavan.chat.module.mine.UserDetailActivity;
import com.lorvavan.chat.module.mine.edit.CountryFlags;
import com.lorvavan.chat.module.mine.edit.CountryNames;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.mvvm.utility.ScreenHelper;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecentPayUserItemView extends FrameLayout {

    protected ItemRecentPayUserBinding mDataBinding;
    /**
     * Passed unchanged to the detail page on each tap.
     */
    private String source;

    public RecentPayUserItemView(Context context, String source) {
        super(context);
        this.source = source;
        init();
    }

    private void init() {
        // Full width with the row height from ScreenHelper, set once when the view is built.
        setLayoutParams(new SmartRefreshLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenHelper.getInstance().getItemHeight()));
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // Attaching to this view makes the inflated layout a child of this FrameLayout, and
        // mDataBinding keeps its views.
        mDataBinding = (ItemRecentPayUserBinding) DataBindingUtil.inflate(layoutInflater, R.layout.item_recent_pay_user, this, true);
    }

    public void bindData(final VCProto.UserVCard userCard) {
        mDataBinding.setUserCard(userCard);

        // Both VIP outcomes set the badge and name colour, so a recycled row never keeps the
        // previous user's VIP look.
        mDataBinding.vipBadge.setVisibility(userCard.isVip ? VISIBLE : GONE);
        mDataBinding.userName.setTextColor(
                getContext().getResources().getColor(userCard.isVip ? R.color.yellow_money : R.color.messageUserName));

        String countryCode = userCard.countryCode;
        // Name and flag are both looked up from the same country code on each bind.
        mDataBinding.countryName.setText(CountryNames.getCountryName(countryCode));
        mDataBinding.countryFlag.setImageResource(CountryFlags.getFlagResId(countryCode));

        // The listener is replaced on each bind so a tap opens the card bound now, not the one
        // from an earlier position.
        mDataBinding.userContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UserDetailActivity.startWithJid(getContext(), userCard.jid, source, UIHelper.getRoot(getContext()));
            }
        });
    }

    /**
     * Called by the adapter after bindData with the already formatted recharge time.
     */
    public void setTimeString(String timeString) {
        mDataBinding.payTime.setText(timeString);
    }
}
