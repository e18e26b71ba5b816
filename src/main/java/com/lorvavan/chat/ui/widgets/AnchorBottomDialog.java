/*
 * Builds an AlertDialog whose content is a vertical list of text rows, one per string in the given
 * list, with a divider between neighbouring rows, and shows it stretched to the whole window with
 * a bottom slide animation. Tapping a row first reports that row's zero-based index to the
 * listener and then dismisses the dialog. Clicks wired in the layout through the binding reach
 * onViewClicked, which only dismisses. All views are built once in the constructor, so show and
 * dismiss can be called repeatedly on one instance.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.databinding.AnchorBottomDialogBinding;
import com.lorvavan.chat.module.mine.listener.ViewClickListener;
import com.mumu.videochat.india.R;

import java.util.List;

/**
 * 底部弹出的选项列表dialog
 */
public final class AnchorBottomDialog implements ViewClickListener 
{

    /**
     * May be null; a row tap then still dismisses the dialog, it just reports nothing.
     */
    OnOptionSelectedListener listener;
    private AnchorBottomDialogBinding binding;
    private Context context;
    private AlertDialog dialog;

    public AnchorBottomDialog(Context context, List<String> optionList, OnOptionSelectedListener listener)
    {
        this.context = context;
        this.listener = listener;

        dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(true);

        // Inflated without a parent view; the dialog takes it through setView, and
        // setClickListener routes layout-declared clicks to onViewClicked.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_anchor_bottom, null, false);
        binding.setClickListener(this);
        dialog.setView(binding.getRoot());

        populateOptions(optionList);
    }

    public final void show() {

        if (dialog != null) {
            dialog.show();

            // Runs only after show(), once the dialog's window is in place, so the window settings
            // below apply to the visible dialog.
            applyWindowStyle();
        }
    }

    /**
     * Copies the current window attributes and stretches them to MATCH_PARENT both ways, then
     * removes decor padding and sets a ColorDrawable with its default color 0, which is fully
     * transparent, so the layout alone decides what is drawn.
     */
    private void applyWindowStyle() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        dialog.getWindow().setWindowAnimations(R.style.bottomDialogAnim);
    }

    public final void dismiss() {

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Clearing first keeps rows from doubling if this runs again. A divider follows every row but
     * the last: three options give row, divider, row, divider, row, five children. An empty list
     * leaves no children.
     */
    private void populateOptions(List<String> optionList) {

        binding.llOptions.removeAllViews();

        for (int index = 0; index < optionList.size(); index++) {
            String optionText = optionList.get(index);

            TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.dialog_anchor_bottom_text, binding.llOptions, false);
            // The anonymous listener needs an effectively final copy of the loop counter.
            final int finalIndex = index;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (listener != null) {
                        listener.onOptionSelected(finalIndex);
                    }

                    // Called after the callback, so the listener still runs while the dialog is
                    // showing.
                    dismiss();
                }
            });

            textView.setText(optionText);
            binding.llOptions.addView(textView);

            if (index != optionList.size() - 1) {
                View line = LayoutInflater.from(context).inflate(R.layout.dialog_anchor_bottom_divider, binding.llOptions, false);
                binding.llOptions.addView(line);
            }
        }
    }

    /**
     * Ignores which view was clicked; any click routed here closes the dialog.
     */
    @Override
    public final void onViewClicked(View view) {

        dismiss();
    }

    /**
     * The position is the index of the tapped string in the list given to the constructor.
     */
    public interface OnOptionSelectedListener 
    {

        void onOptionSelected(int position);
    }
}
