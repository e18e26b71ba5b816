package com.lorvavan.chat.ui.widgets.guide.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.lorvavan.chat.ui.widgets.guide.GuideHelper;
import com.lorvavan.chat.ui.widgets.guide.tip.GuideTip;

import java.util.List;

/**
 * The guide overlay: a dimmed layer with each item's target cut out by its shape, and the items'
 * tips laid over it. It lets touches through unless the guide intercepts them.
 */
public class HightLightView extends FrameLayout {

    private final GuideHelper guide;
    private final GuideTip tip;
    private final List<GuideHelper.GuideItem> items;
    private final boolean next;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HightLightView(Context context, GuideHelper guide, GuideTip tip, List<GuideHelper.GuideItem> items, boolean next) {
        super(context);
        this.guide = guide;
        this.tip = tip;
        this.items = items;
        this.next = next;
        setWillNotDraw(false);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public boolean isNext() {
        return next;
    }

    /**
     * Adds each item's tip, placed by its shape's layout, and the extra tip layout if any.
     */
    public void addViewForTip(int tipLayout) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (GuideHelper.GuideItem item : items) {
            if (item.layoutRes == 0) {
                continue;
            }
            View tipView = inflater.inflate(item.layoutRes, this, false);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            GuideTip itemTip = item.tip != null ? item.tip : tip;
            if (item.callback != null && itemTip != null) {
                itemTip.applyLayout(item.callback, params);
            }
            addView(tipView, params);
        }
        if (tipLayout != 0) {
            inflater.inflate(tipLayout, this, true);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(0xB3000000);
        for (GuideHelper.GuideItem item : items) {
            if (item.shape != null && item.rect != null) {
                item.shape.draw(canvas, paint, item.rect);
            }
        }
        canvas.restoreToCount(save);
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        return guide.interceptTouch || handled;
    }
}
