/*
 * Holds a user card's rounded avatar, VIP icon, name layout, coins text and name text as public
 * final fields, each set once in the constructor. No model variables are declared, so subclasses
 * only find, cast and pass these views.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

public abstract class UserCardBaseBinding extends androidx.databinding.ViewDataBinding {
  public final RoundedImageView mAvatar;

  public final ImageView mVipIcon;

  public final LinearLayout mNameLayout;

  public final TextView mCoinsView;

  public final TextView mNameView;

  /**
   * This parameter order fixes the order in which subclass constructors must pass the views.
   */
  protected UserCardBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView mAvatar, ImageView mVipIcon, LinearLayout mNameLayout, TextView mCoinsView,
      TextView mNameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mAvatar = mAvatar;
    this.mVipIcon = mVipIcon;
    this.mNameLayout = mNameLayout;
    this.mCoinsView = mCoinsView;
    this.mNameView = mNameView;
  }
}
