/*
 * Builds one GiftPanelFragment per PropPage in categories, giving it a copy of that page's rows,
 * the enableGifts flag, the source and the shared giftListener. Each tab is titled with its page's
 * category name. A generation counter, bumped by notifyDataSetChanged, is folded into every item
 * id, so after any change all tabs get fresh fragments.
 */
package com.lorvavan.chat.module.live.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorvavan.chat.module.chat.model.PropPage;
import com.lorvavan.chat.module.live.fragment.GiftPanelFragment;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public final class CategoryPagerAdapter extends FragmentPagerAdapter {

    public boolean enableGifts = false;

    public List<PropPage> categories = new ArrayList<>();

    public OnItemClickListener<VCProto.VPBProp> giftListener;

    private String source;

    /**
     * Incremented on each notifyDataSetChanged and used as the high half of every item id.
     */
    private int generation = 0;

    public CategoryPagerAdapter(FragmentManager fm, String source) {
        super(fm);
        this.source = source;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;

        // An out-of-range position yields null instead of throwing, and the listener assignment
        // below is skipped.
        if (position >= 0 && position < categories.size()) {
            ArrayList<List<VCProto.VPBProp>> items = new ArrayList<>(categories.get(position).rows);

            fragment = GiftPanelFragment.newInstance(items, enableGifts, source);
        }

        if (fragment != null) {
            ((GiftPanelFragment) fragment).indicator = giftListener;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public void notifyDataSetChanged() {
        generation++;
        super.notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Generation 3 and position 1 give 0x300000001. A bump to 4 changes every id, so
        // FragmentPagerAdapter cannot find the old fragments by tag and calls getItem again.
        return ((long) generation << 32) | (position & 0xffffffffL);
    }

    @Override
    public int getItemPosition(Object object) {
        // Together with the generation ids, this rebuilds every page on each data change.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position >= 0 && position < categories.size()) {
            PropPage categoryPage = categories.get(position);
            if (categoryPage != null) {
                return categoryPage.category.categoryName;
            }

        }

        return "";
    }

}
