/*
 * Settings-style row built from its own layout that reads the UserItemView attributes: visibility
 * of right icon, leading view and arrow, left text with its colour and size, right text with its
 * colour, and a hint text. It applies them through the same public setters callers use later, with
 * -1 for resource ids and 0 for size meaning not set so the layout defaults stay. Its background
 * is set last to btn_primary.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.databinding.UserItemHintBinding;
import com.mumu.videochat.india.R;

/**
 * 用户基本item组件，左边文字，右边图片，点击事件的承载
 */

public class UserItemHintView extends FrameLayout {

    private UserItemHintBinding mBinding;

    public UserItemHintView(Context context) {
        this(context, null);
    }

    public UserItemHintView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserItemHintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_user_item_hint, this, true);

        // Values are read by fixed positions in the styleable array; right icon defaults to
        // hidden, leading view and arrow to shown.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UserItemView);
        boolean rightIconVisiable = a.getBoolean(9, false);
        boolean leadingVisiable = a.getBoolean(7, true);
        boolean arrowVisiable = a.getBoolean(8, true);
        int iconId = a.getResourceId(1, -1);
        int leftTextId = a.getResourceId(2, -1);
        int leftTextColorId = a.getResourceId(3, -1);
        int leftTextSize = a.getInt(4, 0);
        int rightTextColorId = a.getResourceId(6, -1);
        String rightText = a.getString(5);
        int hintTextId = a.getResourceId(0, -1);

        // GONE collapses the space of a hidden part, unlike the INVISIBLE used by
        // setRightInvisible.
        mBinding.ivRightIcon.setVisibility(rightIconVisiable ? VISIBLE : GONE);
        mBinding.vLeading.setVisibility(leadingVisiable ? VISIBLE : GONE);
        mBinding.ivArrow.setVisibility(arrowVisiable ? VISIBLE : GONE);
        setLeftText(leftTextId);
        setLeftTextColor(leftTextColorId);
        setLeftTextSize(leftTextSize);
        setRightTextColor(rightTextColorId);
        setRightText(rightText);
        // The hint text is the one attribute this row has beyond UserItemView.
        setHintText(hintTextId);
        // Recycled only after every value is read.
        a.recycle();

        //最后点击效果
        setBackgroundResource(R.drawable.btn_primary);
    }

    public void setLeftText(int resId) {
        if (resId != -1) {
            mBinding.tvLeft.setText(resId);
        }
    }

    /**
     * Takes a colour resource id and resolves it to a colour; -1 keeps the layout colour.
     */
    public void setLeftTextColor(int color) {
        if (color != -1) {
            color = getResources().getColor(color);
            mBinding.tvLeft.setTextColor(color);
        }
    }

    /**
     * TextView.setTextSize(float) reads the value as sp; zero or negative keeps the layout size.
     */
    public void setLeftTextSize(int size) {
        if (size > 0) {
            mBinding.tvLeft.setTextSize(size);
        }
    }

    /**
     * Makes the right text visible even if it is still empty, so callers can fill it themselves.
     */
    public TextView getRightTextView() {
        mBinding.tvRight.setVisibility(VISIBLE);
        return mBinding.tvRight;
    }

    /**
     * Hides only the arrow and keeps its space; the right text is left alone.
     */
    public void setRightInvisible() {
        mBinding.ivArrow.setVisibility(INVISIBLE);
    }

    /**
     * Null or empty text collapses the right text with GONE; anything else shows it.
     */
    public void setRightText(String text) {
        if (TextUtils.isEmpty(text)) {
            mBinding.tvRight.setVisibility(GONE);
        } else {
            mBinding.tvRight.setVisibility(VISIBLE);
            mBinding.tvRight.setText(text);
        }
    }

    /**
     * -1 keeps the layout's hint.
     */
    public void setHintText(int resId) {
        if (resId != -1) {
            mBinding.tvHint.setText(resId);
        }
    }

    /**
     * Resolves a colour resource id like setLeftTextColor, but for the right text.
     */
    public void setRightTextColor(int color) {
        if (color != -1) {
            color = getResources().getColor(color);
            mBinding.tvRight.setTextColor(color);
        }
    }
}
