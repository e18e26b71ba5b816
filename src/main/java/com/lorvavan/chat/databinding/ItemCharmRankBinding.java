package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvavan.chat.module.rank.AnchorRankItem;

import com.mumu.videochat.india.R;

/**
 * Binds item_charm_rank.xml: the rank number. The callers configure the other views from code.
 */
public final class ItemCharmRankBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rank_number, 1);
        sViewsWithIds.put(R.id.rank_icon, 2);
        sViewsWithIds.put(R.id.charm_value, 3);
    }

    public final TextView rankNumber;
    public final ImageView rankIcon;
    public final TextView charmValue;

    private final LinearLayout mboundView0;
    private Object model;

    // Bit 0: model, bit 1 marks a full rebind; -1 marks everything dirty.
    private long mDirtyFlags = -1L;

    public ItemCharmRankBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemCharmRankBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rankNumber = (TextView) bindings[1];
        this.rankIcon = (ImageView) bindings[2];
        this.charmValue = (TextView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        if (20 == variableId) {
            setModel((Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void setModel(Object model) {
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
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
        AnchorRankItem model = (AnchorRankItem) this.model;
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.rankNumber, model != null ? String.valueOf(model.rank) : null);
        }
    }
}
