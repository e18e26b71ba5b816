/*
 * Placeholder panel that shows one of three states (no network, no data or load failed) by
 * changing its image and message, and can also announce the state in a toast. It starts hidden,
 * and each show method fills the inflated views and makes the panel visible. showStatus maps a
 * status code to those methods and sets the retry button's visibility. Clicks on the retry button
 * go to the listener set through setListener, as do clicks on the image once the no-data state has
 * been shown.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.databinding.ViewEmptyBinding;
import com.mumu.videochat.india.R;

public class EmptyView extends FrameLayout implements View.OnClickListener {

    public static final int STATUS_NO_NETWORK = 0;
    public static final int STATUS_NO_DATA = 1;
    public static final int STATUS_LOAD_FAILED = 2;

    private String emptyText;
    private int emptyImageRes;
    private ViewEmptyBinding mBinding;

    private View.OnClickListener mListener;

    public void setListener(View.OnClickListener listener) {
        mListener = listener;
    }

    public EmptyView(Context context) {
        super(context);
        init();
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        mBinding = DataBindingUtil.inflate(inflater, R.layout.view_empty, this, true);

        // Default no-data message. setEmptyText replaces it, and both showEmptyData and the toast
        // in showStatus read it.
        emptyText = getContext().getString(R.string.no_data_empty);

        mBinding.retry.setOnClickListener(this);

        setVisibility(View.GONE);
    }

    public void showLoadFail() {
        mBinding.tvEmpty.setText(R.string.load_failed);
        mBinding.ivEmpty.setImageResource(R.drawable.load_failed);

        setVisibility(View.VISIBLE);
    }

    public void showEmptyData() {
        mBinding.tvEmpty.setText(emptyText);
        // An image resource of 0 means none was set, so the default empty drawable is used.
        mBinding.ivEmpty.setImageResource(emptyImageRes != 0 ? emptyImageRes : R.drawable.default_empty);
        // The image only becomes clickable once this state has been shown, and the listener stays
        // on it after that.
        mBinding.ivEmpty.setOnClickListener(this);

        setVisibility(View.VISIBLE);
    }

    public void showNoNetWork() {
        mBinding.tvEmpty.setText(getContext().getString(R.string.no_connection));
        mBinding.ivEmpty.setImageResource(R.drawable.load_no_internet);

        setVisibility(View.VISIBLE);
    }

    /**
     * @param status 0: 无网络
     * 1:空数据
     * 2:加载失败
     * @param websocketAvailable 为 true 时不切换显示内容
     * @param isController 是否弹出toast提示
     * @param isHideCloseViewWhileNoData 空数据时是否隐藏重试按钮
     */
    public void showStatus(int status, boolean websocketAvailable, boolean isController,
            boolean isHideCloseViewWhileNoData) {
        // Shown first so that a hide left by an earlier no-data call does not carry over into
        // other states.
        mBinding.retry.setVisibility(VISIBLE);

        if (!websocketAvailable) {

            switch (status) {
                case STATUS_NO_NETWORK:
                    showNoNetWork();
                    break;
                case STATUS_NO_DATA:
                    showEmptyData();

                    if (isHideCloseViewWhileNoData)
                        mBinding.retry.setVisibility(GONE);
                    break;
                case STATUS_LOAD_FAILED:
                    showLoadFail();
                    break;
            }
        }

        // The toast does not depend on websocketAvailable. Any status other than 0 or 2 falls back
        // to emptyText, which is also the text status 1 shows.
        if (isController) {
            String text = emptyText;
            if (status == STATUS_NO_NETWORK) {
                text = getContext().getString(R.string.no_connection);
            } else if (status == STATUS_LOAD_FAILED) {
                text = getContext().getString(R.string.load_failed);
            }

            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public void setEmptyText(String text) {
        emptyText = text;
    }

    public void setEmptyImageRes(int res) {
        emptyImageRes = res;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, clicks do nothing.
        if (mListener != null) {
            mListener.onClick(v);
        }
    }

    public void hideRetry() {
        mBinding.retry.setVisibility(GONE);
    }
}
