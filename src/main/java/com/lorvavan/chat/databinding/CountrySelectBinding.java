/*
 * Resolves six views of a LinearLayout-rooted country selection layout by id into a seven-slot
 * array and feeds them to the base class. After construction, invalidateAll sets bit 0x1 and
 * requests a rebind. The layout has no bound expressions, so executeBindings only clears that bit,
 * and the views keep whatever state callers give them.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.CityGroupView;
import com.lorvavan.chat.ui.widgets.ClearEditText;
import com.lorvavan.chat.ui.widgets.Toolbar;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerView;
import com.mumu.videochat.india.R;

public final class CountrySelectBinding extends CountrySelectBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.cet_country, 2);
    sViewsWithIds.put(R.id.ll_country, 3);
    sViewsWithIds.put(R.id.tv_country, 4);
    sViewsWithIds.put(R.id.cgv, 5);
    // Slots run from 1 to 6, so the array passed to mapBindings needs 7 entries: one more than the
    // highest slot, with the root at 0.
    sViewsWithIds.put(R.id.orv, 6);
  }

  // Pending binding flags; all bits set until the first bind.
  private long mDirtyFlags = -1L;

  private final LinearLayout rootLayout;

  public CountrySelectBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private CountrySelectBinding(DataBindingComponent bindingComponent, View root_,
        Object[] bindings) {
    // Casts follow the base parameter order, not the slot order. For example, the toolbar is slot
    // 1 but the fifth argument.
    super(bindingComponent, root_, 0
        , (ClearEditText) bindings[2]
        , (CityGroupView) bindings[5]
        , (LinearLayout) bindings[3]
        , (OneRecyclerView) bindings[6]
        , (Toolbar) bindings[1]
        , (TextView) bindings[4]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root_);
    // invalidateAll runs last, after every field is assigned, so a rebind never sees unset views.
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
