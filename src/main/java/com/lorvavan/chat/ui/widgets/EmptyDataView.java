/*
 * A frame that spans the full width and is as tall as its content; it inflates layout_empty_data
 * into itself and lets callers set the prompt text and image through the generated binding.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.databinding.LayoutEmptyDataBinding;
import com.mumu.videochat.india.R;

public class EmptyDataView extends FrameLayout {

    private LayoutEmptyDataBinding mBinding;

    public EmptyDataView(Context context) {
        super(context);
        init();
    }

    public EmptyDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmptyDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // RecyclerView.LayoutParams with MATCH_PARENT width and WRAP_CONTENT height let this view
        // be handed straight to a RecyclerView as an item, with no layout file setting its size.
        setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing true attaches the inflated layout as a child of this frame, and the binding is
        // then what both setters write through.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.layout_empty_data, this, true);
    }

    public void setPromptText(String promptText) {
        mBinding.tvPrompt.setText(promptText);
    }

    public void setEmptyImageRes(int imageRes) {
        mBinding.ivEmpty.setImageResource(imageRes);
    }
}
