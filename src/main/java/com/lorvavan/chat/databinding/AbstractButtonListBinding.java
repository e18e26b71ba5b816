/*
 * A base binding for a layout with a description text, two buttons and a recycler list. The views
 * are fixed when it is constructed, and one shared click listener is held here for a subclass to
 * apply.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractButtonListBinding extends ViewDataBinding {

  public final TextView descText;

  public final Button leftButton;

  public final Button rightButton;

  public final RecyclerView recyclerView;

  /**
   * Parameters are ordered left button, right button, list, then description, not in field order.
   * A subclass must pass its casts in exactly this sequence.
   */
  protected AbstractButtonListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      Button leftButton, Button rightButton, RecyclerView recyclerView, TextView descText) {
    super(bindingComponent, root, localFieldCount);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.recyclerView = recyclerView;
    this.descText = descText;
  }

  protected View.OnClickListener clickListener;
}
