/*
 * A binding fragment that drives a TipsView for loading, failure and empty states. bindTipsView
 * attaches the view and registers this fragment as its retry listener, and a retry calls loadData
 * again. Until bindTipsView is called, every state method does nothing.
 */
package com.lorvavan.chat.base.adapter;

import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.base.BindingVisibilityFragment;
import com.lorvavan.chat.ui.widgets.TipsView;

public abstract class BaseTipsBindingFragment<T extends ViewDataBinding> extends BindingVisibilityFragment<T> implements TipsView.OnRetryListener {

    protected TipsView tipsView;

    protected final void bindTipsView(TipsView tipsView) {
        this.tipsView = tipsView;
        this.tipsView.setListener(this);
    }

    protected abstract void loadData();

    @Override
    public final void onRetry() {
        loadData();
    }

    /**
     * true shows the loading state, and false hides the tips view.
     */
    public final void setEnabled(boolean enabled) {
        if (tipsView != null) {
            if (enabled) {
                tipsView.loading();
            } else {
                tipsView.hide();
            }
        }
    }

    public final void showLoadFailure() {
        if (tipsView != null) {
            tipsView.showLoadFailView();
        }
    }

    public final void showEmpty(String tips) {
        if (tipsView != null) {
            tipsView.showEmptyPage(tips);
        }
    }
}
