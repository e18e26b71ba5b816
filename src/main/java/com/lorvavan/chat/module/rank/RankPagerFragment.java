/*
 * Runs the top-level ranking screen: a ViewPager with two RankSwitchFragment pages, charm at index
 * 0 and rich at index 1, linked to a tab header. tryLazyInit creates both pages, the adapter and
 * the tab titles, and listens for page changes. Selecting a page reports its index to the optional
 * listener, logs an analytics event and calls initData. initData forwards to the
 * RankSwitchFragment now shown and keeps the header tab in step. The adapter re-captures the page
 * fragments as they are instantiated, so initData reaches the instances actually on screen.
 */
package com.lorvavan.chat.module.rank;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorvavan.chat.base.BindingVisibilityFragment;
import com.lorvavan.chat.databinding.HeadPagerBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class RankPagerFragment extends BindingVisibilityFragment<HeadPagerBinding> {
    private List<String> tabTitles;
    /**
     * Built once in tryLazyInit; while it is null the adapter reports no pages.
     */
    private List<Fragment> fragments;
    /**
     * instantiateItem can replace this with a fragment the FragmentManager restored, so it follows
     * the instance really shown at index 0.
     */
    private RankSwitchFragment charmFragment;
    private RankSwitchFragment richFragment;

    private boolean initialized2 = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_viewpager;
    }

    @Override
    public void tryLazyInit() {
        UIHelper.fixStatusBar(binding.headView);
        fragments = new ArrayList<>();
        charmFragment = RankSwitchFragment.newInstance(0);
        richFragment = RankSwitchFragment.newInstance(1);
        fragments.add(charmFragment);
        fragments.add(richFragment);

        binding.viewPager.setAdapter(new RankPagerAdapter(getChildFragmentManager()));
        // With only two pages, a limit of 2 keeps both alive while the user switches between them.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setCurrentItem(0, false);
        tabTitles = Arrays.asList(new String[]{getString(R.string.rank_charming), getString(R.string.rank_rich)});
        // Links the header to the pager and gives it the two titles in the same order as the
        // fragments list.
        binding.headView.bindWithViewPager(binding.viewPager);
        binding.headView.setTabView(tabTitles);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // listener is set from outside and may be null. When it is, the index and the
                // analytics event are not reported, but initData still runs.
                if (listener == null) {
                    initData();
                    return;
                }
                switch (i) {
                    case 0:
                        listener.onRankCurrentSelectIndex(0);
                        AnalyticsReporter.logCharmingRankingShow();
                        break;
                    case 1:
                        listener.onRankCurrentSelectIndex(1);
                        AnalyticsReporter.logTopGiverRankingShow();
                        break;
                    default:
                        break;
                }
                initData();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        initialized2 = true;
    }

    @Override
    public void initData() {
        if (binding == null) {
            return;
        }

        if (binding.viewPager == null) {
            return;
        }

        // The header tab follows the pager's index even when no fragment has been captured for
        // that page yet.
        switch (binding.viewPager.getCurrentItem()) {
            case 0:
                if (charmFragment != null) {
                    charmFragment.initData();
                }
                binding.headView.setCurrentTab(0);
                break;
            case 1:
                if (richFragment != null) {
                    richFragment.initData();
                }
                binding.headView.setCurrentTab(1);
                break;
            default:
                break;
        }
    }

    final class RankPagerAdapter extends FragmentPagerAdapter {
        public RankPagerAdapter(FragmentManager fm) {
            super(fm);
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
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter can return a fragment the FragmentManager already holds instead
            // of calling getItem, for example after the activity is recreated. The fields are
            // therefore refreshed from whatever it returns here.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 0 && fragment instanceof RankSwitchFragment) {
                charmFragment = (RankSwitchFragment) fragment;
            } else if (position == 1 && fragment instanceof RankSwitchFragment) {
                richFragment = (RankSwitchFragment) fragment;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.rank_charming);
                case 1:
                    return getString(R.string.rank_rich);
                default:
                    return "";
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged
            // and instantiate it again.
            return POSITION_NONE;
        }
    }

    /**
     * Package-private, so an enclosing screen can set it; it receives 0 for the charm tab and 1
     * for the rich tab.
     */
    RankSelectListener listener;

    /**
     * Receives the index of the ranking tab the user selects; the pager reports only indices 0 and
     * 1 through it.
     */
    public interface RankSelectListener {
        void onRankCurrentSelectIndex(int index);
    }
}
