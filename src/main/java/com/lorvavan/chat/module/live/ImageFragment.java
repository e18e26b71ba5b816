/*
 * Fragment that displays one image. newInstance stores the URL in the argument Bundle under
 * "imageUrl", and tryLazyInit reads it back and loads it into binding.image through GlideUtils.
 */
package com.lorvavan.chat.module.live;

import android.os.Bundle;

import com.lorvavan.chat.base.BindingVisibilityFragment;
import com.lorvavan.chat.databinding.ImageBindingBase;
import com.lorvavan.chat.utility.GlideUtils;
import com.mumu.videochat.india.R;

public final class ImageFragment extends BindingVisibilityFragment<ImageBindingBase> {

    public static ImageFragment newInstance(String imageUrl) {
        Bundle args = new Bundle();
        args.putString("imageUrl", imageUrl);
        ImageFragment fragment = new ImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void tryLazyInit() {
        // Relies on newInstance having set the arguments; a fragment created any other way gets
        // null from getArguments() here.
        final String imageUrl = getArguments().getString("imageUrl");
        GlideUtils.loadImage(binding.image, imageUrl);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_image;
    }

}
