/*
 * Shows whether the anchor is online or offline with an icon and two labels, and lets a tap toggle
 * that state. updateStatus reads the cached offline flag from InfoCacheManager and redraws all
 * three views. It runs on attach, on an "anchor_status" config change, and when a status request
 * fails. A tap swaps the icon at once, disables it, and calls setAnchorStatus. That method
 * replaces any pending request subscription, and on success stores the new state and logs an
 * analytics event. Only updateStatus re-enables the icon.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import co.weldania.core.ChatSdk;
import co.weldania.core.types.AnchorStatusType;
import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.databinding.StatusItemBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.mumu.videochat.india.R;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class StatusItemView extends FrameLayout implements ConfigManager.ConfigListener {
    private static final String TAG = "StatusItemView";
    private StatusItemBinding mBinding;
    /**
     * Snapshot of the cached offline flag taken by updateStatus; the click handler uses it to pick
     * the icon shown ahead of the server reply.
     */
    private boolean mOffline = false;
    private Disposable disposable;

    public StatusItemView(Context context) {
        this(context, null);
    }

    public StatusItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_status_item, this, true);
        mBinding.ivStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Shows the target state right away, the opposite of what mOffline recorded, and
                // disables the icon until updateStatus runs again.
                mBinding.ivStatus.setImageResource(mOffline ? R.drawable.status_on : R.drawable.status_off);
                mBinding.ivStatus.setEnabled(false);
                // toggle: go online when currently offline, otherwise go offline
                AnchorStatusType status = InfoCacheManager.isAnchorOffline() ?
                        AnchorStatusType.idle : AnchorStatusType.offline;
                setAnchorStatus(status);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with removeConfigListener in onDetachedFromWindow.
        ConfigManager.getInstance().addConfigListener(this);
        updateStatus();
    }

    public void setAnchorStatus(AnchorStatusType status) {
        // Cancels the previous request's subscription so that an older reply cannot overwrite the
        // result of a newer one.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = RxSchedulers.subscribe(ChatSdk.api().setAnchorStatus(status,
                InfoCacheManager.getClientIp(), "", "com.mumu.videochat.india", 2), new Action() {
            @Override
            public final void run() throws Exception {
                // The cache changes only after the server call completes, so updateStatus keeps
                // showing the old state until then.
                InfoCacheManager.setAnchorState(status);
                if (status.equals(AnchorStatusType.idle)) {
                    AnalyticsReporter.logStarStatusChange("online");
                } else if (status.equals(AnchorStatusType.offline)) {
                    AnalyticsReporter.logStarStatusChange("offline");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) throws Exception {
                // On failure the cache was never changed, so re-reading it reverts the icon and
                // labels shown on click and re-enables the icon.
                updateStatus();
            }
        });
    }

    public void updateStatus() {
        mOffline = InfoCacheManager.isAnchorOffline();
        mBinding.ivStatus.setEnabled(true);
        mBinding.ivStatus.setImageResource(mOffline ? R.drawable.status_off : R.drawable.status_on);
        mBinding.tvStatus.setText(mOffline ? R.string.status_offline : R.string.status_online);
        mBinding.tvStatusTip.setText(mOffline ? R.string.cannot_receive_call : R.string.can_receive_call);
    }

    @Override
    protected void onDetachedFromWindow() {
        ConfigManager.getInstance().removeConfigListener(this);
        // Disposing stops a late reply from touching this view's binding after it has left the
        // window.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onConfigurationChange(ConfigManager.ConfigChange<?> configChange) {
        // Other config keys are ignored.
        if (TextUtils.equals(configChange.key, "anchor_status")) {
            updateStatus();
        }
    }
}
