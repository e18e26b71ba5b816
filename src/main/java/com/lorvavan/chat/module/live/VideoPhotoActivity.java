/*
 * Shows a full-screen pager of an anchor's video followed by album photos. start() packs the start
 * index, target jid, optional video info and photo list into the intent. initData turns them into
 * one fragment list that the inner adapter reads directly: the video page comes first when
 * present, followed by the photos in order.
 */
package com.lorvavan.chat.module.live;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import co.weldania.core.types.AnchorVideoInfo;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.AnimatedPagerBase;
import com.lorvavan.chat.module.live.fragment.AnchorVideoFragment;
import com.lorvavan.chat.utility.NetworkUtils;
import com.mumu.videochat.india.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VideoPhotoActivity extends VideoChatActivity<AnimatedPagerBase> {

    /*package*/
    List<Fragment> fragments;

    public static void start(Context context, int currentPosition, AnchorVideoInfo anchorVideoInfo,
                             ArrayList<String> photos, String targetJid) {

        Intent intent = new Intent(context, VideoPhotoActivity.class);
        intent.putExtra("index", currentPosition);
        intent.putExtra("targetJid", targetJid);
        intent.putExtra("anchorVideoInfo", anchorVideoInfo);
        intent.putStringArrayListExtra("album", photos);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_photo;
    }

    @Override
    public void initData() {

        fragments = new ArrayList<>();
        // Stays -1 without an intent, so no page is selected. With an intent it defaults to 0.
        int index = -1;
        if (getIntent() != null) {
            index = getIntent().getIntExtra("index", 0);
            String jid = getIntent().getStringExtra("targetJid");
            AnchorVideoInfo videoInfo =
                    getIntent().getParcelableExtra("anchorVideoInfo");
            ArrayList<String> photos =
                    getIntent().getStringArrayListExtra("album");

            if (videoInfo != null) {
                fragments.add(AnchorVideoFragment.newInstance(videoInfo, jid, "details"));
            }

            if (photos != null) {
                for (String p : photos) {
                    fragments.add(ImageFragment.newInstance(p));
                }
            }
        }

        // Right-to-left layouts show the pages in reverse order
        if (NetworkUtils.isRtl()) {
            // The start index is applied after the reversal, so it counts from the reversed end.
            // For example, [video, p1, p2] becomes [p2, p1, video], and index 0 opens p2.
            Collections.reverse(fragments);
        }

        binding.viewPager.setAdapter(new PhotoPagerAdapter(getSupportFragmentManager()));
        if (index >= 0) {
            binding.viewPager.setCurrentItem(index);
        }

        // Tapping the animated image closes the page.
        binding.animatedImage.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        finish();
    }


    /**
     * Serves the prebuilt fragment instances from the fragments list by position; the count is the
     * list size.
     */
    final class PhotoPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

        public PhotoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
