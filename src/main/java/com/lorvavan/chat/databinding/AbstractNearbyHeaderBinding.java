/*
 * A base binding for a header showing the user's own spot and a nearby area. It holds an avatar
 * image, two constraint layouts, tips, title and location text, an image and a spacer. It stores
 * view references only and declares no bound variables.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

public abstract class AbstractNearbyHeaderBinding extends ViewDataBinding {
  public final RoundedImageView avatarImage;

  public final ConstraintLayout nearbyLayout;

  public final ConstraintLayout selfSpotLayout;

  /**
   * Arguments arrive in a fixed order. A subclass casting its mapped view array must place each
   * view in this exact position, because the several TextViews share one type and cannot be told
   * apart by the compiler.
   */
  protected AbstractNearbyHeaderBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, RoundedImageView avatarImage, ConstraintLayout nearbyLayout,
      ConstraintLayout selfSpotLayout, TextView nearbyTipsView, ImageView avatarView,
      Space spaceView, TextView titleView, TextView locationView) {
    super(bindingComponent, root, localFieldCount);
    this.avatarImage = avatarImage;
    this.nearbyLayout = nearbyLayout;
    this.selfSpotLayout = selfSpotLayout;
    this.nearbyTipsView = nearbyTipsView;
    this.avatarView = avatarView;
    this.spaceView = spaceView;
    this.titleView = titleView;
    this.locationView = locationView;
  }
  public final TextView nearbyTipsView;

  public final ImageView avatarView;

  public final Space spaceView;

  public final TextView titleView;

  public final TextView locationView;
}
