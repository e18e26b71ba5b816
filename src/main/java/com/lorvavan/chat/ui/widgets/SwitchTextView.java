/*
 * Draws a vertical text ticker: four texts sit in stacked rows, each one third of the view height,
 * with the middle row brightest and the fourth row hidden below. A main-looper Handler delivers
 * AUTO_ROLL messages. Each message schedules the next one 2800 ms later and starts an 800 ms
 * animation that slides every row up by one row height while the alpha values cross-fade. When the
 * animation ends, resetLocation moves the rects back and rotates the first text to the end, so the
 * next text scrolls in. Geometry comes from onSizeChanged, and setTexts accepts only lists of four
 * or more texts.
 */
package com.lorvavan.chat.ui.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.lorvavan.chat.utility.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class SwitchTextView extends View implements Handler.Callback {

    private Paint textPaint;

    //number of text rows, the last one invisible
    private static final int MAX_SHOW_TEXT = 4;

    /**
     * Message code for one roll step.
     */
    private static final int AUTO_ROLL = 1001;

    //save every rect
    private List<Rect> rects;

    private List<String> textList;

    private Handler uiHandler;

    // top of the first row
    private int firstTop;

    /**
     * Height of one row; with height 130 and space 10, (130 - 20) / 3 gives 36.
     */
    private int singleHeight;

    private int height;

    private int width;

    /**
     * Pixel gap above the first row and below the third.
     */
    private int space = 10;

    // alpha of each row
    private List<Integer> alphaList;

    public SwitchTextView(Context context) {
        super(context);
        init();
    }

    public SwitchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public SwitchTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(NetworkUtils.spToPx(getContext(), 14.0F));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
        textList = new ArrayList<>();
        rects = new ArrayList<>();
        alphaList = new ArrayList<>();
        // Main looper, so handleMessage, and with it the animator start, runs on the UI thread.
        uiHandler = new Handler(Looper.getMainLooper(), this);
    }

    public void startSwitch() {
        stopSwitch();
        // Clears any pending roll first, so repeated calls never run two message chains at once.
        uiHandler.sendMessageDelayed(uiHandler.obtainMessage(AUTO_ROLL), 2800);
    }

    public void stopSwitch() {
        uiHandler.removeMessages(AUTO_ROLL);
        uiHandler.removeMessages(-1);
        // Passing null removes every callback and message queued on this handler, which already
        // covers the two calls above.
        uiHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        // Only three rows fit; the fourth rect starts below the third and serves as the hidden
        // row.
        singleHeight = (height - (2 * space)) / 3;

        firstTop = space;
        rects.clear();
        for (int i = 0; i < MAX_SHOW_TEXT; i++) {
            // With singleHeight 36, the rows span 10-46, 46-82, 82-118 and 118-154.
            rects.add(new Rect(0, firstTop + i * singleHeight, width, firstTop + (i + 1) * singleHeight));
        }


        // last element is invisible
        alphaList.clear();
        // Starting alphas for the four rows; after the first roll, resetLocation replaces them
        // with 80/160/80/0.
        alphaList.add(50);
        alphaList.add(190);
        alphaList.add(50);
        alphaList.add(0);

        // A size change restarts the roll 2000 ms later when there are texts to show.
        if (textList.size() > 0) {
            uiHandler.removeMessages(AUTO_ROLL);
            uiHandler.sendMessageDelayed(uiHandler.obtainMessage(AUTO_ROLL), 2000);
        }
    }

    /**
     * when visibility change
     *
     * @param changedView view whose visibility changed
     * @param visibility  new visibility
     */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Text i is drawn in rect i, so at least as many texts as rects are needed; setTexts
        // enforces four.
        if (textList.size() > 0) {
            canvas.save();
            for (int i = 0; i < rects.size(); i++) {
                // draw 1 text
                drawText(canvas, textList.get(i), rects.get(i), alphaList.get(i));
            }
            canvas.restore();
        }
    }


    /**
     * draw text centered in rect with the given transparency
     *
     * @param canvas canvas
     * @param text   text
     * @param rect   rect
     * @param alpha  current transparency
     */
    private void drawText(Canvas canvas, String text, Rect rect, int alpha) {
        canvas.save();
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float top = fontMetrics.top;
        float bottom = fontMetrics.bottom;
        // Centres the glyphs vertically: fontMetrics.top is negative and bottom positive, so with
        // centerY 28, top -15 and bottom 4 the baseline is 28 + 7.5 - 2, or 33.
        int baseLine = (int) (rect.centerY() - top / 2 - bottom / 2);
        textPaint.setAlpha(alpha);
        canvas.drawText(text, rect.centerX(), baseLine, textPaint);
        canvas.restore();
    }

    private void startLoop() {
        int offset = singleHeight;
        // Animates the first row's top from firstTop up by one row height; every other row follows
        // in updateLocation.
        ValueAnimator textAnimator = ValueAnimator.ofInt(firstTop, (firstTop - offset));
        textAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator value) {
                int currentY = (int) value.getAnimatedValue();
                updateLocation(currentY, value.getAnimatedFraction());
                postInvalidate();
            }
        });
        textAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                resetLocation();
            }
        });
        textAnimator.setDuration(800);
        textAnimator.start();
    }

    private void resetLocation() {
        for (Rect r : rects) {
            // The animation leaves every rect one row higher, and this offset returns them to
            // their starting positions.
            r.offset(0, singleHeight);
        }
        if (alphaList != null && alphaList.size() >= MAX_SHOW_TEXT) {
            // These match the alphas updateLocation sets at fraction 0, so the next roll starts
            // without a jump in brightness.
            alphaList.set(0, 80);
            alphaList.set(1, 160);
            alphaList.set(2, 80);
            alphaList.set(3, 0);
        }
        if (textList != null && textList.size() > 0) {
            // Rotates the list so the text that slid into the top row is now drawn in the first
            // rect.
            String first = textList.remove(0);
            textList.add(first);
        }
        postInvalidate();
    }

    /**
     * @param firstCurrent first rect current
     * @param fraction     animator fraction
     */
    private void updateLocation(int firstCurrent, float fraction) {
        for (int i = 0; i < rects.size(); i++) {
            // Keeps the rows contiguous, each one singleHeight below the row before it.
            rects.get(i).offsetTo(0, firstCurrent + i * singleHeight);
            if (i == 0) {
                // Row alphas change linearly with the fraction; at 0.5 they are 40, 120, 120 and
                // 40, so the middle text dims as the lower one brightens.
                alphaList.set(0, (int) (80 - 80 * fraction));
            } else if (i == 1) {
                alphaList.set(1, (int) (160 - 80 * fraction));
            } else if (i == 2) {
                alphaList.set(2, (int) (80 + 80 * fraction));
            } else if (i == 3) {
                alphaList.set(3, (int) (0 + 80 * fraction));
            }
        }
    }

    public void setTexts(List<String> texts) {
        // Lists with fewer than four texts are ignored, and the current texts stay.
        if (texts != null && texts.size() >= MAX_SHOW_TEXT) {
            textList.clear();
            textList.addAll(texts);
            postInvalidate();
        }
    }

    /**
     * handle message
     *
     * @param msg message
     * @return always true
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == AUTO_ROLL) {
            // The next roll is queued before this one animates, so a roll starts every 2800 ms,
            // and each 800 ms animation ends well before the next.
            uiHandler.sendMessageDelayed(uiHandler.obtainMessage(AUTO_ROLL), 2800);
            startLoop();
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the AUTO_ROLL chain when the view leaves the window; startSwitch is needed to begin
        // it again.
        uiHandler.removeMessages(AUTO_ROLL);
    }
}
