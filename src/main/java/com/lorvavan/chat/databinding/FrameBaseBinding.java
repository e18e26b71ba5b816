package com.lorvavan.chat.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Base for a binding with no named views or variables.
 */
public abstract class FrameBaseBinding extends androidx.databinding.ViewDataBinding {
  protected FrameBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
