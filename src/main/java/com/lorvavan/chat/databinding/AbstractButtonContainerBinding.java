/*
 * A base binding for a layout with a single button inside a constraint container. It exposes both
 * views and holds the click listener that a subclass attaches to the button when it rebinds.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractButtonContainerBinding extends ViewDataBinding {
  public final Button button;

  public final ConstraintLayout container;

  protected AbstractButtonContainerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , Button button
      , ConstraintLayout container
      ) {
    super(bindingComponent, root, localFieldCount);
    this.button = button;
    this.container = container;
  }

  /**
   * This stays null until a subclass's setVariable stores a value. A null listener removes the
   * button's click handler on the next rebind.
   */
  protected View.OnClickListener clickListener;
}
