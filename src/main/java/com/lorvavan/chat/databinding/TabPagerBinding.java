/*
 * Binds a layout made of a custom tab strip and a ViewPager inside a linear root. It passes the
 * tab strip and pager up to the parent. It declares no variables, so the rebind cycle only sets
 * and clears one invalidate flag, and callers set up the tabs and pages themselves.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorvavan.chat.ui.widgets.CustomTabLayout;
import com.mumu.videochat.india.R;

public final class TabPagerBinding extends AbstractTabPagerBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.tab, 1);
    // The tab strip and pager are found by id at slots 1 and 2. The linear root at slot 0 is found
    // through its binding tag.
    viewIdMap.put(R.id.vp, 2);
  }

  private long dirtyFlags = -1;

  private final LinearLayout rootLayout;

  public TabPagerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
  }
  private TabPagerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (CustomTabLayout) bindings[1]
        , (ViewPager) bindings[2]
        );
    // The root is kept privately and its tag cleared. Only the tab strip and pager are exposed
    // through the parent.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, Object variable)  {
    // Every id is reported as set, but nothing is stored, since there is no variable to bind.
    boolean variableSet = true;
      return variableSet;
  }


  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  public void executeBindings() {
    // Only the flag is cleared. No view is touched, so hasPendingBindings turns false after the
    // first pass.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
