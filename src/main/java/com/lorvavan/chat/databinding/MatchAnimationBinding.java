/*
 * Binds the match animation layout, which has no variables or expressions. The public constructor
 * gathers nine views into an array by id and binding tag, and the private one casts them into the
 * base fields and keeps slot 0, the outer constraint layout, as its own root. invalidateAll and
 * executeBindings only set and clear a dirty flag, so a rebind changes no view.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mumu.videochat.india.R;

public final class MatchAnimationBinding extends MatchAnimationBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    /**
     * All bits start set. invalidateAll in the constructor narrows this to 0x1, and
     * executeBindings resets it to 0, which is what hasPendingBindings reports.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout matchRootLayout;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.match_ic, 1);
        viewsWithIds.put(R.id.match_con, 2);
        viewsWithIds.put(R.id.match_anim, 3);
        viewsWithIds.put(R.id.ava_parent, 4);
        viewsWithIds.put(R.id.fl_my_avatar, 5);
        viewsWithIds.put(R.id.iv_my_avatar, 6);
        viewsWithIds.put(R.id.fl_anchor_avatar, 7);
        viewsWithIds.put(R.id.iv_anchor_avatar, 8);
    }

    public MatchAnimationBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots cover index 0 for the root plus the eight ids listed above at indexes 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private MatchAnimationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[4]
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.FrameLayout) bindings[5]
                , (com.lorvavan.chat.ui.widgets.drawable.RoundedImageView) bindings[8]
                , (com.lorvavan.chat.ui.widgets.drawable.RoundedImageView) bindings[6]
                , (com.airbnb.lottie.LottieAnimationView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[1]
        );
        this.matchRootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's binding tag once it is located; setRootTag then tags the root view
        // with this binding.
        this.matchRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts any variable id and stores nothing.
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange (int localFieldId, Object object, int fieldId) {
        return false;
    }
}
