package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;
import com.mumu.videochat.india.R;

/**
 * Media thumbnail with a second layer (layerSrc, the play mark of a video) drawn centred over the
 * image.
 */
public class MultiLayerImageView extends RoundedImageView {

    private final Drawable layer;

    public MultiLayerImageView(Context context) {
        this(context, null);
    }

    public MultiLayerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiLayerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiLayerImageView, defStyle, 0);
        layer = a.getDrawable(R.styleable.MultiLayerImageView_layerSrc);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (layer != null) {
            int w = layer.getIntrinsicWidth(), h = layer.getIntrinsicHeight();
            int left = (getWidth() - w) / 2, top = (getHeight() - h) / 2;
            layer.setBounds(left, top, left + w, top + h);
            layer.draw(canvas);
        }
    }
}
