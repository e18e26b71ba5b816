package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.weldania.core.dao.User;
import com.lorvavan.chat.support.mvvm.utility.TextHelper;

import com.mumu.videochat.india.R;

/**
 * Binds item_like.xml: the user's display name into nameText. The callers configure the other
 * views from code.
 */
public final class ItemLikeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name_text, 1);
        sViewsWithIds.put(R.id.long_press_overlay, 2);
        sViewsWithIds.put(R.id.video_call_button, 3);
        sViewsWithIds.put(R.id.age_text, 4);
        sViewsWithIds.put(R.id.info_layout, 5);
        sViewsWithIds.put(R.id.age_icon, 6);
        sViewsWithIds.put(R.id.avatar_view, 7);
        sViewsWithIds.put(R.id.country_text, 8);
        sViewsWithIds.put(R.id.flag_view, 9);
        sViewsWithIds.put(R.id.status_layout, 10);
        sViewsWithIds.put(R.id.status_dot, 11);
        sViewsWithIds.put(R.id.status_text, 12);
        sViewsWithIds.put(R.id.price_text, 13);
        sViewsWithIds.put(R.id.price_layout, 14);
        sViewsWithIds.put(R.id.free_view, 15);
    }

    public final TextView nameText;
    public final View longPressOverlay;
    public final TextView videoCallButton;
    public final TextView ageText;
    public final LinearLayout infoLayout;
    public final ImageView ageIcon;
    public final ImageView avatarView;
    public final TextView countryText;
    public final ImageView flagView;
    public final LinearLayout statusLayout;
    public final ImageView statusDot;
    public final TextView statusText;
    public final TextView priceText;
    public final TextView priceLayout;
    public final View freeView;

    private final LinearLayout mboundView0;
    private Object user;

    // Bit 0: user, bit 1 marks a full rebind; -1 marks everything dirty.
    private long mDirtyFlags = -1L;

    public ItemLikeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ItemLikeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.nameText = (TextView) bindings[1];
        this.longPressOverlay = (View) bindings[2];
        this.videoCallButton = (TextView) bindings[3];
        this.ageText = (TextView) bindings[4];
        this.infoLayout = (LinearLayout) bindings[5];
        this.ageIcon = (ImageView) bindings[6];
        this.avatarView = (ImageView) bindings[7];
        this.countryText = (TextView) bindings[8];
        this.flagView = (ImageView) bindings[9];
        this.statusLayout = (LinearLayout) bindings[10];
        this.statusDot = (ImageView) bindings[11];
        this.statusText = (TextView) bindings[12];
        this.priceText = (TextView) bindings[13];
        this.priceLayout = (TextView) bindings[14];
        this.freeView = (View) bindings[15];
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
        if (35 == variableId) {
            setUser((Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void setUser(Object user) {
        this.user = user;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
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
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, TextHelper.getDisplayUserName((User) user));
        }
    }
}
