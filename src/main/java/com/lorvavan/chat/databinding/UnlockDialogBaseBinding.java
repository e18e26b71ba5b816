/*
 * Holds five views of one layout, two frame containers, a close icon and two texts, assigned once
 * from the subclass constructor.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class UnlockDialogBaseBinding extends ViewDataBinding {
  public final FrameLayout mLeftContainer;

  public final FrameLayout mBtnContainer;

  public final ImageView mCloseIcon;

  public final TextView mTvCoins;

  public final TextView mTvUnlock;

  /**
   * Parameters come in a different order from the field declarations, so callers must match this
   * signature, not the field list.
   */
  protected UnlockDialogBaseBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout mLeftContainer, ImageView mCloseIcon,
      FrameLayout mBtnContainer, TextView mTvUnlock, TextView mTvCoins) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mLeftContainer = mLeftContainer;
    this.mCloseIcon = mCloseIcon;
    this.mBtnContainer = mBtnContainer;
    this.mTvUnlock = mTvUnlock;
    this.mTvCoins = mTvCoins;
  }
}
