/*
 * Draws one row of the video-call history: avatar, VIP badge, name, start time and a status line,
 * plus a coin count for an anchor. The constructor sets a fixed row height and inflates the data
 * binding into this frame, so bindData can run only after construction and then runs again each
 * time the row is reused. bindData rewrites the shown fields and replaces the container's click
 * and long-click listeners, so each listener refers to the item just bound. clearRequestInner is
 * called by the adapter on recycle to cancel the avatar load.
 */
package com.lorvavan.chat.module.messages.videohistory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.BaseVideoHistoryItemBinding;
import com.lorvavan.chat.module.messages.listener.MessageClickActionListener;
import com.lorvavan.chat.module.messages.videohistory.VideoHistoryItem;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.support.mvvm.utility.ScreenHelper;
import com.lorvavan.chat.utility.AgeUtils;
import com.lorvavan.chat.utility.GlideUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoHistoryItemView extends FrameLayout {
    /**
     * Set once in init. bindData and clearRequestInner both read it.
     */
    protected BaseVideoHistoryItemBinding mDataBinding;
    /**
     * This may be null; both click handlers check it before calling.
     */
    private MessageClickActionListener onMessageClickActionListener;

    public VideoHistoryItemView(@NonNull Context context, MessageClickActionListener messageClickActionListener) {
        super(context);
        init(messageClickActionListener);
    }

    private void init(MessageClickActionListener messageClickActionListener) {
        onMessageClickActionListener = messageClickActionListener;
        // Each row gets the same height from ScreenHelper, set on this frame itself, and its width
        // fills the parent.
        setLayoutParams(new SmartRefreshLayout.LayoutParams(SmartRefreshLayout.LayoutParams.MATCH_PARENT, ScreenHelper.getInstance().getItemHeight()));
        // Passing true attaches the inflated layout as this frame's child. The returned binding is
        // kept for later binds.
        mDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.item_video_history,
                this,
                true
        );
    }

    /**
     * Returns without touching any view when the item or its user is null, so the row keeps what
     * an earlier bind showed. item.info is read below with no check, so it must be set whenever
     * user is.
     */
    public void bindData(final VideoHistoryItem item) {
        if (item == null || item.user == null) {
            return;
        }
        // The type picks the status text below. A value outside 1 to 4 matches no case and leaves
        // videoState unchanged.
        int type = item.info.getVideoType();
        mDataBinding.vipLogo.setVisibility(item.vip ? View.VISIBLE : View.GONE);
        GlideUtils.loadAvatar(mDataBinding.riv, item.user.getAvatarURL());
        // The name's max width is the screen width minus what DensityUtil.dp2px gives for 220, so a long name
        // is capped at that width.
        int width = UIHelper.getScreenWidth(App.getInstance()) - com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(220.0F);
        mDataBinding.userName.setMaxWidth(width);
        // One vip flag drives both the badge visibility above and the name colour: money-yellow
        // for VIP, the normal name colour otherwise.
        mDataBinding.userName.setTextColor(getContext().getResources().getColor(item.vip ? R.color.yellow_money : R.color.messageUserName));
        mDataBinding.userName.setText(item.user.getName());
        mDataBinding.lastTime.setText(AgeUtils.formatTime(item.info.getVideoStartTime(), AgeUtils.DEFAULT_DATE_FORMAT));
        // A new listener is made on each bind and captures the current item, so a reused row
        // reports the item it shows now, not an earlier one.
        mDataBinding.container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMessageClickActionListener != null) {
                    // A click passes only item.info. A long click passes the whole item together
                    // with the container view.
                    onMessageClickActionListener.onItemClick(item.info);
                }
            }
        });
        mDataBinding.container.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onMessageClickActionListener != null) {
                    onMessageClickActionListener.onItemLongClick(item, mDataBinding.container);
                }
                // Returning true consumes the long press, so the normal click does not fire when
                // the finger is lifted.
                return true;
            }
        });

        // Anchors see a coin count and "missed" wording for types 3 and 4. Other users see "no
        // answer" for type 3 and "canceled" for type 4, and the coin view is left as it was.
        if (InfoCacheManager.isCurrentUserAnchor()) {
            long coins = item.accountTime;
            // A negative accountTime hides the coin text. For example, -1 hides it, while 0 is
            // shown as "0".
            mDataBinding.tvCoins.setVisibility(coins >= 0 ? View.VISIBLE : View.GONE);
            if (coins >= 0) {
                mDataBinding.tvCoins.setText(String.valueOf(coins));
            }

            switch (type) {
                case 1: // 已接通
                case 2: {
                    // The absolute difference is used, so the order of the timestamps does not
                    // matter. For example, start 1000 and end 61000 give 60000, which goes through
                    // AgeUtils.formatDuration and is appended to the connected text.
                    long duration = Math.abs(item.info.getVideoStartTime() - item.info.getVideoEndTime());
                    mDataBinding.videoState.setText(getContext().getResources().getString(R.string.connected) + AgeUtils.formatDuration(duration));
                    mDataBinding.videoState.setTextColor(getContext().getResources().getColor(R.color.video_history_normal));
                    break;
                }
                case 3: // 无应答
                case 4: {
                    // For an anchor, types 3 and 4 both read as missed and use the miss colour
                    // rather than the normal colour.
                    mDataBinding.videoState.setText(getContext().getResources().getString(R.string.missed_calls));
                    mDataBinding.videoState.setTextColor(getContext().getResources().getColor(R.color.video_history_miss));
                    break;
                }
            }
        } else {
            switch (type) {
                case 3: // 无应答
                {
                    // Outside the anchor branch, every status uses the normal colour, including
                    // type 3.
                    mDataBinding.videoState.setText(getContext().getResources().getString(R.string.no_answer));
                    mDataBinding.videoState.setTextColor(getContext().getResources().getColor(R.color.video_history_normal));
                    break;
                }
                case 1:
                case 2: {
                    long duration = Math.abs(item.info.getVideoStartTime() - item.info.getVideoEndTime());
                    mDataBinding.videoState.setText(getContext().getResources().getString(R.string.connected) + AgeUtils.formatDuration(duration));
                    mDataBinding.videoState.setTextColor(getContext().getResources().getColor(R.color.video_history_normal));
                    break;
                }
                case 4: {
                    mDataBinding.videoState.setText(getContext().getResources().getString(R.string.canceled));
                    mDataBinding.videoState.setTextColor(getContext().getResources().getColor(R.color.video_history_normal));
                    break;
                }
            }
        }
    }

    /**
     * This is package-private, so the adapter in this package calls it on recycle. Any exception
     * from the Glide clear is swallowed, so the adapter always goes on to its super.onViewRecycled
     * call.
     */
    void clearRequestInner() {
        try {
            Glide.with(mDataBinding.riv).clear(mDataBinding.riv);
        } catch (Exception e) {
            // ignored
        }
    }

}
