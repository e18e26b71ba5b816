/*
 * Wires the log out button of the settings layout to the current SettingActivity. setActivity
 * stores the activity, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * When either bit is pending, executeBindings points a reusable LogOutClickListener at the
 * activity and installs it on the button. If no activity is set, it installs null instead. Clicks
 * then call logOut on the current activity.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.module.setting.SettingActivity;
import com.lorvavan.chat.ui.widgets.Toolbar;
import com.mumu.videochat.india.R;

public final class SettingBinding extends SettingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 2);
    // The log out button is not in this id map. It lands in slot 1 through its binding tag, which
    // the constructor clears afterwards.
    sViewsWithIds.put(R.id.setting_rv, 3);
  }

  private final LinearLayout rootLayout;
  private LogOutClickListener logOutClickListener;
  // Pending binding flags; all bits set until the first bind.
  private long mDirtyFlags = -1L;

  public SettingBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SettingBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
    super(bindingComponent, root_, 0
        , (TextView) bindings[1]
        , (RecyclerView) bindings[3]
        , (Toolbar) bindings[2]
        );
    this.logOutButton.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root_);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // Id 51 is the only variable this layout accepts. Routing it through setActivity keeps the
    // dirty bit and the rebind request in one place.
    if (51 == variableId) {
      setActivity((SettingActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setActivity(SettingActivity activity) {
    this.activity = activity;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // The property change is announced with the same id 51 before the rebind is scheduled.
    notifyPropertyChanged(51);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    SettingActivity activity = this.activity;

    android.view.View.OnClickListener activityLogOutAndroidViewViewOnClickListener = null;
    // Mask 0x3 covers both the activity bit and the invalidation bit. For example, flags of 0x2
    // right after construction still rebuild the listener.
    if ((dirtyFlags & 0x3L) != 0) {
        if (activity != null) {
            // The listener instance is reused across rebinds
            if (logOutClickListener == null) {
                logOutClickListener = new LogOutClickListener();
            }
            // Reassigning value on the shared listener lets a new activity take over clicks
            // without creating a new listener object.
            logOutClickListener.value = activity;
            activityLogOutAndroidViewViewOnClickListener = logOutClickListener;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // With a null activity, the button's click listener is removed, so a previously set
        // activity is no longer called.
        this.logOutButton.setOnClickListener(activityLogOutAndroidViewViewOnClickListener);
    }
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
    /**
     * Forwards each click, with the clicked view, to logOut on the activity stored in value.
     * executeBindings always assigns value before it installs this listener.
     */
    public static final class LogOutClickListener implements android.view.View.OnClickListener{
        SettingActivity value;
        @Override
        public final void onClick(android.view.View arg0) {
            this.value.logOut(arg0); }}
  }
