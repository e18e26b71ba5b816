/*
 * Dialog for unblocking: createContentView inflates dialog_unblock through data binding for the
 * given parent without attaching it, and returns the root view.
 */
package com.lorvavan.chat.module.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.databinding.UnblockDialogBinding;
import com.lorvavan.chat.ui.widgets.BaseDialog;
import com.mumu.videochat.india.R;

/**
 * Unblock dialog
 */
public final class UnblockDialogView extends BaseDialog {

    /**
     * Null until createContentView runs; callers reach the layout's views through this binding.
     */
    public UnblockDialogBinding binding3;

    public UnblockDialogView(Context context) {
        super(context);
    }

    @Override
    public final View createContentView(ViewGroup parent) {
        binding3 = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.dialog_unblock, parent, false);
        return binding3.getRoot();
    }
}
