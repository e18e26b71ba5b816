/*
 * Holds the two buttons and the title text of a button-pair layout, fixed at construction, plus a
 * click listener that subclasses store and later apply to the buttons.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonPairBaseBinding extends ViewDataBinding {
  public final Button mFirstButton;

  public final Button mSecondButton;

  public final TextView mTitleText;

  protected View.OnClickListener mClickListener;

  protected ButtonPairBaseBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button mFirstButton, Button mSecondButton, TextView mTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mFirstButton = mFirstButton;
    this.mSecondButton = mSecondButton;
    this.mTitleText = mTitleText;
  }

  /**
   * In TipsButtonsBinding the listener is stored, marked dirty and applied to both buttons on the
   * next pass.
   */
  public abstract void setClickListener(View.OnClickListener ClickListener);
}
