/*
 * A FrameLayout that inflates item_phone_binding into itself through data binding, then applies a
 * left icon, left text, and the colours and sizes of the left and right text from the
 * PhoneBindingItemView styleable. A resource ID of -1 or a size of 0 or less leaves the inflated
 * layout's value unchanged, and a missing icon hides the icon view. The public setters change the
 * texts, colours and sizes later. The size setters take sp values, while the attribute sizes are
 * applied in pixels.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.databinding.PhoneBindingBinding;
import com.mumu.videochat.india.R;

/**
 * Both shorter constructors chain to the three-argument one, so inflation and attribute reading
 * always happen once.
 */
public class PhoneBindingItemView extends FrameLayout {
    private PhoneBindingBinding mBinding;

    public PhoneBindingItemView(Context context) {
        this(context, null);
    }

    public PhoneBindingItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhoneBindingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the inflated views become children of this layout and mBinding
        // gives direct access to them.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_phone_binding, this, true);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PhoneBindingItemView);
        // -1 marks a missing resource. Indexes 0 to 5 must follow the attribute order of
        // R.styleable.PhoneBindingItemView.
        int leftIcon = typedArray.getResourceId(0, -1);
        int leftText = typedArray.getResourceId(1, -1);
        int leftTextColor = typedArray.getResourceId(2, -1);
        // getDimension returns pixels, and its default of 0 makes the size setters skip that size.
        float leftTextSize = typedArray.getDimension(3, 0);
        int rightTextColor = typedArray.getResourceId(4, -1);
        float rightTextSize = typedArray.getDimension(5, 0);
        // Without an icon attribute the icon view is removed from layout with GONE instead of
        // being left empty.
        if (leftIcon == -1) {
            mBinding.ivLeftIcon.setVisibility(View.GONE);
        } else {
            mBinding.ivLeftIcon.setImageResource(leftIcon);
        }
        setLeftText(leftText);
        setLeftTextColor(leftTextColor);
        setLeftTextSizeInner(leftTextSize);
        setRightTextColor(rightTextColor);
        setRightTextSizeInner(rightTextSize);
        // Recycled only after every index has been read.
        typedArray.recycle();
    }

    private void setRightTextColor(int color) {
        if (color != -1) {
            // The colour resource ID is resolved to a colour value. -1 skips the change.
            int rightTextColor = getResources().getColor(color);
            mBinding.tvRightText.setTextColor(rightTextColor);
        }
    }

    public void setLeftText(int leftText) {
        if (leftText != -1) {
            mBinding.tvLeftText.setText(leftText);
        }
    }

    public void setRightText(String rightText) {
        mBinding.tvRightText.setText(rightText);
    }

    public void setLeftTextColor(int color) {
        if (color != -1) {
            int leftTextColor = getResources().getColor(color);
            mBinding.tvLeftText.setTextColor(leftTextColor);
        }
    }

    /**
     * Uses TextView's default unit (scaled sp). The attribute path uses setLeftTextSizeInner with
     * pixels.
     */
    public void setLeftTextSize(float size) {
        if (size > 0) {
            mBinding.tvLeftText.setTextSize(size);
        }
    }

    private void setLeftTextSizeInner(float size) {
        if (size > 0) {
            mBinding.tvLeftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    private void setRightTextSizeInner(float size) {
        if (size > 0) {
            mBinding.tvRightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    /**
     * Scaled sp as in setLeftTextSize. Values of 0 or less are ignored.
     */
    public void setRightTextSize(float size) {
        if (size > 0) {
            mBinding.tvRightText.setTextSize(size);
        }
    }
}
