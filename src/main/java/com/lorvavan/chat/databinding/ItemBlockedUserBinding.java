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
import com.lorvavan.chat.support.mvvm.bindingadapter.BindingAdapters;
import com.lorvavan.chat.support.mvvm.utility.TextHelper;
import com.lorvavan.chat.ui.widgets.Toolbar;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerView;

import com.mumu.videochat.india.R;

/**
 * Binds item_blocked_user.xml: the user's display name into nameText and avatar into avatarView.
 * The callers configure the other views from code.
 */
public final class ItemBlockedUserBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.list_view, 2);
        sViewsWithIds.put(R.id.unblock_button, 3);
        sViewsWithIds.put(R.id.cancel_button, 4);
        sViewsWithIds.put(R.id.confirm_button, 5);
        sViewsWithIds.put(R.id.avatar_view, 6);
        sViewsWithIds.put(R.id.name_text, 7);
    }

    public final Toolbar toolbar;
    public final OneRecyclerView listView;
    public final TextView unblockButton;
    public final TextView cancelButton;
    public final TextView confirmButton;
    public final ImageView avatarView;
    public final TextView nameText;

    private final LinearLayout mboundView0;
    private Object user;

    // Bit 0: user, bit 1 marks a full rebind; -1 marks everything dirty.
    private long mDirtyFlags = -1L;

    public ItemBlockedUserBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemBlockedUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[1];
        this.listView = (OneRecyclerView) bindings[2];
        this.unblockButton = (TextView) bindings[3];
        this.cancelButton = (TextView) bindings[4];
        this.confirmButton = (TextView) bindings[5];
        this.avatarView = (ImageView) bindings[6];
        this.nameText = (TextView) bindings[7];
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
            BindingAdapters.loadAvatar(this.avatarView, user == null ? null : ((User) user).getAvatarURL());
        }
    }
}
