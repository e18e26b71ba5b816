package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.EmptyView;

import com.mumu.videochat.india.R;

/**
 * Binds view_activity_page.xml. The callers configure the views from code, so a bind pass only
 * clears the pending flags.
 */
public final class ActivityPageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 1);
        sViewsWithIds.put(R.id.web_container, 2);
        sViewsWithIds.put(R.id.content_root, 3);
        sViewsWithIds.put(R.id.error_view, 4);
        sViewsWithIds.put(R.id.top_layout, 5);
        sViewsWithIds.put(R.id.status_bar_view, 6);
        sViewsWithIds.put(R.id.title_bar, 7);
        sViewsWithIds.put(R.id.refresh_button, 8);
        sViewsWithIds.put(R.id.progress_bar, 9);
    }

    public final WebView webView;
    public final LinearLayout webContainer;
    public final LinearLayout contentRoot;
    public final EmptyView errorView;
    public final LinearLayout topLayout;
    public final View statusBarView;
    public final com.lorvavan.chat.module.chat.header.MessageChatHeader titleBar;
    public final ImageView refreshButton;
    public final ProgressBar progressBar;

    private final LinearLayout mboundView0;

    // bit 0 marks a full rebind; -1 marks everything dirty.
    private long mDirtyFlags = -1L;

    public ActivityPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.webView = (WebView) bindings[1];
        this.webContainer = (LinearLayout) bindings[2];
        // the page as a whole: ActivityPagePresenter adds it to the window's container
        this.contentRoot = (LinearLayout) bindings[0];
        this.errorView = (EmptyView) bindings[4];
        this.topLayout = (LinearLayout) bindings[5];
        this.statusBarView = (View) bindings[6];
        this.titleBar = (com.lorvavan.chat.module.chat.header.MessageChatHeader) bindings[7];
        this.refreshButton = (ImageView) bindings[8];
        this.progressBar = (ProgressBar) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
