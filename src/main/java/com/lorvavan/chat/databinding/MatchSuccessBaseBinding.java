/*
 * Holds the views of a match success screen, together with the MatchSuccessView that handles its
 * clicks. The views are avatar frames and avatars for both sides, a close button, a title, a
 * say-hello button, a logo, a description and a floating heart layout. A subclass passes the views
 * to the constructor and must implement setSuccessView.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.match.MatchSuccessView;
import com.lorvavan.chat.ui.widgets.MatchFloatLayout;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

public abstract class MatchSuccessBaseBinding extends ViewDataBinding {
  public final FrameLayout anchorAvatarFrame;

  public final ImageView closeButton;

  public final RoundedImageView anchorAvatar;

  public final TextView titleText;

  public final FrameLayout myAvatarFrame;

  public final LinearLayout sayHelloButton;

  public final LinearLayout avatarLayout;

  public final ImageView successLogo;

  public final TextView descText;

  public final MatchFloatLayout floatHeart;

  public final RoundedImageView myAvatar;

  /**
   * Protected so the subclass can read it when binding click listeners; it stays null until a
   * subclass assigns it.
   */
  protected MatchSuccessView mSuccessView;

  protected MatchSuccessBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FrameLayout anchorAvatarFrame, FrameLayout myAvatarFrame, MatchFloatLayout floatHeart,
      RoundedImageView anchorAvatar, RoundedImageView myAvatar, ImageView closeButton,
      ImageView successLogo, LinearLayout sayHelloButton, LinearLayout avatarLayout,
      TextView descText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorAvatarFrame = anchorAvatarFrame;
    this.closeButton = closeButton;
    this.anchorAvatar = anchorAvatar;
    this.titleText = titleText;
    this.myAvatarFrame = myAvatarFrame;
    this.sayHelloButton = sayHelloButton;
    this.avatarLayout = avatarLayout;
    this.successLogo = successLogo;
    this.descText = descText;
    this.floatHeart = floatHeart;
    this.myAvatar = myAvatar;
  }

  public abstract void setSuccessView(MatchSuccessView successView);
}
