/*
 * Base type for a VIP page binding. It keeps the page's title, header, back button, list,
 * subscribe button and text views supplied by a generated subclass, plus the hidden flag.
 * setHidden is the only variable setter, and the implementation uses it to switch several of these
 * views between visible and gone.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.ui.widgets.animtebtn.BasicButtonLayout;

public abstract class VipPageBinding extends ViewDataBinding {
  public final TextView titleText;

  public final FrameLayout headerLayout;

  public final ImageView backImage;

  /**
   * Filled with the root view from slot 0 of the implementation.
   */
  public final ConstraintLayout rootLayout;

  public final RecyclerView recycleView;

  public final BasicButtonLayout subButton;

  public final FrameLayout subLayout;

  public final TextView vipTitleView;

  public final TextView descText;

  public final TextView detailText;

  /**
   * Written only through setHidden. True hides the views tied to it.
   */
  protected boolean mHidden;

  protected VipPageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, FrameLayout headerLayout, ImageView backImage,
      ConstraintLayout rootLayout, RecyclerView recycleView, BasicButtonLayout subButton,
      FrameLayout subLayout, TextView vipTitleView, TextView descText, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.backImage = backImage;
    this.rootLayout = rootLayout;
    this.recycleView = recycleView;
    this.subButton = subButton;
    this.subLayout = subLayout;
    this.vipTitleView = vipTitleView;
    this.descText = descText;
    this.detailText = detailText;
  }

  public abstract void setHidden(boolean hidden);
}
