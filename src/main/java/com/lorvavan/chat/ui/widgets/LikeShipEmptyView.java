/*
 * Hidden empty-state panel for a likes list that picks its prompt and action button from two
 * flags, isILike and isVIP. Callers set the flags with setILike and setVIP, then call
 * showEmptyData, which writes the prompt, wires the action button and makes the view visible; hide
 * returns it to GONE. The flags are read only inside showEmptyData, so they must be set before it
 * is called.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.LikeShipEmptyBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.billing.vip.NewVipSubActivity;
import com.lorvavan.chat.module.home.HomeActivity;
import com.mumu.videochat.india.R;

public class LikeShipEmptyView extends FrameLayout implements View.OnClickListener {


    private boolean isILike = false;
    private boolean isVIP = false;

    /**
     * Receives clicks passed to onClick; while it is null those clicks are dropped.
     */
    private View.OnClickListener mListener;

    public void setListener(OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.onClick(v);
        }
    }

    private LikeShipEmptyBinding mBinding;

    public LikeShipEmptyView(@NonNull Context context) {
        super(context);
        init();
    }

    public LikeShipEmptyView(@NonNull Context context,
                             @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LikeShipEmptyView(@NonNull Context context,
                             @Nullable AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // attachToRoot is true, so the inflated layout becomes this FrameLayout's child, and the
        // panel starts GONE until showEmptyData runs.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_like_ship_empty
                , this, true);
        setVisibility(GONE);
    }

    private String getEmptyText() {
        getContext().getString(R.string.no_data_empty);
        // Priority order: isILike wins, then isVIP, else the non-VIP prompt. For example, isILike
        // false and isVIP true gives the VIP prompt.
        return isILike ? App.getInstance().getString(R.string.likeship_Iliked_empty_prompt)
                : isVIP ? App.getInstance().getString(R.string.likeship_likedme_empty_prompt_vip)
                : App.getInstance().getString(R.string.likeship_likedme_empty_prompt_no_vip);
    }

    public void showEmptyData() {
        mBinding.emptyPrompt.setText(getEmptyText());
        // The button is rewired on each call, so it matches the flags at the moment the panel is
        // shown.
        decorButton();
        setVisibility(VISIBLE);
    }

    private void decorButton() {
        if (isILike || isVIP) {
            mBinding.vipView.setVisibility(GONE);
            mBinding.actionText.setText(R.string.likeship_Iliked_empty_start_search);
            mBinding.actionButton.setOnClickListener(V -> {
                // The cast requires the view's context to be a HomeActivity; any other host throws
                // ClassCastException on click.
                HomeActivity activity = (HomeActivity) V.getContext();
                activity.binding.viewPager.selectPage(0);
                activity.binding.bottomBar.checkAt(0);
                activity.binding.viewPager.setCurrentItem(0, 1,
                        1);
                // This branch runs when either flag is true, so isILike() decides which source is
                // logged; a VIP user on the liked-me list logs like_me.
                if (isILike()) {
                    AnalyticsReporter.logStartSearchClick("i_like");
                } else {
                    AnalyticsReporter.logStartSearchClick("like_me");
                }
            });
        } else {
            // Non-VIP liked-me case: the VIP block is shown and the button opens the subscription
            // screen.
            mBinding.vipView.setVisibility(VISIBLE);
            mBinding.actionText.setText(R.string.vip_free_trial_tip);
            mBinding.actionButton.setOnClickListener(V -> {
                AnalyticsReporter.logBecomeVipClick("like_me");
                NewVipSubActivity.start(getContext(), "like_me_user_click");
            });

        }
    }

    public void hide() {
        setVisibility(GONE);
    }

    public boolean isILike() {
        return isILike;
    }

    /**
     * Only stores the flag; the shown text and button change on the next showEmptyData call.
     */
    public void setILike(boolean ILike) {
        isILike = ILike;
    }

    public boolean isVIP() {
        return isVIP;
    }

    public void setVIP(boolean VIP) {
        isVIP = VIP;
    }
}
