/*
 * A view pager that builds the pages of the messages screen and serves them through a fragment
 * pager adapter. init fills two parallel lists, titles and fragments, in the same order, so each
 * index names its own page. The order is messages, then reward SMS for anchors only, then I-like,
 * then like-me. The other setters reach into the fragments that init created, so they depend on
 * init having run. destroy clears the listener handed to the conversations fragment.
 */
package com.lorvavan.chat.module.messages;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.module.like.ILikeFragment;
import com.lorvavan.chat.module.like.LikeMeFragment;
import com.lorvavan.chat.module.messages.conversations.BaseConversationListFragment;
import com.lorvavan.chat.module.messages.conversations.RewardSmsFragment;
import com.lorvavan.chat.module.messages.videohistory.VideoHistoryFragment;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.ui.widgets.rtlviewpager.RtlViewPager;
import com.mumu.videochat.india.R;

import java.util.ArrayList;
import java.util.List;

public class MessagesViewPager extends RtlViewPager {

    private MessagesPagerAdapter mPagerAdapter;
    /**
     * This list and mFragments grow in step inside init, so getPageTitle(i) always describes
     * getItem(i).
     */
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    private BaseConversationListFragment mConversationsFragment;
    private RewardSmsFragment mRewardConversationsFragment;
    private VideoHistoryFragment mVideoHistoryFragment;

    private ILikeFragment anchorsILikedFragment;
    private LikeMeFragment anchorsLikeMeFragment;

    public MessagesViewPager(Context context) {
        super(context);
    }

    public MessagesViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The listener is stored only on the fragments that are non-null at call time. Fragments
     * created later do not receive it.
     */
    public void setOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {

        if (mConversationsFragment != null) {
            mConversationsFragment.scrollListener = onScrollListener;
        }

        if (mVideoHistoryFragment != null) {
            mVideoHistoryFragment.scrollListener = onScrollListener;
        }
    }

    public RewardSmsFragment getRewardConversationsFragment() {
        return mRewardConversationsFragment;
    }

    public BaseConversationListFragment getConversationsFragment() {
        return mConversationsFragment;
    }

    /**
     * Requires init to have run first, because the conversations fragment is dereferenced without
     * a null check.
     */
    public void withIMessageCountListener(MessagesFragment.MessageCountListener iMessageCountListener) {
        mConversationsFragment.conversationData = iMessageCountListener;
    }

    public void init(Fragment fragment) {
        //titles
        mTitles.add(getContext().getResources().getString(R.string.messages));

        //messages tab
        mConversationsFragment = BaseConversationListFragment.createConversationList();
        mFragments.add(mConversationsFragment);

        // Only anchors get the reward page, so getRewardConversationsFragment stays null for other
        // users.
        if (InfoCacheManager.isCurrentUserAnchor()) {
            mTitles.add(getContext().getResources().getString(R.string.reward_sms));
            mRewardConversationsFragment = new RewardSmsFragment();
            mFragments.add(mRewardConversationsFragment);
        }

        mTitles.add(getContext().getResources().getString(R.string.likeship_Iliked_title));
        anchorsILikedFragment = new ILikeFragment();
        mFragments.add(anchorsILikedFragment);

        mTitles.add(getContext().getResources().getString(R.string.likeship_likedme_title));
        anchorsLikeMeFragment = new LikeMeFragment();
        mFragments.add(anchorsLikeMeFragment);

        mPagerAdapter = new MessagesPagerAdapter(fragment.getChildFragmentManager());

        //  the number of pages that should be retained to either side of the current page
        setOffscreenPageLimit(2);

        setAdapter(mPagerAdapter);
    }

    public List<String> getTitles() {
        return mTitles;
    }

    public void destroy() {
        if (mConversationsFragment != null) {
            mConversationsFragment.conversationData = null;
        }
    }

    final class MessagesPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        public MessagesPagerAdapter(androidx.fragment.app.FragmentManager fm) {
            super(fm);
        }

        @Override
        public final Fragment getItem(int position) {
            // Returns the instances built in init, not new ones, so the references held by this
            // class point at the fragments the adapter shows.
            return mFragments.get(position);
        }

        @Override
        public final int getCount() {
            return mFragments == null ? 0 : mFragments.size();
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

        @Override
        public final int getItemPosition(Object object) {
            // POSITION_NONE tells the pager that every page may have changed, so a data-set change
            // rebuilds all page views instead of reusing them.
            return POSITION_NONE;
        }
    }
}
