/*
 * Maps the report index layout into ReportIndexBinding and, on a full rebind, gives the view pager
 * equal left and right padding from ScreenHelper. Slots 2 to 5 are found by id, the pager in slot
 * 1 through its binding tag, and slot 0 is the root LinearLayout. invalidateAll sets the only flag
 * bit that is read, so the padding is reapplied each time it is called and at no other time.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorvavan.chat.support.mvvm.utility.ScreenHelper;
import com.lorvavan.chat.ui.widgets.EmptyView;
import com.lorvavan.chat.ui.widgets.Toolbar;
import com.mumu.videochat.india.R;

public final class ReportIndexBindingImpl extends ReportIndexBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

  /**
   * Four ids fill slots 2 to 5. Slot 1 has no id entry here, and the count of 6 covers slots 0 to
   * 5.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    ReportIndexBindingImpl.sViewsWithIds.put(R.id.toolbar, 2);
    ReportIndexBindingImpl.sViewsWithIds.put(R.id.report_content_layout, 3);
    ReportIndexBindingImpl.sViewsWithIds.put(R.id.index_list, 4);
    ReportIndexBindingImpl.sViewsWithIds.put(R.id.empty_view, 5);
  }

  private  final LinearLayout rootLayout;

  private long dirtyFlags = -1L;

  public ReportIndexBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludedLayouts, sViewsWithIds));
  }

  private ReportIndexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (EmptyView) bindings[5]
            , (RecyclerView) bindings[4]
            , (FrameLayout) bindings[3]
            , (ViewPager) bindings[1]
            , (Toolbar) bindings[2]
            );
        this.rootLayout =  (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        // Clears the binding tag that mapBindings used to locate the pager.
        this.viewPager.setTag(null);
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
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so an invalidateAll during the pass
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0 is set only by invalidateAll, since setVariable marks nothing.
        // getHorizontalPadding is called once per side; for example, a result of 16 gives both
        // left and right padding 16.
        if ((dirtyFlags & 0x1L) != 0) {
            // left padding, then right padding, of the pager
            View pager = this.viewPager;
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingLeft(pager, ScreenHelper.getHorizontalPadding());
            View pagerEnd = this.viewPager;
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingRight(pagerEnd, ScreenHelper.getHorizontalPadding());
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Accepts every variable without storing it or setting a flag.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
