package com.lorvavan.chat.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Base for a binding with no named views or variables; only the root is kept.
 */
public abstract class FrameBaseBinding extends androidx.databinding.ViewDataBinding {
  public final View mRootView;

  protected FrameBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRootView = _root;
  }
}
