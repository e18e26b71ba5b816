/*
 * Full-screen upload overlay built on an AlertDialog with the dialog_progress layout, whose text
 * shows a percentage passed to updateProgress. Each update makes the progress text visible and
 * hide makes it gone again, so after hide and a new show it stays hidden until the next update.
 * release hides and drops the dialog, after which show and hide no longer touch it.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.databinding.DialogProgressBinding;
import com.mumu.videochat.india.R;

public final class UploadProgressDialog {

    protected Context context;
    protected AlertDialog dialog;
    protected DialogProgressBinding binding;

    public UploadProgressDialog(Context context) {
        this.context = context;
        dialog = new AlertDialog.Builder(context).create();
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_progress, null, false);
        binding.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // swallow clicks
            }
        });
        dialog.setView(binding.getRoot());
    }

    public final void show(boolean canceledOnTouchOutside) {
        try {
            if (dialog != null && !dialog.isShowing()) {
                // The flag is passed to setCancelable, so it also decides whether the back key can
                // cancel the dialog.
                dialog.setCancelable(canceledOnTouchOutside);
                dialog.show();

                // Window attributes are set after show, filling the screen with no padding and a
                // transparent background.
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(dialog.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                dialog.getWindow().setAttributes(lp);
                dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
            }
        } catch (Exception e) {
        }
    }

    public final void updateProgress(int progress) {
        if (context != null && binding != null && binding.progressText != null) {
            binding.progressText.setVisibility(View.VISIBLE);
            String percent = String.valueOf(progress);
            // The number is passed as a string argument: progress 42 becomes "42" inside the
            // upload_progress string.
            String text = context.getString(R.string.upload_progress, percent);
            binding.progressText.setText(text);
        }
    }

    public final void hide() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (binding != null && binding.progressText != null) {
            binding.progressText.setVisibility(View.GONE);
        }
    }

    public final void release() {
        hide();
        dialog = null;
    }
}
