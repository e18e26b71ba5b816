package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvavan.chat.protocol.nano.VCProto;

import com.mumu.videochat.india.R;

/**
 * Binds item_recent_pay_user.xml: the card's nickname into userName. The callers configure the
 * other views from code.
 */
public final class ItemRecentPayUserBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vip_badge, 1);
        sViewsWithIds.put(R.id.user_name, 2);
        sViewsWithIds.put(R.id.country_name, 3);
        sViewsWithIds.put(R.id.country_flag, 4);
        sViewsWithIds.put(R.id.user_container, 5);
        sViewsWithIds.put(R.id.pay_time, 6);
    }

    public final View vipBadge;
    public final TextView userName;
    public final TextView countryName;
    public final ImageView countryFlag;
    public final LinearLayout userContainer;
    public final TextView payTime;

    private final LinearLayout mboundView0;
    private Object userCard;

    // Bit 0: userCard, bit 1 marks a full rebind; -1 marks everything dirty.
    private long mDirtyFlags = -1L;

    public ItemRecentPayUserBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemRecentPayUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.vipBadge = (View) bindings[1];
        this.userName = (TextView) bindings[2];
        this.countryName = (TextView) bindings[3];
        this.countryFlag = (ImageView) bindings[4];
        this.userContainer = (LinearLayout) bindings[5];
        this.payTime = (TextView) bindings[6];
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
        if (36 == variableId) {
            setUserCard((Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void setUserCard(Object userCard) {
        this.userCard = userCard;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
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
        VCProto.UserVCard userCard = (VCProto.UserVCard) this.userCard;
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.userName, userCard != null ? userCard.nickName : null);
        }
    }
}
