/*
 * Base binding for a result-state layout: it exposes a failure icon, a refresh icon, a loading
 * frame, a prompt section, a retry section, the root frame and two texts. The constructor forwards
 * setup to ViewDataBinding and stores all eight references for callers to show, hide or fill.
 */
package com.lorvavan.chat.databinding;

import android.view.View;

public abstract class ResultStateBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView mFailedIcon;
    public final android.widget.ImageView mRefreshIcon;
    /**
     * A FrameLayout, unlike the widget typed loading view in the Lottie binding.
     */
    public final android.widget.FrameLayout mLoadingView;
    public final android.widget.LinearLayout mPromptLayout;
    public final android.widget.RelativeLayout mRetryLayout;
    /**
     * Root frame of the layout; in the concrete binding this is slot 0.
     */
    public final android.widget.FrameLayout mRootLayout;
    public final android.widget.TextView mResultDesc;
    public final android.widget.TextView mRetryText;

    protected ResultStateBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView failedIcon
        , android.widget.ImageView refreshIcon
        , android.widget.FrameLayout loadingView
        , android.widget.LinearLayout promptLayout
        , android.widget.RelativeLayout retryLayout
        , android.widget.FrameLayout rootLayout
        , android.widget.TextView resultDesc
        , android.widget.TextView retryText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mFailedIcon = failedIcon;
        this.mRefreshIcon = refreshIcon;
        this.mLoadingView = loadingView;
        this.mPromptLayout = promptLayout;
        this.mRetryLayout = retryLayout;
        this.mRootLayout = rootLayout;
        this.mResultDesc = resultDesc;
        this.mRetryText = retryText;
    }
}
