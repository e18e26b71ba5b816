/*
 * Binds the VIP page so that one boolean, hidden, controls whether the title text, subscribe
 * button, subscribe frame and description text show. setHidden stores the value, sets bit 0 and
 * requests a rebind, while invalidateAll sets bit 1. executeBindings takes and clears the flags
 * under the lock and, if either bit is set, applies GONE or VISIBLE to all four views. Slots 5 to
 * 9 are mapped by id, slots 1 to 4 through binding tags the constructor clears, and slot 0 is the
 * root.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.ui.widgets.animtebtn.BasicButtonLayout;
import com.mumu.videochat.india.R;

public final class VipPageBindingImpl extends VipPageBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

  /**
   * Five ids fill slots 5 to 9. mapBindings is asked for 10 slots, so slots 0 to 4 are taken from
   * the root and the tagged views.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    VipPageBindingImpl.sViewsWithIds.put(R.id.header, 5);
    VipPageBindingImpl.sViewsWithIds.put(R.id.vip_title, 6);
    VipPageBindingImpl.sViewsWithIds.put(R.id.iv_back, 7);
    VipPageBindingImpl.sViewsWithIds.put(R.id.recycle_view, 8);
    VipPageBindingImpl.sViewsWithIds.put(R.id.try_sub, 9);
  }

  // bit 0: hidden changed, bit 1: full rebind
  private long dirtyFlags = -1L;

  public VipPageBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludedLayouts, sViewsWithIds));
  }

  private VipPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments follow the superclass parameter order, so the slot read for each field comes
      // from this list, not from the id names. For example, titleText reads slot 3 and backImage
      // reads slot 7.
      super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (FrameLayout) bindings[5]
            , (ImageView) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[8]
            , (BasicButtonLayout) bindings[1]
            , (FrameLayout) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            );
        // These five views are slots 0 to 4, the ones located by binding tag, and their tags are
        // cleared after mapping.
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        this.subButton.setTag(null);
        this.subLayout.setTag(null);
        this.descText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 64 is the hidden flag. The Boolean is unboxed, so null throws NullPointerException,
        // and any other id returns false.
        if (64 == variableId) {
            setHidden((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setHidden(boolean Hidden) {
        this.mHidden = Hidden;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int hiddenViewVisibility = 0;
        boolean hidden = mHidden;

        // Mask 0x3 covers both a hidden change and a full rebind, so the visibility is recomputed
        // in either case.
        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                if(hidden) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // Example: after setHidden(true) the flags hold 0x1, so all four views become GONE,
            // which also removes them from layout. setHidden(false) makes them VISIBLE again.
            hiddenViewVisibility = ((hidden) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleText.setVisibility(hiddenViewVisibility);
            this.subButton.setVisibility(hiddenViewVisibility);
            this.subLayout.setVisibility(hiddenViewVisibility);
            this.descText.setVisibility(hiddenViewVisibility);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
