package com.lorvavan.chat.module.chat.footer.gift.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lorvavan.chat.module.live.ChatMaterialLoader;
import com.lorvavan.chat.module.live.fragment.GiftPanelFragment;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab per gift category in the chat gift panel. Each tab is a GiftPanelFragment paging that
 * category's gifts; the tab title is the category name.
 */
public final class GiftPagerAdapter extends FragmentStatePagerAdapter {

    public final List<VCProto.PropCategory> categories = new ArrayList<>();

    public boolean isVideo;

    /**
     * Handed to each page when it is created, so it must be set before the pager asks for pages.
     */
    public OnItemClickListener<VCProto.VPBProp> onItemClickListener;

    private final Context context;
    private final String userGiftId;

    public GiftPagerAdapter(Context context, FragmentManager fragmentManager, String userGiftId) {
        super(fragmentManager);
        this.context = context;
        this.userGiftId = userGiftId;
    }

    @Override
    public Fragment getItem(int position) {
        ArrayList<List<VCProto.VPBProp>> pages =
                new ArrayList<>(ChatMaterialLoader.buildPropPages(categories.get(position)));
        GiftPanelFragment fragment = GiftPanelFragment.newInstance(pages, isVideo, userGiftId);
        fragment.indicator = onItemClickListener;
        return fragment;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).categoryName;
    }

    /**
     * Pages are rebuilt on every data change, so new categories never show stale gifts.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
