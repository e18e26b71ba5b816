/*
 * Shows up to three avatar images, each loaded through GlideUtils from one string argument.
 * setData first hides all three, then shows as many as were given, filling from iv1 upward with
 * the arguments in reverse order.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.databinding.TopFansBinding;
import com.lorvavan.chat.utility.GlideUtils;
import com.mumu.videochat.india.R;

public class TopFansView extends FrameLayout {

    private ImageView iv1;
    private ImageView iv2;
    private ImageView iv3;

    public TopFansView(Context context) {
        this(context, null);
    }

    public TopFansView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopFansView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TopFansBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_top_fans, this, true);
        iv1 = binding.ivFans1;
        iv2 = binding.ivFans2;
        iv3 = binding.ivFans3;
    }

    /**
     * Two arguments a and b put a in iv2 and b in iv1; three put them in iv3, iv2 and iv1. With
     * zero or more than three arguments all three stay hidden.
     */
    public void setData(String... params) {
        iv1.setVisibility(GONE);
        iv2.setVisibility(GONE);
        iv3.setVisibility(GONE);
        switch (params.length) {
            case 1:
                iv1.setVisibility(VISIBLE);
                GlideUtils.loadAvatar(iv1, params[0]);
                return;

            case 2:
                iv2.setVisibility(VISIBLE);
                GlideUtils.loadAvatar(iv2, params[0]);
                iv1.setVisibility(VISIBLE);
                GlideUtils.loadAvatar(iv1, params[1]);
                return;

            case 3:
                iv3.setVisibility(VISIBLE);
                GlideUtils.loadAvatar(iv3, params[0]);
                iv2.setVisibility(VISIBLE);
                GlideUtils.loadAvatar(iv2, params[1]);
                iv1.setVisibility(VISIBLE);
                GlideUtils.loadAvatar(iv1, params[2]);
                break;

            default:
                break;
        }
    }
}
