/*
 * Holds the views of a country selection screen as final fields: a toolbar, a clearable search
 * edit text, a country row with its label, a city group view and a recycler view. The concrete
 * binding casts each view from the mapped array. It passes them in constructor order, which is
 * alphabetical by field name rather than by layout slot.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.CityGroupView;
import com.lorvavan.chat.ui.widgets.ClearEditText;
import com.lorvavan.chat.ui.widgets.Toolbar;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerView;

public abstract class CountrySelectBase extends ViewDataBinding {
  public final ClearEditText cetCountry;

  public final CityGroupView cityGroupView;

  public final LinearLayout llCountry;

  public final OneRecyclerView recyclerView;

  public final Toolbar toolbar;

  public final TextView tvCountry;

  protected CountrySelectBase(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      ClearEditText cetCountry, CityGroupView cityGroupView, LinearLayout llCountry,
      OneRecyclerView recyclerView, Toolbar toolbar, TextView tvCountry) {
    super(bindingComponent, root_, localFieldCount);
    this.cetCountry = cetCountry;
    this.cityGroupView = cityGroupView;
    this.llCountry = llCountry;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvCountry = tvCountry;
  }
}
