/*
 * Maps a LinearLayout-rooted header layout into a four-slot array and hands the views to the base
 * fields. The root is at slot 0, and the spacer, header and fragment container are found by id at
 * slots 1 to 3. The layout binds no expressions, so executeBindings only clears the dirty flags.
 * Pending bindings are reported only between invalidateAll and the next rebind.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.chat.header.MessageChatHeader;
import com.mumu.videochat.india.R;

public final class ChatHeaderBinding extends ChatHeaderBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.head_view, 1);
    sViewsWithIds.put(R.id.header, 2);
    sViewsWithIds.put(R.id.fragment_container, 3);
  }

  // Pending binding flags; all bits set until the first bind.
  private long mDirtyFlags = -1L;

  private final LinearLayout rootLayout;

  public ChatHeaderBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  /**
   * The base constructor's argument order differs from the slot order, so each cast must match the
   * id map. The container is slot 3, the spacer slot 1 and the header slot 2.
   */
  private ChatHeaderBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
    super(bindingComponent, root_, 0
        , (FrameLayout) bindings[3]
        , (Space) bindings[1]
        , (MessageChatHeader) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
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
    // Nothing is bound here. Clearing the flags is what makes hasPendingBindings return false
    // afterwards.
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
