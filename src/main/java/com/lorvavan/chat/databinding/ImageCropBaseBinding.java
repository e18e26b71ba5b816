/*
 * Holds the views of an image crop screen together with the ImageCropActivity bound to them. The
 * views are a crop view and rotate, confirm and close buttons. The constructor stores each view
 * once. The concrete binding implements setActivity, and the protected activity field holds the
 * value it receives.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.module.camera.CropView;
import com.lorvavan.chat.module.camera.ImageCropActivity;

public abstract class ImageCropBaseBinding extends ViewDataBinding {

    public final ImageView ivRotate;
    public final ImageView ivConfirm;
    public final CropView cropView;
    public final ImageView ivClose;

    protected ImageCropBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView ivRotate, ImageView ivConfirm, CropView cropView, ImageView ivClose) {
        super(bindingComponent, root, localFieldCount);
        this.ivRotate = ivRotate;
        this.ivConfirm = ivConfirm;
        this.cropView = cropView;
        this.ivClose = ivClose;
    }

    public abstract void setActivity(ImageCropActivity activity);

    protected ImageCropActivity activity;
}
