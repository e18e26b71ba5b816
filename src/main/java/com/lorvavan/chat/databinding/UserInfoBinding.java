package com.lorvavan.chat.databinding;

import android.view.View;

import com.mumu.videochat.india.R;

/**
 * Binds the user-info header and shows a title string in its title text. setVariable forwards id
 * 62 to setTitle, which stores the string, sets flag 0x1, notifies listeners and requests a
 * rebind; invalidateAll sets flag 0x2. executeBindings copies and clears the flags under the lock,
 * then calls TextViewBindingAdapter.setText on the title view when either bit is set. The other
 * views are only found and cast.
 */
public final  class UserInfoBinding extends com.lorvavan.chat.databinding.UserInfoBaseBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 and 1, the root frame and the title text, are not in this map; the constructor
        // clears the tags of those two views.
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.user_info_layout, 3);
        sViewsWithIds.put(R.id.user_icon, 4);
        sViewsWithIds.put(R.id.ll_country, 5);
        sViewsWithIds.put(R.id.iv_country, 6);
        sViewsWithIds.put(R.id.tv_country, 7);
        sViewsWithIds.put(R.id.report, 8);
        sViewsWithIds.put(R.id.tv_coins, 9);
    }
    // views
    private final android.widget.FrameLayout mboundView0;

    public UserInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private UserInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base-class order: back (slot 2), title (slot 1), country icon (slot 6), country layout
        // (slot 5), report (slot 8), coins (slot 9), country text (slot 7), user icon (slot 4),
        // info layout (slot 3). Swapping two ImageView slots would still run, but with the wrong
        // views behind the fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (com.lorvavan.chat.ui.widgets.drawable.RoundedImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mTitleView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }



    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit is set; the 0x3 mask in executeBindings still
                // catches it, so the title is written again.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            // A value that is not a String throws ClassCastException here; null is passed through
            // to setTitle.
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setTitle(String Title) {
        // The field is written without the lock; only the flag update below is synchronized.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told about id 62 before the rebind is requested.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The title is read after the flags are cleared, so a setTitle after this point sets 0x1
        // again and brings another pass.
        java.lang.String title = this.mTitle;

        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setTitle("Profile") sets 0x1, and 0x1 & 0x3 is nonzero, so the text is
            // written; with neither bit set, the text stays as it was.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
