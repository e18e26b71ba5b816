/*
 * Feeds a ViewPager one AnchorVideoFragment per entry in the public videos list, passing each
 * fragment the constructor's source and the fixed "star_video" label.
 */
package com.lorvavan.chat.module.live.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import co.weldania.core.types.AnchorVideoInfo;
import com.lorvavan.chat.module.live.fragment.AnchorVideoFragment;

import java.util.ArrayList;
import java.util.List;

public final class AnchorVideoPagerAdapter extends FragmentPagerAdapter {

    public List<AnchorVideoInfo> videos = new ArrayList<>();

    private String source;

    public AnchorVideoPagerAdapter(FragmentManager fm, String source) {
        super(fm);
        this.source = source;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Fragment getItem(int position) {
        return AnchorVideoFragment.newInstance(videos.get(position),
                source, "star_video");
    }

    @Override
    public long getItemId(int position) {
        // Position fills the high 32 bits and the video object's identity hash fills the low 32,
        // so a different object at the same position gets a new id and therefore a new fragment.
        // Position 2 with hash 0x1A gives 0x20000001A. The mask stops a negative hash from
        // sign-extending over the position bits.
        return ((long) position << 32)
                | (System.identityHashCode(videos.get(position)) & 0xffffffffL);
    }

    @Override
    public int getItemPosition(Object object) {
        AnchorVideoFragment fragment = (AnchorVideoFragment) object;
        // On notifyDataSetChanged, a fragment whose video is playing keeps its page; every other
        // fragment is dropped and rebuilt.
        if (fragment.binding != null && fragment.binding.videoView != null
                && fragment.binding.videoView.isPlaying())
            return PagerAdapter.POSITION_UNCHANGED;
        else
            return PagerAdapter.POSITION_NONE;
    }

}
