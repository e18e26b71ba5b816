/*
 * Title bar with back and confirm buttons. XML attributes decide whether confirm is shown and
 * which title string appears; back by default reports RESULT_CANCELED to the host Activity and
 * finishes it; and the constructor ends by forcing a white theme. setConfirmEnabled swaps the
 * confirm icon between confirmRes and a disabled drawable.
 */
package com.lorvavan.chat.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.databinding.ToolbarBinding;
import com.mumu.videochat.india.R;

/**
 * 自定义的导航栏
 */

public class Toolbar extends FrameLayout {
    private ToolbarBinding mBinding;
    /**
     * Icon shown by setConfirmEnabled(true); changing it through setConfirmRes does not redraw the
     * current image.
     */
    private int confirmRes = R.drawable.confirm;

    public Toolbar(Context context) {
        this(context, null);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.toolbar, this, true);

        // Attributes are read by fixed positions in the styleable array; defaults are confirm
        // shown and no title (-1).
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Toolbar);

        boolean isCfrShow = a.getBoolean(20, true);
        int tttleId = a.getResourceId(21, -1);

        mBinding.ivConfirm.setVisibility(isCfrShow ? View.VISIBLE : View.INVISIBLE);
        // A -1 title keeps whatever text the layout declares.
        setTbTitle(tttleId);

        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an Activity context is finished; with any other Context the default back
                // tap does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).setResult(Activity.RESULT_CANCELED);
                    ((Activity) getContext()).finish();
                }
            }
        });

        // Recycled once both values are read, before the view is used further.
        a.recycle();
        // Applied last, so it overrides the layout's colours for background, title and back icon.
        setWhiteTheme();
    }

    /**
     * Disabling blocks clicks and shows the disabled drawable together.
     */
    public void setConfirmEnabled(boolean enabled) {
        mBinding.ivConfirm.setEnabled(enabled);
        mBinding.ivConfirm.setImageResource(enabled ? confirmRes : R.drawable.confirm_disabled);
    }

    /**
     * Sets the image without touching the enabled state; the next setConfirmEnabled call replaces
     * it.
     */
    public void setConfirmIconRes(int resId) {
        mBinding.ivConfirm.setImageResource(resId);
    }

    public void setConfirmRes(int confirmRes) {
        this.confirmRes = confirmRes;
    }

    public void setTbTitle(int resId) {
        if (resId != -1) {
            mBinding.tvTitle.setText(resId);
        }
    }

    /**
     * Replaces any earlier confirm listener.
     */
    public void setOnConfirmClickListener(View.OnClickListener clickListener) {
        mBinding.ivConfirm.setOnClickListener(clickListener);

    }

    /**
     * Replaces the default cancel-and-finish behaviour set in the constructor.
     */
    public void setOnBackClickListener(View.OnClickListener clickListener) {
        mBinding.ivBack.setOnClickListener(clickListener);
    }

    public void setWhiteTheme() {
        mBinding.toolbarBg.setBackgroundColor(Color.WHITE);
        // ARGB string: black with alpha CC, about 80% opacity.
        mBinding.tvTitle.setTextColor(Color.parseColor("#CC000000"));
        mBinding.ivBack.setImageResource(R.drawable.back_black);
    }
}
