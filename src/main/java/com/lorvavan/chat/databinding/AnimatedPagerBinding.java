/*
 * Binds a frame-rooted layout that holds an animated image and a ViewPager. The public constructor
 * maps the view tree into a three-slot array, and the private one casts the slots into the base
 * fields and marks the binding dirty. The first executeBindings then installs a state list
 * animator on the image. No variables or observable fields are bound here, so a later rebind does
 * real work only after invalidateAll.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorImageView;
import com.lorvavan.chat.utility.AnimationUtils2;
import com.mumu.videochat.india.R;

public final class AnimatedPagerBinding extends AnimatedPagerBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only the pager is looked up by resource id, at slot 2. Slot 1 is filled from the image's
    // binding tag, and slot 0 is the root.
    sViewsWithIds.put(R.id.vp, 2);
  }

  // Pending binding flags; all bits set until the first bind.
  private long mDirtyFlags = -1L;

  private final FrameLayout rootLayout;

  public AnimatedPagerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private AnimatedPagerBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
    super(bindingComponent, root_, 0
        , (StateAnimatorImageView) bindings[1]
        , (ViewPager) bindings[2]
        );
    this.animatedImage.setTag(null);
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
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Bit 0x1 is set only by invalidateAll, so the animator is installed only on the first bind or
    // after an explicit invalidation. Each time, a fresh animator is created.
    if ((dirtyFlags & 0x1L) != 0) {
        this.animatedImage.setStateListAnimatorCompat(AnimationUtils2.createStateListAnimator());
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
