/*
 * Binds a ConstraintLayout-rooted guide layout. mapBindings fills a three-slot array with the
 * root, the guideline at slot 1 and the shimmer layout at slot 2, and the constructor hands these
 * to the base. There are no variables or expressions, so executeBindings only resets the flags
 * that invalidateAll set. hasPendingBindings turns false after the first rebind.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.ShimmerFrameLayout;
import com.mumu.videochat.india.R;

public final class GuideBinding extends GuideBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.guide, 1);
    sViewsWithIds.put(R.id.sfl, 2);
  }

  // Pending binding flags; all bits set until the first bind.
  private long mDirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  public GuideBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private GuideBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
    super(bindingComponent, root_, 0
        , (Guideline) bindings[1]
        , (ShimmerFrameLayout) bindings[2]
        );
    // The root is kept privately only so its tag can be cleared. It is not exposed to callers.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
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
        // Any non-zero flag counts as pending. After construction, the only bit ever set is 0x1,
        // from invalidateAll.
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
