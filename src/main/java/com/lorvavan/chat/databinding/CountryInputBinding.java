/*
 * mapBindings locates the country input views in a five-slot array, and the constructor passes
 * them to the base fields. The root LinearLayout stays private. No expressions are bound, so
 * executeBindings only resets the dirty flags that invalidateAll set. The binding never reacts to
 * variables or field changes.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.ClearEditText;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerView;
import com.mumu.videochat.india.R;

public final class CountryInputBinding extends CountryInputBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.cet_country, 1);
    sViewsWithIds.put(R.id.ll_country, 2);
    sViewsWithIds.put(R.id.tv_country, 3);
    // The recycler view is slot 4 and the label is slot 3. That is why the constructor passes
    // bindings[4] before bindings[3], to match the base parameter order.
    sViewsWithIds.put(R.id.orv, 4);
  }

  // Pending binding flags; all bits set until the first bind.
  private long mDirtyFlags = -1L;

  private final LinearLayout rootLayout;

  public CountryInputBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private CountryInputBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
    super(bindingComponent, root_, 0
        , (ClearEditText) bindings[1]
        , (LinearLayout) bindings[2]
        , (OneRecyclerView) bindings[4]
        , (TextView) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // The root's plain tag is cleared, and then setRootTag attaches this binding to the root view
    // so the binding can be retrieved from it.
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
