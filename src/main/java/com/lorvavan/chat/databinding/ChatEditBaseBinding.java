/*
 * Holds the four views of a chat edit bar as public final fields: the text field, its layout, a
 * picture button and a send image. Each field is assigned once in the constructor, after the root
 * is handed to ViewDataBinding.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

public abstract class ChatEditBaseBinding extends androidx.databinding.ViewDataBinding {
  public final EditText mEditText;

  public final LinearLayout mEditLayout;

  public final ImageButton mPictureButton;

  public final ImageView mSendView;

  /**
   * Subclasses pass every view already cast, in this parameter order, and each one is stored
   * without a check.
   */
  protected ChatEditBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EditText mEditText, LinearLayout mEditLayout, ImageButton mPictureButton,
      ImageView mSendView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mEditText = mEditText;
    this.mEditLayout = mEditLayout;
    this.mPictureButton = mPictureButton;
    this.mSendView = mSendView;
  }
}
