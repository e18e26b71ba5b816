/*
 * Full-screen loading overlay with a transparent background, built on an AlertDialog with the
 * json_progress_layout content. show, hide and release are expected in that order. After release
 * the dialog reference is null, so show does nothing and hide only hides the progress bar.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.databinding.AppearLoadingBaseBinding;
import com.mumu.videochat.india.R;

public final class LoadingDialog {

    private Context context;
    protected AlertDialog dialog;
    private AppearLoadingBaseBinding binding;

    public LoadingDialog(Context context) {
        this.context = context;
        dialog = new AlertDialog.Builder(context).create();
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.json_progress_layout, null, false);

        binding.shadow.setOnClickListener(LoadingDialog::onCancelClick);
        dialog.setView(binding.getRoot());
    }

    // Swallows clicks on the shadow so they do not reach views below
    private static void onCancelClick(View view) {
    }

    public final void show(boolean canceledOnTouchOutside) {
        try {
            if (dialog != null && !dialog.isShowing()) {
                // The flag goes to setCancelable, so it decides whether back presses can cancel
                // the dialog as well as outside touches.
                dialog.setCancelable(canceledOnTouchOutside);
                dialog.show();

                // Size, animation and background are applied after show so they act on the window
                // show has set up, replacing the default dialog width and frame.
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(dialog.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                lp.windowAnimations = R.style.alphaDialogAnim;
                dialog.getWindow().setAttributes(lp);
                dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
                binding.progressBar.changeVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }

    public final void hide() {
        // hide can be called when nothing is showing; it still sets the progress bar to GONE.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (binding != null && binding.progressBar != null) {
            binding.progressBar.changeVisibility(View.GONE);
        }
    }

    public final void release() {
        hide();
        dialog = null;
    }
}
