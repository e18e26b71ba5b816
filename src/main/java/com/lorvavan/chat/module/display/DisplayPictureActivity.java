package com.lorvavan.chat.module.display;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.ActivityDisplayPictureBinding;
import com.lorvavan.chat.utility.GlideUtils;
import com.mumu.videochat.india.R;

/**
 * Shows one picture (a url or a local path) full screen, growing out of the tapped view. A tap
 * closes it.
 */
public class DisplayPictureActivity extends VideoChatActivity<ActivityDisplayPictureBinding> {

    public static void start(Context context, View transitionView, String transitionName, String picture) {
        Intent intent = new Intent(context, DisplayPictureActivity.class);
        intent.putExtra("picture", picture);
        intent.putExtra("transition_name", transitionName);
        if (context instanceof Activity && transitionView != null) {
            ViewCompat.setTransitionName(transitionView, transitionName);
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    (Activity) context, transitionView, transitionName);
            context.startActivity(intent, options.toBundle());
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_display_picture;
    }

    @Override
    protected void initData() {
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ViewCompat.setTransitionName(imageView, getIntent().getStringExtra("transition_name"));
        ((ViewGroup) binding.getRoot()).addView(imageView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        GlideUtils.loadImage(imageView, getIntent().getStringExtra("picture"));
        imageView.setOnClickListener(v -> supportFinishAfterTransition());
    }
}
