/*
 * An EditText that shows its right compound drawable only while it has focus and holds text, and
 * clears the text when a touch ends near its right edge. setCompoundDrawables caches a drawable
 * for each side, and setDrawable re-applies those cached drawables, leaving out the right one when
 * the field is empty or unfocused. onFocusChanged and onTextChanged both call setDrawable, so the
 * icon follows both states.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class ClearEditText extends AppCompatEditText {

    /*
     * 四个方位的图片
     */
    private Drawable mLeft, mTop, mRight, mBottom;

    /*
     * 图片长度
     */
    private Rect mBounds;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setDrawable();
    }

    /**
     * 设置remove图片
     */

    public void setDrawable() {
        // The right icon needs both conditions: empty text or no focus puts null in the right slot
        // while the other three sides stay.
        if (length() != 0 && isFocused()) {
            setCompoundDrawables(mLeft, mTop, mRight, mBottom);
        } else {
            setCompoundDrawables(mLeft, mTop, null, mBottom);
        }
    }

    /**
     * 设置上下左右的 Drawable
     */
    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right,
                                     Drawable bottom) {
        // A side is cached only while its field is still null, so the first non-null drawable
        // passed for a side stays. Later calls still display what they pass, but they don't change
        // what setDrawable restores.
        if (null == mLeft) {
            this.mLeft = left;
        }

        if (null == mTop) {
            this.mTop = top;
        }

        if (null == mRight) {
            this.mRight = right;
        }

        if (null == mBottom) {
            this.mBottom = bottom;
        }

        super.setCompoundDrawables(left, top, right, bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // mRight stays cached while the icon is hidden, so the drawable currently shown in the
        // right slot is checked as well.
        if (null != mRight && null != getCompoundDrawables()[2]) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The hit zone is measured from the drawable's bounds. For a 600px-wide view with
                // 40px-wide bounds, an up event with x > 600 - 80 = 520 clears the text.
                mBounds = mRight.getBounds();

                final int x = mRight.getIntrinsicWidth();

                /*
                 * 判断的位置为方位图的长度减去由图片长度 * 2 得到的长度
                 */
                boolean isInnerWidth = (int) event.getX() > ((getRight() - getLeft()) - mBounds.width() * 2);

                if (isInnerWidth) {
                    // Clearing the text goes through onTextChanged, which calls setDrawable and
                    // hides the icon again.
                    this.setText("");
                    // Turning the up event into a cancel makes super treat the gesture as aborted
                    // rather than as a normal tap.
                    event.setAction(MotionEvent.ACTION_CANCEL);
                }
            }
        }

        return super.onTouchEvent(event);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();

        this.mLeft = null;
        this.mTop = null;
        this.mRight = null;
        this.mBottom = null;
        this.mBounds = null;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction,
                                  Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // This runs after super, so isFocused() already reports the new focus state when the icon
        // is re-evaluated.
        setDrawable();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore,
                                 int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Re-evaluates the icon because its visibility depends on the text.
        setDrawable();
    }
}
