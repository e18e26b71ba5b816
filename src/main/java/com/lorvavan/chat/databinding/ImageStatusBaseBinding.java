/*
 * Keeps an image-status item's root, icon, check-mark image and status text as public final
 * fields, each set once in the constructor. Unlike the other three views, the root is taken from
 * _root rather than passed in separately.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public abstract class ImageStatusBaseBinding extends androidx.databinding.ViewDataBinding {
  public final View mRootView;

  public final ImageView mIconView;

  public final ImageView mCheckView;

  public final TextView mStatusView;

  protected ImageStatusBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView mIconView, ImageView mCheckView, TextView mStatusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRootView = _root;
    this.mIconView = mIconView;
    this.mCheckView = mCheckView;
    this.mStatusView = mStatusView;
  }
}
