/*
 * Text view that paints its text as one line centred in the view, filled with a horizontal
 * two-colour gradient that spans the view width.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.mumu.videochat.india.R;

public class GradientTextView extends AppCompatTextView {

    private Rect mTextBound = new Rect();
    private LinearGradient mLinearGradient;
    private int startColor = getResources().getColor(R.color.detail_gradient_text_start);
    private int endColor = getResources().getColor(R.color.detail_gradient_text_end);

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int measuredWidth = getMeasuredWidth();
        // The gradient is built on the first draw from the width measured at that time, and reused
        // on every later draw.
        if (mLinearGradient == null) {
            mLinearGradient = new LinearGradient(0, 0, measuredWidth, 0, new int[]{startColor, endColor}, null, Shader.TileMode.REPEAT);
        }
        Paint paint = getPaint();
        String text = getText().toString();
        paint.getTextBounds(text, 0, text.length(), mTextBound);
        paint.setShader(mLinearGradient);
        // super.onDraw is not called, so this text is all that is drawn. Centring works like this:
        // with width 200 and text bounds 80 wide, x is 100 - 40 = 60, and the baseline sits half
        // the bounds height below the vertical middle.
        canvas.drawText(text, getMeasuredWidth() / 2 - mTextBound.width() / 2, getMeasuredHeight() / 2 + mTextBound.height() / 2, paint);
    }
}
