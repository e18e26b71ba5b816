/*
 * BaseDialog subclass whose content is the camera-permission layout. contentBinding is public so
 * callers can reach its views and attach click handlers once construction returns.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.databinding.CameraPermissionBinding;
import com.mumu.videochat.india.R;

public final class CameraPermissionDialog extends BaseDialog
{
    public CameraPermissionBinding contentBinding;

    public CameraPermissionDialog(Context context) {
        super(context);
    }

    /**
     * Called from BaseDialog's constructor, so contentBinding is set before super(context)
     * returns. It is inflated against the parent for layout params but not attached, since
     * BaseDialog adds it.
     */
    @Override
    protected final View createContentView(ViewGroup parent)
    {
        contentBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.dialog_camera_permission, parent, false);
        return contentBinding.getRoot();
    }
}
