package com.lorvavan.chat.module.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.base.BindingVisibilityFragment;
import com.lorvavan.chat.module.activities.result.fragment.ActivityContainerFragment;
import com.lorvavan.chat.module.chat.message.ChatManager;
import com.lorvavan.chat.module.match.MatchFragment;
import com.lorvavan.chat.module.messages.MessagesFragment;
import com.lorvavan.chat.module.mine.MineFragment;
import com.lorvavan.chat.module.nearby.NearbyFragment;
import com.lorvavan.chat.module.rank.RankPagerFragment;
import com.lorvavan.chat.module.show.ShowFragment;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.ui.widgets.rtlviewpager.RtlViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the home tab pages. Touch paging is off until setCanScroll(true). The messages page's
 * unread counts are passed on to the activity's tab icons, and the selected message and rank tabs
 * are remembered here.
 */
public class HomeViewPager extends RtlViewPager
        implements MessagesFragment.MessageCountListener, MessagesFragment.MessageTabChangeListener, RankPagerFragment.RankSelectListener {

    public static final int INDEX_DISCOVERY = 0;
    public static final int INDEX_SHOW = 1;
    public static final int INDEX_NEARBY = 2;
    /**
     * These indices are not final because init() rewrites them to match the pages actually added.
     * INDEX_RANK keeps the -100 sentinel, since init() never assigns it.
     */
    public static int INDEX_MESSAGE = 3;
    public static final int USER_INDEX_RANK = -100;
    public static int INDEX_RANK = USER_INDEX_RANK;
    public static int INDEX_MINE = 4;
    public static int INDEX_ACTIVITY = 5;

    private List<BindingVisibilityFragment> mFragments;

    private MatchFragment mDiscoverFragment;
    private ShowFragment mShowFragment;

    private ActivityContainerFragment activityContainerFragment;

    private MessageIconListener mMessageIconListener;
    private MessagesFragment messagesFragment;
    private int mRankCurrentSelectIndex;
    private boolean isCanScroll = false;
    private int mMessageCurrentTabIndex = 0;

    //init
    public HomeViewPager(Context context) {
        super(context);
    }

    //inflate
    public HomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUpdateMessageIconListener(MessageIconListener listener) {
        mMessageIconListener = listener;
    }

    public interface MessageIconListener {
        void onUnreadCountUpdate(int tabIndex, int count);
    }

    /**
     * Returns null until init() has built the page list.
     */
    public Fragment getCurrentFragment() {
        if (mFragments != null) {
            return mFragments.get(getCurrentItem());
        } else {
            return null;
        }
    }

    /**
     * Builds the pages in a fixed order: discover, optional show, optional nearby, messages, mine,
     * activity. With every page present, messages is 3, mine 4 and activity 5. With nearby and
     * show both hidden, messages is 1, mine 2 and activity 3.
     */
    public void init() {
        boolean isNearbyVisible = ConfigManager.getInstance().getBoolean("is_nearby_visible");
        boolean isShowVisible = !InfoCacheManager.isSightEnabled();

        // These indices must be computed before the pages are added, and they must agree with the
        // add order below.
        INDEX_MESSAGE = isNearbyVisible ? 3 : 2;
        INDEX_MINE = isNearbyVisible ? 4 : 3;
        INDEX_ACTIVITY = isNearbyVisible ? 5 : 4;

        mFragments = new ArrayList<>();
        mDiscoverFragment = new MatchFragment();
        mFragments.add(mDiscoverFragment);
        if (isShowVisible) {
            mShowFragment = new ShowFragment();
            mFragments.add(mShowFragment);
        } else {
            // Without the show page, every later page moves down by one slot.
            INDEX_MESSAGE --;
            INDEX_MINE --;
            INDEX_ACTIVITY --;
        }
        if (isNearbyVisible) {
            mFragments.add(NearbyFragment.newInstance());
        }
        messagesFragment = new MessagesFragment();
        messagesFragment.messageCountListener = this;
        messagesFragment.tabChangeListener = this;
        mFragments.add(messagesFragment);
        mFragments.add(new MineFragment());

        activityContainerFragment = ActivityContainerFragment.newInstance();
        mFragments.add(activityContainerFragment);

        // The limit equals the page count, so every page is kept alive once it has been created.
        setOffscreenPageLimit(mFragments.size());

        // The host context must be a HomeActivity. Any other host makes this cast throw.
        HomePagerAdapter mPagerAdapter =
                new HomePagerAdapter(((HomeActivity) getContext()).getSupportFragmentManager());
        setAdapter(mPagerAdapter);
    }

    /**
     * Jumps to the page without animation. The chat auto-scroll flag stays on for every page
     * except messages.
     */
    public void selectPage(int index) {
        this.setCurrentItem(index, false);
        ChatManager.getInstance().autoScroll = index != INDEX_MESSAGE;
        if (mFragments != null && getCurrentFragment() != null
                && getCurrentFragment() instanceof RankPagerFragment) {
            ((BindingVisibilityFragment) getCurrentFragment()).initData();
        }
    }

    /**
     * @param index        HomeActivity 的 tab
     * @param messageIndex INDEX_MESSAGE 下的 tab
     */
    public void setCurrentItem(int index, int messageIndex, int rankIndex) {
        // This only switches the inner tab of the messages page. The outer page is not changed. If
        // the messages view has no binding yet, the request is dropped.
        if (index != USER_INDEX_RANK && index == INDEX_MESSAGE) {
            if (messagesFragment != null && messagesFragment.binding != null) {
                messagesFragment.binding.viewPager.setCurrentItem(messageIndex, false);
            }
        }
    }

    @Override
    public void onUnreadMessageCountUpdate(int tabIndex, int count) {
        // The icon listener is called without a null check, so it must be set before the messages
        // page reports any counts.
        mMessageIconListener.onUnreadCountUpdate(tabIndex, count);
    }

    @Override
    public void onRankCurrentSelectIndex(int index) {
        mRankCurrentSelectIndex = index;
    }

    public int getRankCurrentSelectTabIndex() {
        return mRankCurrentSelectIndex;
    }

    public int getMessageCurrentTabIndex() {
        return mMessageCurrentTabIndex;
    }

    @Override
    public void onMessageTabChange(int index) {
        if (index != mMessageCurrentTabIndex) {
            mMessageCurrentTabIndex = index;
        }
    }

    public void setCanScroll(boolean canScroll) {
        isCanScroll = canScroll;
    }

    /**
     * Both interception and handling are gated on isCanScroll. While it is false, swipes reach the
     * child views and the pager never pages by touch. setCurrentItem still works.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isCanScroll && super.onInterceptTouchEvent(ev);

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isCanScroll && super.onTouchEvent(ev);
    }

    /**
     * Pages come straight from mFragments. The count is 0 until init() runs.
     */
    final class HomePagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        public HomePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public final Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public final int getCount() {
            return mFragments == null ? 0 : mFragments.size();
        }

        @Override
        public final int getItemPosition(Object object) {
            return -2;
        }
    }

    public MessagesFragment getMessagesFragment() {
        return messagesFragment;
    }

    public MatchFragment getDiscoverFragment() {
        return mDiscoverFragment;
    }

    public ActivityContainerFragment getActivityContainerFragment() {
        return activityContainerFragment;
    }
}
