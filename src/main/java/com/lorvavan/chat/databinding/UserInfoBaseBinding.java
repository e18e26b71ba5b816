/*
 * Holds a user-info header's views: back and report images, the title text, the country icon,
 * layout and text, the coins text, the rounded user icon and the info layout. It also holds the
 * title string meant for the title text. The string lives in the protected mTitle field, and
 * setTitle, which assigns it, is left abstract so a subclass can pair the assignment with its own
 * rebind handling.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

public abstract class UserInfoBaseBinding extends androidx.databinding.ViewDataBinding {
  public final ImageView mBackView;

  public final TextView mTitleView;

  public final ImageView mCountryIcon;

  public final LinearLayout mCountryLayout;

  public final ImageView mReportView;

  public final TextView mCoinsView;

  public final TextView mCountryView;

  public final RoundedImageView mUserIcon;

  public final LinearLayout mUserInfoLayout;

  /**
   * Starts as null; setTitle is the only method declared here to change it.
   */
  protected String mTitle;

  protected UserInfoBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView mBackView, TextView mTitleView, ImageView mCountryIcon, LinearLayout mCountryLayout,
      ImageView mReportView, TextView mCoinsView, TextView mCountryView,
      RoundedImageView mUserIcon, LinearLayout mUserInfoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mBackView = mBackView;
    this.mTitleView = mTitleView;
    this.mCountryIcon = mCountryIcon;
    this.mCountryLayout = mCountryLayout;
    this.mReportView = mReportView;
    this.mCoinsView = mCoinsView;
    this.mCountryView = mCountryView;
    this.mUserIcon = mUserIcon;
    this.mUserInfoLayout = mUserInfoLayout;
  }

  public abstract void setTitle(String title);
}
