/*
 * Exposes a Guideline and a ShimmerFrameLayout from a guide layout as final fields. The subclass
 * constructor assigns both once from the mapped views.
 */
package com.lorvavan.chat.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.ShimmerFrameLayout;

public abstract class GuideBase extends ViewDataBinding {
  public final Guideline guideline;

  public final ShimmerFrameLayout shimmerLayout;

  protected GuideBase(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      Guideline guideline, ShimmerFrameLayout shimmerLayout) {
    super(bindingComponent, root_, localFieldCount);
    this.guideline = guideline;
    this.shimmerLayout = shimmerLayout;
  }
}
