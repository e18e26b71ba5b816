package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.permission.PermissionItem;
import com.mumu.videochat.india.R;

/**
 * Binds item_permission_status.xml: the item's title (variable 75) into titleText and the click
 * listener (variable 25) onto the request button. The binder sets the button's state from code.
 */
public final class ItemPermissionStatusBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.request_button, 1);
        sViewsWithIds.put(R.id.title_text, 2);
    }

    public final TextView requestButton;
    public final TextView titleText;

    private final LinearLayout mboundView0;
    private PermissionItem mItem;
    private View.OnClickListener mClickListener;

    // Bit 0: item, bit 1: click listener, bit 2 marks a full rebind; -1 marks everything dirty.
    private long mDirtyFlags = -1L;

    public ItemPermissionStatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemPermissionStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.requestButton = (TextView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        if (75 == variableId) {
            setItem((PermissionItem) variable);
        }
        else if (25 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void setItem(PermissionItem item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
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
        PermissionItem item = mItem;
        View.OnClickListener clickListener = mClickListener;

        // 0x5 covers a new item or a full rebind; a row without an item keeps its title.
        if ((dirtyFlags & 0x5L) != 0 && item != null) {
            this.titleText.setText(item.titleRes);
        }
        // 0x6 covers a new listener or a full rebind. A null listener removes the button's handler.
        if ((dirtyFlags & 0x6L) != 0) {
            this.requestButton.setOnClickListener(clickListener);
        }
    }
}
