package com.lorvavan.chat.module.live.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import com.lorvavan.chat.module.live.LiveStateListener;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.utility.ResponseCallback;

/**
 * Base of the bottom panels of the chat and live screens: inflates its layout into a binding,
 * shows and hides itself and reports each change to its vision listener.
 *
 * @param <T> the item type its clicks report
 * @param <B> the binding of its layout
 */
public abstract class AbsWidgetView<T, B extends ViewDataBinding> extends FrameLayout {

    public B binding;
    protected FragmentManager fragmentManager;
    protected OnItemClickListener<T> onItemClickListener;
    private LiveStateListener onVisionChangeListener;
    private boolean videoView;

    public AbsWidgetView(Context context) {
        super(context);
        init();
    }

    public AbsWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AbsWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), this, true);
        initView();
    }

    public abstract int getLayoutId();

    public void initView() {
    }

    public void setFragmentManager(FragmentManager fmt) {
        this.fragmentManager = fmt;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    public void setOnVisionChangeListener(LiveStateListener listener) {
        this.onVisionChangeListener = listener;
    }

    public boolean isVideoView() {
        return videoView;
    }

    public void isVideoView(boolean videoView) {
        this.videoView = videoView;
    }

    public void showView() {
        showView(null);
    }

    /**
     * Returns false when the panel was already shown; the callback runs only after a show.
     */
    public boolean showView(ResponseCallback<Boolean> callback) {
        if (getVisibility() == VISIBLE) {
            return false;
        }
        animate().cancel();
        setTranslationY(0);
        setVisibility(VISIBLE);
        notifyVisionChanged(true, false);
        if (callback != null) {
            callback.onResponse(true);
        }
        return true;
    }

    public void hideView() {
        hideView(null, true);
    }

    /**
     * Returns false when the panel was not shown. With playAnim the panel slides down first and
     * the callback runs once it is gone.
     */
    public boolean hideView(final ResponseCallback<Boolean> callback, boolean playAnim) {
        if (getVisibility() != VISIBLE) {
            return false;
        }
        if (playAnim && getHeight() > 0) {
            animate().translationY(getHeight()).setDuration(200).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    animate().setListener(null);
                    onHidden(callback, true);
                }
            }).start();
        } else {
            onHidden(callback, false);
        }
        return true;
    }

    private void onHidden(ResponseCallback<Boolean> callback, boolean animated) {
        setVisibility(GONE);
        setTranslationY(0);
        notifyVisionChanged(false, animated);
        if (callback != null) {
            callback.onResponse(true);
        }
    }

    protected void notifyVisionChanged(boolean visible, boolean animated) {
        if (onVisionChangeListener != null) {
            onVisionChangeListener.onStateChanged(visible, animated, getHeight());
        }
    }

    public void destroy() {
        animate().cancel();
        onItemClickListener = null;
        onVisionChangeListener = null;
        fragmentManager = null;
    }
}
