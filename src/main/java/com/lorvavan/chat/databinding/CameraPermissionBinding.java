package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of dialog_camera_permission.xml.
 */
public abstract class CameraPermissionBinding extends ViewDataBinding {

    public final TextView cancelButton;

    public final TextView settingsButton;

    protected CameraPermissionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView cancelButton
            , TextView settingsButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.settingsButton = settingsButton;
    }
}
