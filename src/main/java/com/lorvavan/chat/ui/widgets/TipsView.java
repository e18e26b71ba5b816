/*
 * Status overlay that shows a loading spinner, a failure prompt with retry, or an empty-page
 * message. One Handler carries two delayed tasks: timeout switches loading to the failure prompt
 * after 1200 ms when there is no network, and runnable hides the view 1000 ms after hide().
 * Tapping the retry area returns to loading and calls the OnRetryListener. destroy() cancels both
 * tasks and drops the handler.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.ResultStateBinding;
import com.lorvavan.chat.utility.NetworkUtils;
import com.mumu.videochat.india.R;

public class TipsView extends FrameLayout implements View.OnClickListener {

    private ResultStateBinding mBinding;
    private OnRetryListener mListener;
    /**
     * A no-argument Handler posts to the Looper of the thread that builds the view.
     */
    private Handler mHandler = new Handler();

    /**
     * Posted by hide(); cancelled by loading, showLoadFailView, showEmptyPage and destroy.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

    /**
     * Posted by loading() only when offline; cancelled by hide, showEmptyPage and destroy.
     */
    Runnable timeout = new Runnable() {
        @Override
        public void run() {
            showLoadFailView();
        }
    };


    public TipsView(Context context) {
        super(context);
        init();
    }

    public TipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setListener(OnRetryListener listener) {
        this.mListener = listener;
    }

    public interface OnRetryListener {
        void onRetry();
    }

    /**
     * A tap does nothing without a listener; otherwise the spinner is shown before the retry
     * callback starts.
     */
    @Override
    public void onClick(View view) {
        if (mListener != null) {
            loading();
            mListener.onRetry();
        }
    }

    private void init() {
        // RecyclerView.LayoutParams let the view be used directly as a list item: full width,
        // height wrapping its content.
        setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext())
                , R.layout.loading_layout, this, true);
        mBinding.mRetryLayout.setOnClickListener(this);
        // The view starts in the loading state, so an offline check runs at construction.
        loading();
    }

    /**
     * Cancelling runnable keeps an earlier hide() from blanking the view a second later.
     */
    public void loading() {
        setVisibility(VISIBLE);
        if (mHandler != null) {
            mHandler.removeCallbacks(runnable);
        }
        mBinding.mPromptLayout.setVisibility(View.INVISIBLE);
        mBinding.mLoadingView.setVisibility(View.VISIBLE);
        // Besides deciding on the timeout, checkNet fills in the failure text and icon the prompt
        // will use.
        isNeedLoad();
    }

    /**
     * Online, no timeout is posted; the state then changes only when the caller calls hide,
     * showLoadFailView or showEmptyPage.
     */
    private void isNeedLoad() {
        if (!checkNet()) {
            mHandler.postDelayed(timeout, 1200);
        }
    }

    /**
     * Leaves text and icon as the last checkNet or showEmptyPage set them.
     */
    public void showLoadFailView() {
        setVisibility(VISIBLE);
        if (mHandler != null) {
            mHandler.removeCallbacks(runnable);
        }
        mBinding.mPromptLayout.setVisibility(View.VISIBLE);
        mBinding.mLoadingView.setVisibility(View.INVISIBLE);
    }

    /**
     * Overwrites the description and icon with the empty-page ones; the next loading() puts the
     * failure ones back through checkNet.
     */
    public void showEmptyPage(String tipsStr) {
        setVisibility(VISIBLE);
        if (mHandler != null) {
            mHandler.removeCallbacks(runnable);
            mHandler.removeCallbacks(timeout);
        }
        mBinding.mLoadingView.setVisibility(View.INVISIBLE);
        mBinding.mResultDesc.setText(tipsStr);
        mBinding.mFailedIcon.setImageResource(R.drawable.default_empty);
        mBinding.mPromptLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Returns whether a network is available and, as a side effect, sets the matching failure text
     * and icon.
     */
    private boolean checkNet() {
        boolean isNet;
        if (!NetworkUtils.isNetworkAvailable(App.getInstance())) {
            isNet = false;
            mBinding.mResultDesc.setText(getContext().getString(R.string.no_connection));
            mBinding.mFailedIcon.setImageResource(R.drawable.load_no_internet);
        } else {
            isNet = true;
            mBinding.mResultDesc.setText(getContext().getString(R.string.load_failed));
            mBinding.mFailedIcon.setImageResource(R.drawable.load_failed);
        }
        return isNet;
    }


    /**
     * The view stays visible one more second; loading, showLoadFailView or showEmptyPage within
     * that second cancel the hide.
     */
    public void hide() {
        if (mHandler != null) {
            mHandler.removeCallbacks(timeout);
            mHandler.postDelayed(runnable, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    /**
     * Afterwards hide and destroy do nothing because of their null checks.
     */
    public void destroy() {
        if (mHandler != null) {
            mHandler.removeCallbacks(runnable);
            mHandler.removeCallbacks(timeout);
            mHandler = null;
        }
    }
}
