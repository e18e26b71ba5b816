/*
 * Base type for a match page binding that holds five views supplied by a generated subclass: a
 * text view, three button layouts and the head view. It declares no variables, so callers work
 * with the views directly.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.match.MatchPageHeadView;
import com.lorvavan.chat.ui.widgets.animtebtn.BasicButtonLayout;

public abstract class MatchPageBinding extends ViewDataBinding {
  public final TextView callCon;

  public final BasicButtonLayout callIc;

  public final BasicButtonLayout sayHello;

  public final MatchPageHeadView matchPageView;

  public final BasicButtonLayout continueMatch;

  protected MatchPageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView callCon, BasicButtonLayout callIc, BasicButtonLayout sayHello,
      MatchPageHeadView matchPageView, BasicButtonLayout continueMatch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callCon = callCon;
    this.callIc = callIc;
    this.sayHello = sayHello;
    this.matchPageView = matchPageView;
    this.continueMatch = continueMatch;
  }
}
