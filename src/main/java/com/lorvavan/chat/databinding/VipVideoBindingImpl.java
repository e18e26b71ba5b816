/*
 * Maps the VIP video layout's views into VipVideoBinding and keeps the data binding bookkeeping,
 * with no expressions to evaluate. Slots 1 to 9 are found by id, and slot 0 is the root
 * ConstraintLayout. A rebind only clears dirtyFlags, and setVariable accepts any id without
 * storing anything, so views change only through direct calls on the exposed fields.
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

import com.lorvavan.chat.ui.widgets.AppearLottieAnimationView;
import com.lorvavan.chat.ui.widgets.animtebtn.BasicButtonLayout;
import com.mumu.videochat.india.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class VipVideoBindingImpl extends VipVideoBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

  /**
   * Nine ids fill slots 1 to 9, and the count of 10 passed to mapBindings adds the root in slot 0.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    VipVideoBindingImpl.sViewsWithIds.put(R.id.video_view, 1);
    VipVideoBindingImpl.sViewsWithIds.put(R.id.vip_bg, 2);
    VipVideoBindingImpl.sViewsWithIds.put(R.id.iv_close, 3);
    VipVideoBindingImpl.sViewsWithIds.put(R.id.match_num, 4);
    VipVideoBindingImpl.sViewsWithIds.put(R.id.vip_des, 5);
    VipVideoBindingImpl.sViewsWithIds.put(R.id.sub_item, 6);
    VipVideoBindingImpl.sViewsWithIds.put(R.id.progress_bar, 7);
    VipVideoBindingImpl.sViewsWithIds.put(R.id.real_sub, 8);
    VipVideoBindingImpl.sViewsWithIds.put(R.id.vip_detail, 9);
  }

  private  final ConstraintLayout rootLayout;

  /**
   * Every bit stays set until the constructor's invalidateAll replaces the value with 0x1.
   */
  private long dirtyFlags = -1L;

  public VipVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludedLayouts, sViewsWithIds));
  }

  private VipVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Casts follow the superclass parameter order, not slot order. For example, videoContainer
      // reads slot 3, the iv_close entry, and subItemButton reads slot 8, the real_sub entry.
      super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (TextView) bindings[4]
            , (AppearLottieAnimationView) bindings[7]
            , (BasicButtonLayout) bindings[8]
            , (RecyclerView) bindings[6]
            , (TXCloudVideoView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            );
        this.rootLayout =  (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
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
        // Returns true for any id and keeps nothing, so no flag or view changes.
        return true;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole pass, leaving hasPendingBindings false until the next
        // invalidateAll.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
