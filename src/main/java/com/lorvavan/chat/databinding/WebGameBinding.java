/*
 * Binds the web game layout and wires one button's click listener through a binding variable. The
 * public constructor maps nine slots. Slots 2 to 8 are found by id, and slot 1 is the button. The
 * button and root tags are cleared, then invalidateAll sets the full-rebind bit. Setting variable
 * id 25 stores a listener and sets bit 1. executeBindings applies the stored listener to the
 * button whenever bit 1 or bit 2 is set.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorvavan.chat.ui.widgets.EmptyView;
import com.mumu.videochat.india.R;

public final class WebGameBinding extends WebViewBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootView;
    private long mDirtyFlags;

    static {
        // Numbering starts at 2 because slot 1, the button, has no id entry. The button's tag is
        // cleared in the constructor.
        sViewsWithIds.put(R.id.head_view, 2);
        sViewsWithIds.put(R.id.web_layout, 3);
        sViewsWithIds.put(R.id.view_root, 4);
        sViewsWithIds.put(R.id.game_view, 5);
        sViewsWithIds.put(R.id.empty_head_view, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.view_empty, 8);
    }

    public WebGameBinding(DataBindingComponent bindingComponent, View root) {
        // The 9 equals seven id slots, the button and the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private WebGameBinding(DataBindingComponent bindingComponent, View root,
                           Object[] bindings) {
        // Slot 1 becomes the base class's button, and slots 2 to 8 follow its parameter order. For
        // example, slot 6 is passed as topSpace and slot 2 as bottomSpace.
        super(bindingComponent, root, 0, (Button) bindings[1], (Space) bindings[6], (WebView) bindings[5],
                (Space) bindings[2], (ProgressBar) bindings[7], (EmptyView) bindings[8],
                (SwipeRefreshLayout) bindings[4], (LinearLayout) bindings[3]);
        this.mDirtyFlags = -1L;
        // Clears the button's tag so it is no longer read as a binding marker once mapping is
        // done.
        this.button.setTag(null);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full rebind. With mask 3 in executeBindings, it makes the current
            // listener, possibly null, be set on the button.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 25 is handled and routed to setClickListener. Any other id returns false.
        if (25 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Bit 1 marks a listener change, so only the button's listener is reapplied on the
            // next pass.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    // Dirty flags: 1 = click listener, 2 = full rebind.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener clickListener = this.mClickListener;
        // Mask 3 covers both bits. On the first bind before any listener is set, this passes null
        // to setOnClickListener, which removes any click listener.
        if ((dirtyFlags & 3) != 0) {
            this.button.setOnClickListener(clickListener);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the base call passed 0 local fields.
        return false;
    }
}
