/*
 * Dialog whose content is the dialog_edit_exit layout, inflated through data binding when the base
 * dialog asks for its content view.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.databinding.DialogEditExitBinding;
import com.mumu.videochat.india.R;

public final class EditExitDialog extends BaseDialog {

    /**
     * Stays null until createContentView runs; it is public so callers can reach the layout's
     * views.
     */
    public DialogEditExitBinding exitBinding;

    public EditExitDialog(Context context) {
        super(context);
    }

    @Override
    protected View createContentView(ViewGroup parent) {
        exitBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.dialog_edit_exit, parent, false);
        return exitBinding.getRoot();
    }
}
