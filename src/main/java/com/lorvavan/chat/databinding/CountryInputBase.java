/*
 * Gives access to the views of a country input layout as final fields. These are an edit text with
 * a clear control, a row layout with a text label, and a recycler view. Each is assigned once from
 * the subclass constructor.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.ClearEditText;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerView;

public abstract class CountryInputBase extends ViewDataBinding {
  public final ClearEditText cetCountry;

  public final LinearLayout llCountry;

  public final OneRecyclerView recyclerView;

  public final TextView tvCountry;

  protected CountryInputBase(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      ClearEditText cetCountry, LinearLayout llCountry, OneRecyclerView recyclerView,
      TextView tvCountry) {
    super(bindingComponent, root_, localFieldCount);
    this.cetCountry = cetCountry;
    this.llCountry = llCountry;
    this.recyclerView = recyclerView;
    this.tvCountry = tvCountry;
  }
}
