/*
 * Base type for a VIP video screen binding that holds nine views supplied by a generated subclass.
 * These are a video container and video view, an animation view, a progress list, a subscribe
 * button, a background image and text views. It declares no variables.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.ui.widgets.AppearLottieAnimationView;
import com.lorvavan.chat.ui.widgets.animtebtn.BasicButtonLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class VipVideoBinding extends ViewDataBinding {
  public final FrameLayout videoContainer;

  public final TextView matchNumText;

  public final AppearLottieAnimationView lottieView;

  public final BasicButtonLayout subItemButton;

  public final RecyclerView progressRecycler;

  public final TXCloudVideoView videoView;

  public final ImageView vipBgImage;

  public final TextView vipDesText;

  public final TextView vipDetailText;

  protected VipVideoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FrameLayout videoContainer, TextView matchNumText, AppearLottieAnimationView lottieView,
      BasicButtonLayout subItemButton, RecyclerView progressRecycler, TXCloudVideoView videoView,
      ImageView vipBgImage, TextView vipDesText, TextView vipDetailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoContainer = videoContainer;
    this.matchNumText = matchNumText;
    this.lottieView = lottieView;
    this.subItemButton = subItemButton;
    this.progressRecycler = progressRecycler;
    this.videoView = videoView;
    this.vipBgImage = vipBgImage;
    this.vipDesText = vipDesText;
    this.vipDetailText = vipDetailText;
  }
}
