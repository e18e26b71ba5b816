/*
 * Abstract base for full-window dialogs: the constructor creates an AlertDialog, inflates a shared
 * frame with an outer area and a content area, and puts the view returned by the subclass's
 * createContentView into the content area. Taps on the outer area dismiss only while
 * isCancelableOnTouchOutside returns true. Because createContentView runs inside this constructor,
 * subclass fields are not yet initialised when it is called.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.databinding.BaseDialogBinding;
import com.mumu.videochat.india.R;

/**
 * 统一的全屏dialog基类
 */
public abstract class BaseDialog
{
    protected Context context;
    protected AlertDialog dialog;
    protected BaseDialogBinding binding;

    public BaseDialog(Context context) {
        this.context = context;

        dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(isCancelableOnTouchOutside());

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_base, null, false);
        // The flag is checked again on each tap, so a subclass whose answer changes is honoured at
        // click time.
        binding.layoutOutside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCancelableOnTouchOutside()) {
                    dismiss();
                }
            }
        });
        // An empty listener makes the content area clickable, so taps on it stop there and do not
        // reach the outer area's dismiss listener.
        binding.layoutContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing
            }
        });

        // Subclass hook; the returned view is added to layoutContent, so it must not already have
        // a parent.
        View contentView = createContentView(binding.layoutContent);
        binding.layoutContent.addView(contentView);
        dialog.setView(binding.getRoot());
    }

    public void show()
    {
        if (dialog != null) {
            // After the dialog is shown, its window is stretched to MATCH_PARENT both ways, decor
            // padding is removed, and a transparent default ColorDrawable becomes the background.
            dialog.show();

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

            dialog.getWindow().setAttributes(layoutParams);
            dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
            dialog.getWindow().setWindowAnimations(R.style.DialogWindowAnimation);
        }
    }

    /**
     * Swallows IllegalArgumentException from dismiss, which Android can throw when the dialog's
     * window is no longer attached to the window manager.
     */
    public void dismiss()
    {
        try
        {
            if (dialog != null && dialog.isShowing()) 
            {
                dialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            // ignored
        }
    }

    public final boolean isShowing()
    {
        return dialog != null && dialog.isShowing();
    }

    protected abstract View createContentView(ViewGroup parent);

    /**
     * Defaults to true; overriding it to false keeps the dialog open on outside taps, both for
     * AlertDialog's own handling and for the frame's outer area.
     */
    protected boolean isCancelableOnTouchOutside() {
        return true;
    }
}
