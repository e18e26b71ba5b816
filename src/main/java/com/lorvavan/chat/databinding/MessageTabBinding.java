/*
 * Binds a messages screen made of a sliding tab strip, a message pager and a help layout inside a
 * frame root. The view references are passed up to MessagesTabBinding. There are no bound
 * variables, so a rebind only clears the single invalidate flag.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.messages.MessagesViewPager;
import com.lorvavan.chat.utility.customtab.SlidingTabLayout;
import com.mumu.videochat.india.R;

public final class MessageTabBinding extends MessagesTabBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.message_tab, 1);
    viewIdMap.put(R.id.message_vp, 2);
    // The frame root at slot 0 is found by its binding tag. The tab strip, pager and help layout
    // are found by id at slots 1 to 3.
    viewIdMap.put(R.id.ll_help, 3);
  }

  private long dirtyFlags = -1;

  public MessageTabBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
  }
  private MessageTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The help layout from slot 3 goes first and the root frame from slot 0 goes last, matching
    // the parent constructor's parameter order.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[3]
        , (SlidingTabLayout) bindings[1]
        , (MessagesViewPager) bindings[2]
        , (FrameLayout) bindings[0]
        );
    this.tabContainer.setTag(null);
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
    // Every id is reported as set, but nothing is stored, because this layout has no variables to
    // bind.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // No view changes are needed here. Clearing the flag makes hasPendingBindings return false
    // after the first rebind.
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
