/*
 * A base binding for the profile screen. It exposes the screen's layouts and item widgets, plus a
 * binding for an included user layout. It also holds two variables, a profile and a view model,
 * which a subclass fills through setVariable and pushes into the views on rebind.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.mine.listener.ActionMarker;
import com.lorvavan.chat.ui.widgets.MgrMsgItemView;
import com.lorvavan.chat.ui.widgets.PhoneBindingItemView;
import com.lorvavan.chat.ui.widgets.StatusItemView;
import com.lorvavan.chat.ui.widgets.TopFansView;

public abstract class AbstractMineBinding extends ViewDataBinding {
  public final LinearLayout anchorLayout;

  public final TextView coinsView;

  public final TopFansView fansView;

  public final LinearLayout leftLayout;

  protected AbstractMineBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , LayoutUserBinding includedUserLayout
      , LinearLayout anchorLayout
      , LinearLayout leftLayout
      , LinearLayout viewerLayout
      , MgrMsgItemView msgItemView
      , PhoneBindingItemView phoneBindingView
      , StatusItemView statusView
      , TopFansView fansView
      , TextView coinsView
      ) {
    super(bindingComponent, root, localFieldCount);
    this.includedUserLayout = includedUserLayout;
    // This registers the included binding as a child, so its own pending work is tracked along
    // with this one. The field must be assigned first, because this call reads it.
    setContainedBinding(this.includedUserLayout);
    this.anchorLayout = anchorLayout;
    this.leftLayout = leftLayout;
    this.viewerLayout = viewerLayout;
    this.msgItemView = msgItemView;
    this.phoneBindingView = phoneBindingView;
    this.statusView = statusView;
    this.fansView = fansView;
    this.coinsView = coinsView;
  }

  /**
   * This is the bound profile. The subclass also registers it for change notifications, so that a
   * change to its fields marks the binding dirty.
   */
  protected UserProfile profile;

  public final LayoutUserBinding includedUserLayout;

  public final LinearLayout viewerLayout;

  public final MgrMsgItemView msgItemView;

  public final PhoneBindingItemView phoneBindingView;

  public final StatusItemView statusView;

  /**
   * This is the bound action handler. Each click listener the subclass builds keeps its own
   * reference to it and is updated whenever the handler changes.
   */
  protected ActionMarker viewModel;
}
