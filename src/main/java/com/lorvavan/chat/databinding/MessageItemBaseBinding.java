/*
 * Holds a conversation row's views (the root frame, a rounded avatar, and the last-message, time,
 * badge and name texts) and the ConversationItem the row shows. Subclasses set mItem, and getItem
 * returns whatever was last set, or null before any set.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.module.messages.item.ConversationItem;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

public abstract class MessageItemBaseBinding extends androidx.databinding.ViewDataBinding {
  public final FrameLayout mRoot;

  public final RoundedImageView mIcon;

  public final TextView mLastMessageView;

  public final TextView mTimeView;

  public final TextView mBadgeView;

  public final TextView mNameView;

  protected ConversationItem mItem;

  protected MessageItemBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mRoot, RoundedImageView mIcon, TextView mLastMessageView, TextView mTimeView,
      TextView mBadgeView, TextView mNameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRoot = mRoot;
    this.mIcon = mIcon;
    this.mLastMessageView = mLastMessageView;
    this.mTimeView = mTimeView;
    this.mBadgeView = mBadgeView;
    this.mNameView = mNameView;
  }

  /**
   * Reads mItem without taking the lock that subclasses use for their dirty flags.
   */
  public final ConversationItem getItem() {
    return mItem;
  }
}
