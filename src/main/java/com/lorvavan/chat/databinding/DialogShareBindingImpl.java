package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.ShareDialog.ShareListener;

import com.mumu.videochat.india.R;

/**
 * Binds dialog_share.xml. The callers configure the views from code; a bind pass hands the taps on
 * the share targets and on cancel to the callback.
 */
public final class DialogShareBindingImpl extends CallbackBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_view, 6);
        sViewsWithIds.put(R.id.text_view, 7);
    }

    private final LinearLayout mboundView0;
    private final View mboundView1;
    private final View mboundView2;
    private final View mboundView3;
    private final View mboundView4;
    private final View mboundView5;
    private ShareClickListener shareClickListener;
    private CancelClickListener cancelClickListener;

    // Bit 0: callback, bit 1 marks a full rebind; -1 marks everything dirty.
    private long mDirtyFlags = -1L;

    public DialogShareBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The share targets keep their index tags, which ShareDialog reads on a tap.
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag("0");
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag("1");
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag("2");
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag("3");
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (3 == variableId) {
            setCallback((ShareListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setCallback(ShareListener callback) {
        this.callback = callback;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShareListener callback = this.callback;
        ShareClickListener shareListener = null;
        CancelClickListener cancelListener = null;
        // With a null callback both listeners stay null, which detaches the click handlers.
        if ((dirtyFlags & 0x3L) != 0 && callback != null) {
            if (this.shareClickListener == null) {
                this.shareClickListener = new ShareClickListener();
            }
            shareListener = this.shareClickListener;
            shareListener.value = callback;

            if (this.cancelClickListener == null) {
                this.cancelClickListener = new CancelClickListener();
            }
            cancelListener = this.cancelClickListener;
            cancelListener.value = callback;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(shareListener);
            this.mboundView2.setOnClickListener(shareListener);
            this.mboundView3.setOnClickListener(shareListener);
            this.mboundView4.setOnClickListener(shareListener);
            this.mboundView5.setOnClickListener(cancelListener);
        }
    }

    public static class ShareClickListener implements View.OnClickListener {
        private ShareListener value;

        @Override
        public void onClick(View arg0) {
            this.value.onShare(arg0);
        }
    }

    public static class CancelClickListener implements View.OnClickListener {
        private ShareListener value;

        @Override
        public void onClick(View arg0) {
            this.value.onCancel(arg0);
        }
    }
}
