package com.lorvavan.chat.ui.widgets.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws another drawable at a fixed square size, for compound drawables of a text view.
 */
public class SizedIconDrawable extends Drawable {

    private final Drawable icon;
    private final int size;

    public SizedIconDrawable(Drawable icon, int size) {
        this.icon = icon;
        this.size = size;
        setBounds(0, 0, size, size);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        icon.setBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        icon.draw(canvas);
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        icon.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        icon.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
