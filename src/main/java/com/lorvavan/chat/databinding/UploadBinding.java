/*
 * Binds a FrameLayout-rooted upload layout. mapBindings collects the root and seven id-mapped
 * views into an eight-slot array. The constructor hands the seven views to the base, keeps the
 * root privately, and schedules the first rebind through invalidateAll. No variables or
 * expressions are bound, so executeBindings only clears the dirty flags.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mumu.videochat.india.R;

public final class UploadBinding extends UploadBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.vp, 1);
    sViewsWithIds.put(R.id.ll_container, 2);
    sViewsWithIds.put(R.id.iv_back, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.iv_confirm, 5);
    sViewsWithIds.put(R.id.view_upload, 6);
    // Slots 1 to 7 follow this map. The array size of 8 passed to mapBindings leaves slot 0 for
    // the root.
    sViewsWithIds.put(R.id.btn_upload, 7);
  }

  // Pending binding flags; all bits set until the first bind.
  private long mDirtyFlags = -1L;

  private final FrameLayout rootLayout;

  public UploadBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private UploadBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
    // Each cast index must match the id map. For example, the upload button is mapped to slot 7
    // yet is the first base argument.
    super(bindingComponent, root_, 0
        , (TextView) bindings[7]
        , (ImageView) bindings[3]
        , (ImageView) bindings[5]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[4]
        , (FrameLayout) bindings[6]
        , (ViewPager) bindings[1]
        );
    this.rootLayout = (FrameLayout) bindings[0];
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    // Clearing the flags is the only work. Afterwards, hasPendingBindings reports false until
    // invalidateAll runs again.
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
