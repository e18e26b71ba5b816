/*
 * Darkens its whole area and lets a listener punch transparent holes into that shade by drawing
 * with a paint the layout prepares. onDraw fills the bounds with the shadow color, switches the
 * shared paint to a transparent color with SRC_OUT mode, then hands canvas and paint to the
 * listener. Children are drawn after onDraw, so they appear above the shade.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class HollowLayout extends FrameLayout {

	private static final int SHADOW_COLOR = 0xB3000000;
	private static final int HOLLOW_COLOR = 0x00000000;

	private Paint mPaint;
	private RectF mRectF;
	private Xfermode mXfermode;

	private OnDrawHollowListener onDrawHollowListener;

	public HollowLayout(Context context) {
		this(context, null);
	}

	public HollowLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HollowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// A software layer gives onDraw its own offscreen bitmap, so SRC_OUT clears only this
		// view's pixels; setWillNotDraw(false) is needed because a FrameLayout skips onDraw by
		// default.
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		setWillNotDraw(false);

		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setStyle(Paint.Style.FILL_AND_STROKE);

		mXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The rect is allocated once and resized on every draw, so later size changes are picked up.
		if (mRectF == null) {
			mRectF = new RectF();
		}
		mRectF.set(0, 0, getWidth(), getHeight());

		mPaint.setColor(SHADOW_COLOR);
		canvas.drawRect(mRectF, mPaint);
		mPaint.setXfermode(mXfermode);
		mPaint.setColor(HOLLOW_COLOR);
		if (onDrawHollowListener != null) {
			// Any shape drawn here with the given paint clears the shade beneath it; with no
			// listener set, the shade stays whole.
			onDrawHollowListener.onDrawHollow(canvas, mPaint);
		}
	}

	public void setOnDrawHollowListener(OnDrawHollowListener onDrawHollowListener) {
		this.onDrawHollowListener = onDrawHollowListener;
	}

	public interface OnDrawHollowListener {
		void onDrawHollow(Canvas canvas, Paint paint);
	}
}
