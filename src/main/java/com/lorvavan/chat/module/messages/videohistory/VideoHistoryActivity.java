/*
 * Hosts the video history screen: it sets the shared chat header's title, hides its avatar, and
 * places a VideoHistoryFragment in the fragment container with a fade animation. The static start
 * method opens the screen from any Context.
 */
package com.lorvavan.chat.module.messages.videohistory;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentTransaction;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.ChatHeaderBase;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

public class VideoHistoryActivity extends VideoChatActivity<ChatHeaderBase> {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_video_history;
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, VideoHistoryActivity.class);
        context.startActivity(starter);
    }

    @Override
    public final void initData() {
        UIHelper.fixStatusBar(binding.chatHeader);

        binding.chatHeader.hideAvatar();
        binding.chatHeader.setTargetName(getResources().getString(
                R.string.video_history));

        // The fragment is created on every initData call, and replace swaps out whatever the
        // container held before.
        VideoHistoryFragment fragment = VideoHistoryFragment.newInstance();
        FragmentTransaction fragmentManager = getSupportFragmentManager()
                .beginTransaction();
        fragmentManager.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                .replace(R.id.fragment_container, fragment);
        // commitAllowingStateLoss lets the commit run after the activity state is saved, but the
        // change may then be lost if that state is restored.
        fragmentManager.commitAllowingStateLoss();
    }

    @Override
    public final String getDefaultRootName() {
        return "video_history";
    }
}
