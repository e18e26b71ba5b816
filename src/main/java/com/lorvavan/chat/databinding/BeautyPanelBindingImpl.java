/*
 * Maps a panel layout's views into the fields of BeautyPanelBinding and keeps the data binding
 * bookkeeping, but it binds no expressions. The public constructor has mapBindings collect 16
 * views into an array, and the private constructor hands them to the superclass by index, clears
 * the root's tag and schedules a rebind. The only variable, id 2, is stored in vm. executeBindings
 * only resets the dirty flags, so no view is ever updated from vm.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.live.fragment.LiveCallFragment;
import com.mumu.videochat.india.R;

public final class BeautyPanelBindingImpl extends BeautyPanelBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

  /**
   * Maps each layout view id to its slot in the bindings array. Slot 0 is the root, and the 15
   * entries here fill slots 1 to 15, which is why mapBindings is asked for 16.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    BeautyPanelBindingImpl.sViewsWithIds.put(R.id.guideline12, 1);
    BeautyPanelBindingImpl.sViewsWithIds.put(R.id.textView6, 2);
    BeautyPanelBindingImpl.sViewsWithIds.put(R.id.textView, 3);
    BeautyPanelBindingImpl.sViewsWithIds.put(R.id.beauty_eye, 4);
    BeautyPanelBindingImpl.sViewsWithIds.put(R.id.beauty_chin, 5);
    BeautyPanelBindingImpl.sViewsWithIds.put(R.id.textView2, 6);
    BeautyPanelBindingImpl.sViewsWithIds.put(R.id.textView3, 7);
    BeautyPanelBindingImpl.sViewsWithIds.put(R.id.beauty_cheek, 8);
    BeautyPanelBindingImpl.sViewsWithIds.put(R.id.beauty_rosy, 9);
    BeautyPanelBindingImpl.sViewsWithIds.put(R.id.textView4, 10);
    BeautyPanelBindingImpl.sViewsWithIds.put(R.id.beauty_derma_title, 11);
    BeautyPanelBindingImpl.sViewsWithIds.put(R.id.beauty_white, 12);
    BeautyPanelBindingImpl.sViewsWithIds.put(R.id.beauty_derma, 13);
    BeautyPanelBindingImpl.sViewsWithIds.put(R.id.view, 14);
    BeautyPanelBindingImpl.sViewsWithIds.put(R.id.tv_default, 15);
  }

  /**
   * Starts with every bit set, so hasPendingBindings is true before the first pass. invalidateAll
   * in the constructor replaces it with 0x2.
   */
  private long dirtyFlags = -1L;

  public BeautyPanelBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludedLayouts, sViewsWithIds));
  }

  private BeautyPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Each cast must match the view type at its slot. For example, slot 8 (beauty_cheek) is
      // passed first as a seek bar, and slot 0 is the root ConstraintLayout.
      super(bindingComponent, root, 0
            , (AppCompatSeekBar) bindings[8]
            , (AppCompatSeekBar) bindings[5]
            , (AppCompatSeekBar) bindings[13]
            , (TextView) bindings[11]
            , (AppCompatSeekBar) bindings[4]
            , (AppCompatSeekBar) bindings[9]
            , (AppCompatSeekBar) bindings[12]
            , (Guideline) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[15]
            , (View) bindings[14]
            );
        // Clears the binding tag that mapBindings used to locate the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Storing vm neither marks a flag nor requests a rebind. Any other id returns false,
        // telling the caller the variable does not belong to this layout.
        if (2 == variableId) {
            this.vm = (LiveCallFragment) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so a pass only clears the flags. hasPendingBindings then stays false
        // until invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
