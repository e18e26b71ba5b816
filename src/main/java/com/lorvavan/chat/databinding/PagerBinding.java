/*
 * Binds a layout whose root view is itself the ViewPager, so mapBindings needs only a one-slot
 * array and no id map. The constructor clears the pager's tag, registers the binding on it and
 * requests the first rebind. That rebind only resets the dirty flags.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public final class PagerBinding extends PagerBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No view is looked up by id. The only slot is the root, at index 0.
   */
  private static final SparseIntArray sViewsWithIds = null;

  // Pending binding flags; all bits set until the first bind.
  private long mDirtyFlags = -1L;

  public PagerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private PagerBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
    super(bindingComponent, root_, 0
        , (ViewPager) bindings[0]
        );
    // The pager is also the root, so its tag is cleared before setRootTag stores the binding on
    // it.
    this.viewPager.setTag(null);
    setRootTag(root_);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
