/*
 * Chat screen header that inflates item_chat_header into itself. It exposes setters for the peer's
 * name, avatar, country and coin balance, plus calls that show or hide the report icon and hide
 * the avatar. The country and coins rows become visible only when their setters run. The back
 * button starts wired to this view's onClick, which finishes the hosting VideoChatActivity;
 * setOnBackPressedListener swaps that handler out. All three constructors run init, so the binding
 * is ready before any setter.
 */
package com.lorvavan.chat.module.chat.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.UserInfoBaseBinding;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.chat.content.adapter.BaseMessageViewHolder;
import com.lorvavan.chat.module.mine.edit.CountryFlags;
import com.lorvavan.chat.module.mine.edit.CountryNames;
import com.mumu.videochat.india.R;

public class MessageChatHeader extends FrameLayout implements View.OnClickListener {

    /**
     * Public so that callers can reach the bound views directly.
     */
    public UserInfoBaseBinding mChatHeaderBinding;

    public MessageChatHeader(Context context) {
        super(context);
        init();
    }

    public MessageChatHeader(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public MessageChatHeader(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init();
    }

    private void init() {
        // attachToRoot is true, so the inflated layout becomes this FrameLayout's child.
        mChatHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_chat_header, this, true);

        // This makes onClick below the default back handler.
        mChatHeaderBinding.mBackView.setOnClickListener(this);
    }

    public void setTargetName(String name) {
        mChatHeaderBinding.setTitle(name);
    }

    public void setAvatar(UserProfile userProfile) {
        BaseMessageViewHolder.bindAvatar(mChatHeaderBinding.mUserIcon, userProfile);
    }

    /**
     * The same country value drives both the name shown, through CountryNames, and the flag icon,
     * through CountryFlags.
     */
    public void setCountry(String country) {
        mChatHeaderBinding.mCountryLayout.setVisibility(VISIBLE);
        mChatHeaderBinding.mCountryView.setText(CountryNames.getCountryName(country));
        mChatHeaderBinding.mCountryIcon.setImageResource(CountryFlags.getFlagResId(country));
    }

    public void setCoins(long coins) {
        mChatHeaderBinding.mCoinsView.setVisibility(VISIBLE);
        // Shows the raw number with no grouping: 1500 is displayed as 1500.
        mChatHeaderBinding.mCoinsView.setText(String.valueOf(coins));
    }

    /**
     * Makes the report icon visible and attaches the caller's handler in a single call.
     */
    public void showAndSetIconReportClickListener(OnClickListener listener) {
        mChatHeaderBinding.mReportView.setVisibility(View.VISIBLE);
        mChatHeaderBinding.mReportView.setOnClickListener(listener);
    }

    /**
     * Replaces the default back action, which finishes the VideoChatActivity.
     */
    public void setOnBackPressedListener(OnClickListener listener) {
        // Once this runs, onClick no longer receives back clicks. The activity is then finished
        // only if the new listener does it.
        mChatHeaderBinding.mBackView.setOnClickListener(listener);
    }

    public void hideAvatar() {
        // GONE, so the avatar's space collapses.
        mChatHeaderBinding.mUserIcon.setVisibility(View.GONE);
    }

    public void hideIconReport() {
        // INVISIBLE keeps the icon's space, so the rest of the header does not shift.
        mChatHeaderBinding.mReportView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        // The cast requires the view's context to be a VideoChatActivity. With any other context,
        // a back click throws ClassCastException.
        if (v.getId() == mChatHeaderBinding.mBackView.getId()) {
            ((VideoChatActivity) getContext()).finish();
        }
    }
}
