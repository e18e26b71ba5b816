/*
 * Inflates the view_album_item layout into this FrameLayout through data binding, so placing the
 * view in XML or code brings that layout with it.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.mumu.videochat.india.R;

public class AlbumItemView extends FrameLayout {

    public AlbumItemView(Context context) {
        this(context, null);
    }

    public AlbumItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlbumItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // attachToRoot is true, so the inflated root becomes this view's child and the returned
        // binding need not be kept.
        DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_album_item, this, true);

    }
}
