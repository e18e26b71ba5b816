/*
 * Maps the match page layout's views into MatchPageBinding and keeps the data binding bookkeeping,
 * though the layout has no expressions. The public constructor has mapBindings fill slots 0 to 5,
 * with slot 0 as the root. The private constructor passes slots 1 to 5 to the superclass by type.
 * A rebind only clears dirtyFlags, so views keep whatever state code sets on them.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.match.MatchPageHeadView;
import com.lorvavan.chat.ui.widgets.animtebtn.BasicButtonLayout;
import com.mumu.videochat.india.R;

public final class MatchPageBindingImpl extends MatchPageBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

  /**
   * The ids fill slots 1 to 5, and the mapBindings count of 6 adds the root in slot 0.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    MatchPageBindingImpl.sViewsWithIds.put(R.id.match_page_view, 1);
    MatchPageBindingImpl.sViewsWithIds.put(R.id.call_ic, 2);
    MatchPageBindingImpl.sViewsWithIds.put(R.id.call_con, 3);
    MatchPageBindingImpl.sViewsWithIds.put(R.id.say_hello, 4);
    MatchPageBindingImpl.sViewsWithIds.put(R.id.continue_match, 5);
  }

  private  final ConstraintLayout rootLayout;

  /**
   * Every bit stays set until invalidateAll in the constructor replaces the value with 0x1.
   */
  private long dirtyFlags = -1L;

  public MatchPageBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludedLayouts, sViewsWithIds));
  }

  private MatchPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (BasicButtonLayout) bindings[2]
            , (BasicButtonLayout) bindings[4]
            , (MatchPageHeadView) bindings[1]
            , (BasicButtonLayout) bindings[5]
            );
        this.rootLayout =  (ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings used to locate the root.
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
        // Reports every variable as accepted without storing it, so setting one has no effect on
        // the views.
        return true;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole pass. hasPendingBindings then returns false until
        // invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
