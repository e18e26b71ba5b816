/*
 * Exposes the seven views of an upload screen as final fields: an upload button and upload area,
 * back and confirm image buttons, a title, a container layout and a ViewPager. The subclass casts
 * each view from the mapped array. It passes them in this constructor's parameter order, which
 * differs from their layout slot order.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class UploadBase extends ViewDataBinding {
  public final TextView uploadButton;

  public final ImageView backButton;

  public final ImageView confirmButton;

  public final LinearLayout containerLayout;

  public final TextView titleText;

  public final FrameLayout uploadView;

  public final ViewPager viewPager;

  protected UploadBase(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      TextView uploadButton, ImageView backButton, ImageView confirmButton,
      LinearLayout containerLayout, TextView titleText, FrameLayout uploadView, ViewPager viewPager) {
    super(bindingComponent, root_, localFieldCount);
    this.uploadButton = uploadButton;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.uploadView = uploadView;
    this.viewPager = viewPager;
  }
}
