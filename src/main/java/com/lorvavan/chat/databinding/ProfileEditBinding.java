/*
 * Binds a LinearLayout-rooted profile edit layout and stores two variables, keyed by ids 51 and
 * 76, in the base fields. A change reported for observed field slot 0 goes through onFieldChange
 * to profileDirty, which sets bit 0x1. invalidateAll uses bit 0x4 instead. executeBindings clears
 * every bit without touching the views.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.mine.listener.MultiActionListener;
import com.lorvavan.chat.ui.widgets.Toolbar;
import com.mumu.videochat.india.R;

public final class ProfileEditBinding extends ProfileEditBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.et_text, 2);
    sViewsWithIds.put(R.id.tv_limit, 3);
  }

  // Pending binding flags; all bits set until the first bind.
  private long mDirtyFlags = -1L;

  private final LinearLayout rootLayout;

  public ProfileEditBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ProfileEditBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
    // The argument 1 reserves one observable field slot. This is the slot that onFieldChange
    // handles as 0.
    super(bindingComponent, root_, 1
        , (EditText) bindings[2]
        , (Toolbar) bindings[1]
        , (TextView) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root_);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is separate from 0x1, the bit profileDirty sets, so a full invalidation and a
        // profile change can be told apart in mDirtyFlags.
        mDirtyFlags = 0x4L;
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
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Assigning a variable only stores it. No dirty bit is set and no rebind is requested.
    if (51 == variableId) {
      this.viewModel = (MultiActionListener) variable;
    }
    else if (76 == variableId) {
      this.profile = (UserProfile) variable;
    }
    else {
      // Any other id leaves variableSet false, so the caller can tell the variable was not
      // accepted.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return profileDirty((UserProfile) object, fieldId);
    }
    return false;
  }

  // Field id 0 means the whole observed profile changed
  private boolean profileDirty(UserProfile object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // Any other field id returns false, so the change is ignored and no rebind follows.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
