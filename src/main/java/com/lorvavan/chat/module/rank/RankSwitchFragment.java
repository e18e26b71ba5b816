/*
 * Switches one ranking, charm or rich as chosen by the rank_page argument, between its daily and
 * weekly lists. tryLazyInit builds two list fragments with types 2 and 3, puts them in a ViewPager
 * and wires the two text tabs. Tapping a tab and swiping the pager both go through selectPage,
 * which highlights and bolds one tab and moves the pager. After any page change, initData forwards
 * to the list fragment now shown, and that fragment's own initData decides whether its data is old
 * enough to reload.
 */
package com.lorvavan.chat.module.rank;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorvavan.chat.base.BindingVisibilityFragment;
import com.lorvavan.chat.databinding.DailyWeeklyTabBaseBinding;
import com.mumu.videochat.india.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class RankSwitchFragment extends BindingVisibilityFragment<DailyWeeklyTabBaseBinding> implements View.OnClickListener {
    /**
     * Stays empty when rank_page is neither 0 nor 1; the pager then has no pages and initData
     * returns early.
     */
    private List<Fragment> pages;
    private int currentPage;

    public static RankSwitchFragment newInstance(int page) {
        RankSwitchFragment fragment = new RankSwitchFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("rank_page", page);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rank_switch;
    }

    @Override
    public void tryLazyInit() {
        currentPage = getArguments().getInt("rank_page");
        pages = new ArrayList<>();
        // Page 0 shows the charm ranking, page 1 the rich ranking; 2 = daily, 3 = weekly
        if (currentPage == 0) {
            pages.add(CharmRankFragment.newInstance(2));
            pages.add(CharmRankFragment.newInstance(3));
        } else if (currentPage == 1) {
            pages.add(RichRankFragment.newInstance(2));
            pages.add(RichRankFragment.newInstance(3));
        }
        // Tab titles follow the order of pages: daily first, weekly second.
        List<String> tabs = Arrays.asList(getContext().getString(R.string.daily), getContext().getString(R.string.weekly));

        binding.mPager.setAdapter(new RankSwitchPagerAdapter(getChildFragmentManager(), pages, tabs));
        binding.mPager.setOffscreenPageLimit(2);
        binding.mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                binding.mPager.setCurrentItem(i, false);
                // Index 0 maps to type 2 and any other index to 3; smooth scrolling is off because
                // the pager has already moved to i.
                if (i == 0) {
                    selectPage(2, false);
                } else {
                    selectPage(3, false);
                }
                initData();
            }
        });

        binding.mFirstText.setOnClickListener(this);
        binding.mSecondText.setOnClickListener(this);
        // The daily tab starts selected to match the pager's first page, but it is set to bold
        // only once selectPage runs.
        binding.mFirstText.setSelected(true);
    }

    @Override
    public void onClick(View v) {
        // Tab clicks pass smoothScroll true, so the pager animates to the chosen page; clicks on
        // any other view id are ignored.
        switch (v.getId()) {
            case R.id.tv_daily:
                selectPage(2, true);
                break;
            case R.id.tv_weekly:
                selectPage(3, true);
                break;
            default:
                break;
        }
    }

    /**
     * Maps a type to a pager index, 2 to 0 and 3 to 1. The matching tab gets the selected state
     * and bold face, and the other tab is cleared. Any other type does nothing.
     */
    private void selectPage(int type, boolean smoothScroll) {
        if (type == 2) {
            binding.mFirstText.setSelected(true);
            binding.mSecondText.setSelected(false);
            binding.mFirstText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding.mSecondText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            binding.mPager.setCurrentItem(0, smoothScroll);
        } else if (type == 3) {
            binding.mFirstText.setSelected(false);
            binding.mSecondText.setSelected(true);
            binding.mFirstText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            binding.mSecondText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding.mPager.setCurrentItem(1, smoothScroll);
        }
    }

    @Override
    public void initData() {
        if (binding == null) {
            return;
        }

        if (binding.mPager == null) {
            return;
        }

        if (pages == null) {
            return;
        }

        // Guards the lookup below: with pages empty, index 0 is not less than size 0, so nothing
        // is forwarded.
        if (binding.mPager.getCurrentItem() >= pages.size()) {
            return;
        }

        Fragment fragment = pages.get(binding.mPager.getCurrentItem());

        if (fragment == null) {
            return;
        }
        
        // Only the two list fragment types have this initData; any other fragment is left alone.
        if (fragment instanceof CharmRankFragment) {
            ((CharmRankFragment) fragment).initData();
        } else if (fragment instanceof RichRankFragment) {
            ((RichRankFragment) fragment).initData();
        }
    }

    final class RankSwitchPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        private List<String> titles;

        public RankSwitchPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            if (fragments == null) {
                return 0;
            } else {
                return fragments.size();
            }
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // When the adapter is notified, every page is treated as changed and the pager
            // recreates its pages.
            return POSITION_NONE;
        }
    }
}
