/*
 * Declares the profile edit views as final fields: an edit text, a toolbar and a limit label. It
 * also holds two protected variables, a listener and a user profile, which the concrete binding
 * sets through setVariable rather than through setters.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.mine.listener.MultiActionListener;
import com.lorvavan.chat.ui.widgets.Toolbar;

public abstract class ProfileEditBase extends ViewDataBinding {
  protected MultiActionListener viewModel;

  protected UserProfile profile;

  public final EditText editText;

  public final Toolbar toolbar;

  public final TextView limitText;

  protected ProfileEditBase(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      EditText editText, Toolbar toolbar, TextView limitText) {
    super(bindingComponent, root_, localFieldCount);
    this.editText = editText;
    this.toolbar = toolbar;
    this.limitText = limitText;
  }
}
