package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mumu.videochat.india.R;

/**
 * Concrete binding for a dialog layout with a title, a content text and cancel and confirm
 * buttons. The static table maps those four ids to slots 1 to 4, and mapBindings fills the array
 * that the private constructor unpacks into the base fields. A single dirty flag records a pending
 * rebind. Since nothing is bound, executeBindings does nothing except clear it.
 */
public final class ContentDialogBinding extends ContentDialogBase {
    private static final IncludedLayouts includes = null;

    /**
     * Tells mapBindings which slot each id fills; slot 0 belongs to the root LinearLayout.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * -1 sets all bits, so a fresh binding reports pending bindings.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    static {
        viewsWithIds.put(R.id.tv_title, 1);
        viewsWithIds.put(R.id.tv_content, 2);
        viewsWithIds.put(R.id.btn_cancel, 3);
        viewsWithIds.put(R.id.btn_confirm, 4);
    }

    public ContentDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root plus tv_title, tv_content, btn_cancel and btn_confirm.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private ContentDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // firstButton is btn_cancel (slot 3), secondButton is btn_confirm (slot 4), firstText is
        // tv_content (slot 2) and secondText is tv_title (slot 1). A view of the wrong type fails
        // the cast when the binding is built.
        super(bindingComponent, root, 0, (Button) bindings[3], (Button) bindings[4], (TextView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag mapBindings used to find the root is no longer needed once the view is held in
        // rootLayout.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // With a local field count of 0 there are no observers, so no field id is ever handled.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag value this binding sets.
            this.dirtyFlags = 1;
        }
        // Defers executeBindings to the next frame.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
