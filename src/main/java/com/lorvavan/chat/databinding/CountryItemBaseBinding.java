/*
 * Holds a country row's flag image and name text, plus two protected model fields, an
 * FTCountryAdapter and a VCProto.FTCountry. Only setCountryInfo is declared here, and it is left
 * abstract for subclasses.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.module.billing.fpay.FTCountryActivity;
import com.lorvavan.chat.protocol.nano.VCProto;

public abstract class CountryItemBaseBinding extends androidx.databinding.ViewDataBinding {
  public final ImageView mFlagView;

  public final TextView mNameView;

  protected FTCountryActivity.FTCountryAdapter mCountryInfo;

  /**
   * This class declares no setter for this field, so only subclass code assigns it.
   */
  protected VCProto.FTCountry mFtCountry;

  protected CountryItemBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView mFlagView, TextView mNameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mFlagView = mFlagView;
    this.mNameView = mNameView;
  }

  public abstract void setCountryInfo(FTCountryActivity.FTCountryAdapter CountryInfo);
}
