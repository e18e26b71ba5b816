/*
 * A detail-screen toolbar with a transparent background, a back button, a title and an optional
 * confirm icon, set up from Toolbar styleable attributes. The back button finishes the host with
 * RESULT_CANCELED, but only when the context is an Activity. After construction the title, a VIP
 * badge and the confirm icon and its click handler can be changed through the public setters.
 */
package com.lorvavan.chat.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.databinding.DetailToolbarBinding;
import com.mumu.videochat.india.R;

public class DetailToolbar extends FrameLayout {

    private DetailToolbarBinding mBinding;

    public DetailToolbar(Context context) {
        this(context, null);
    }

    public DetailToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.toolbar_detail, this, true);

        setTransparent();
        // 20 and 21 are positions in R.styleable.Toolbar and must stay aligned with
        // that array's order.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Toolbar);
        boolean showConfirm = typedArray.getBoolean(20, true);
        // The same attribute index is read both as a resource id and as a string. When it is
        // missing, these give -1 and null, and the setters below leave the title unchanged. When
        // both are present, the string call runs second, so its text is the one that stays.
        int titleRes = typedArray.getResourceId(21, -1);
        String titleInfo = typedArray.getString(21);

        mBinding.ivConfirm.setVisibility(showConfirm ? VISIBLE : INVISIBLE);
        mBinding.ivConfirm.setImageResource(0);
        setTbTitle(titleRes);
        setTbTitle(titleInfo);

        mBinding.ivBack.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).setResult(Activity.RESULT_CANCELED);
                ((Activity) getContext()).finish();
            }
        });

        // The array is recycled only after every value has been read from it.
        typedArray.recycle();
    }

    private void setTransparent() {
        mBinding.toolbarLayout.setBackgroundColor(Color.TRANSPARENT);
    }

    // PUBLIC

    public void setTbTitle(int titleRes) {
        if (titleRes != -1) {
            mBinding.tvTitle.setText(titleRes);
        }
    }

    public void setTbTitle(String titleInfo) {
        if (titleInfo != null) {
            mBinding.tvTitle.setText(titleInfo);
        }
    }

    public void setVip(boolean isVip) {
        int vipIconSize = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(18f);
        Drawable vipIcon = getResources().getDrawable(R.drawable.mine_vip);
        // Bounds are set explicitly because setCompoundDrawables draws with the drawable's own
        // bounds, which gives an 18dp square here.
        vipIcon.setBounds(0, 0, vipIconSize, vipIconSize);
        // Passing false removes the left badge. The 2dp padding is still applied in both cases.
        mBinding.tvTitle.setCompoundDrawables(isVip ? vipIcon : null, null, null, null);
        int vipIconPadding = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(2f);
        mBinding.tvTitle.setCompoundDrawablePadding(vipIconPadding);
    }

    public void setConfirmResource(int resource) {
        // 0 makes the icon INVISIBLE rather than GONE, so the title layout keeps the same space.
        mBinding.ivConfirm.setVisibility(resource == 0 ? INVISIBLE : VISIBLE);
        mBinding.ivConfirm.setImageResource(resource);
    }

    public void setOnConfirmClickListener(View.OnClickListener l) {
        mBinding.ivConfirm.setOnClickListener(l);
    }

}
