package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mumu.videochat.india.R;

/**
 * A row of the mine page: an icon and a label on the left, an icon (the arrow) on the right, set
 * from the layout (leftIcon, leftText, showMoreArrow) or by the setters.
 */
public class MineItemView extends LinearLayout {

    private final ImageView leftIcon;
    private final TextView leftText;
    private final ImageView rightIcon;

    public MineItemView(Context context) {
        this(context, null);
    }

    public MineItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(padding, 0, padding, 0);
        leftIcon = new ImageView(context);
        addView(leftIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        leftText = new TextView(context);
        leftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        LayoutParams textParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        textParams.setMarginStart(padding / 2);
        addView(leftText, textParams);
        rightIcon = new ImageView(context);
        addView(rightIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MineItemView);
        leftIcon.setImageDrawable(a.getDrawable(R.styleable.MineItemView_leftIcon));
        leftText.setText(a.getText(R.styleable.MineItemView_leftText));
        if (a.getBoolean(R.styleable.MineItemView_showMoreArrow, false)) {
            rightIcon.setImageResource(R.drawable.icon_more);
        }
        a.recycle();
    }

    public void setLeftIcon(int iconRes) {
        leftIcon.setImageResource(iconRes);
    }

    public void setLeftText(CharSequence text) {
        leftText.setText(text);
    }

    public void setLeftTextColor(int colorRes) {
        leftText.setTextColor(getResources().getColor(colorRes));
    }

    public void setRightIcon(int iconRes) {
        rightIcon.setImageResource(iconRes);
    }
}
