/*
 * Supplies the benefit pages for VipDialogFragment's pager, each built from an IntTriple of
 * drawable, title and description resource ids inflated into vip_view_pager_item.
 */
package com.lorvavan.chat.module.billing.vip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.lorvavan.chat.databinding.VipViewPagerItemBinding;
import com.lorvavan.chat.module.billing.vip.item.IntTriple;
import com.mumu.videochat.india.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager that loops endlessly over three benefit pages. getCount() reports Integer.MAX_VALUE pages, and
 * every position is reduced modulo getRealCount().
 */
public final class VipPagerAdapter extends PagerAdapter {

    /**
     * Order fixes the page indexes that VipDialogFragment's INITIAL_POSITION constants point at: 0
     * logo, 1 private video, 2 free message.
     */
    private List<IntTriple> items = new ArrayList<>();
    private Context context;

    public VipPagerAdapter(Context context) {
        this.context = context;

        List<IntTriple> item3List = new ArrayList<>();
        item3List.add(new IntTriple(R.drawable.vip_pager_01,R.string.unique_logo, R.string.vip_has_logo));
        item3List.add(new IntTriple(R.drawable.vip_pager_02,R.string.private_video, R.string.private_video_desc));
        item3List.add(new IntTriple(R.drawable.vip_pager_03,R.string.free_message, R.string.free_message_desc));

        items.addAll(item3List);

        notifyDataSetChanged();
    }

    /**
     * Number of distinct pages; every caller uses it as the modulus for virtual positions.
     */
    public int getRealCount() {
        return items.size();
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Example: virtual position 1000 gives 1000 % 3 = 1, the private video page.
        position = position % getRealCount();

        // Inflated without a parent and added by hand; the root view is also the key object, which
        // is why isViewFromObject compares by identity.
        VipViewPagerItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.vip_view_pager_item, null, false);

        IntTriple item = items.get(position);
        binding.ivIcon.setImageResource(item.first);
        binding.tvTitle.setText(item.second);
        binding.tvDesc.setText(item.third);

        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view returned by instantiateItem.
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged, so
        // pages are re-instantiated.
        return POSITION_NONE;
    }

}
