/*
 * Holds a name-value row's root LinearLayout and its two texts, the name and the value, as public
 * final fields assigned once in the constructor from views the subclass has already found and
 * cast.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public abstract class NameValueBaseBinding extends androidx.databinding.ViewDataBinding {
  public final LinearLayout mRoot;

  public final TextView mNameView;

  public final TextView mValueView;

  protected NameValueBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mRoot, TextView mNameView, TextView mValueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRoot = mRoot;
    this.mNameView = mNameView;
    this.mValueView = mValueView;
  }
}
