/*
 * Shows a User in a list item: the name goes into tvName, and the gender picks the tvSex
 * background, pink for 2 and blue otherwise. setVariable with id 13 stores the user, sets dirty
 * bit 0x1 and schedules a rebind. invalidateAll sets bit 0x2 for the first bind. executeBindings
 * takes and clears the flags under the lock. When either bit is set, it reads the user once and
 * writes both views. The other views are only exposed for callers to use directly.
 */
package com.lorvavan.chat.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import co.weldania.core.dao.User;

import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;
import com.mumu.videochat.india.R;

public final class UserItemBinding extends UserItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes
            = null;
    /**
     * The six views without bindings are found by id. The root, the sex text and the name text, in
     * slots 0 to 2, are found by their tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_icon, 3);
        sViewsWithIds.put(R.id.ll_anchor_online, 4);
        sViewsWithIds.put(R.id.iv_anchor_online, 5);
        sViewsWithIds.put(R.id.tv_anchor_online, 6);
        sViewsWithIds.put(R.id.ll_country, 7);
        sViewsWithIds.put(R.id.tv_country, 8);
    }

    private long mDirtyFlags = -1L;

    public UserItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private UserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[1]
                , (RoundedImageView) bindings[3]
                , (TextView) bindings[2]
        );
        this.rootLayout.setTag(null);
        // Clears the tags that marked tvSex and tvName for mapBindings.
        this.tvSex.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 marks the initial bind. The 0x3 mask in executeBindings() covers it together with the user
            // change bit 0x1.
            mDirtyFlags = 2L;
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
        // Only id 13 is handled. Any other id returns false and leaves the flags alone.
        if (13 == variableId) {
            this.user = (User) variable;
            synchronized (this) {
                // Bit 0x1 lets executeBindings pass its 0x3 test. The lock keeps the
                // read-and-clear in executeBindings from losing this bit.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(13);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking a snapshot and then zeroing means a user set during the bind is flagged for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userGetName = null;
        User user = this.user;
        android.graphics.drawable.Drawable javaLangObjectNullableUserSexSex2TvSexAndroidDrawableOval10blueTvSexAndroidDrawableOval10pink = null;
        int userGetSex = 0;
        boolean userSexSex2 = false;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null user the name stays null and the gender stays 0. The text is then
            // cleared and the badge turns blue.
            if (user != null) {
                userGetName = user.getName();
                userGetSex = user.getGender();
            }


            // gender 2 gets the pink background, everything else the blue one
            userSexSex2 = (userGetSex) == 2;
            if ((dirtyFlags & 0x3L) != 0) {
                if (userSexSex2) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // Loads the drawable through the tvSex view's resources. Example: getGender()
            // returning 2 gives oval10pink, while returning 1 gives oval10blue.
            javaLangObjectNullableUserSexSex2TvSexAndroidDrawableOval10blueTvSexAndroidDrawableOval10pink = userSexSex2 ? getDrawableFromResource(this.tvSex, R.drawable.oval10pink) : getDrawableFromResource(this.tvSex, R.drawable.oval10blue);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvSex, javaLangObjectNullableUserSexSex2TvSexAndroidDrawableOval10blueTvSexAndroidDrawableOval10pink);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userGetName);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
