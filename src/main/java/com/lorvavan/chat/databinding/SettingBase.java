/*
 * Declares the settings screen views as final fields: a log out text button, a settings
 * RecyclerView and a toolbar. It also holds a protected activity reference. Subclasses must set
 * that reference through the abstract setActivity, so they can react when it changes.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.module.setting.SettingActivity;
import com.lorvavan.chat.ui.widgets.Toolbar;

public abstract class SettingBase extends ViewDataBinding {
  protected SettingActivity activity;

  public final TextView logOutButton;

  public final RecyclerView settingRecycler;

  public final Toolbar toolbar;

  protected SettingBase(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      TextView logOutButton, RecyclerView settingRecycler, Toolbar toolbar) {
    super(bindingComponent, root_, localFieldCount);
    this.logOutButton = logOutButton;
    this.settingRecycler = settingRecycler;
    this.toolbar = toolbar;
  }

  public abstract void setActivity(SettingActivity activity);
}
