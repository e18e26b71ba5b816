package com.lorvavan.chat.module.match;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorvavan.chat.module.billing.vip.NewVipSubActivity;
import com.mumu.videochat.india.R;

import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.home.SignedInApp;
import com.lorvavan.chat.protocol.nano.VCProto;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The discover tab as Home opens it, against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchFragmentTest {

    private SignedInApp app;
    private MatchFragment match;

    @Before
    public void openDiscoverTab() throws Exception {
        app = SignedInApp.start();
        HomeActivity home = SignedInApp.openHome();
        match = (MatchFragment) home.binding.viewPager.getCurrentFragment();
    }

    @After
    public void stop() {
        app.stop();
    }

    /**
     * English speakers of the default ages: the filter's ages and language reach the request, and
     * the hosts that fit are dealt as cards after the loading and matched pages.
     */
    @Test
    public void filteredMatchDealsTheHostsThatFit() {
        match.binding.likeIcon.performClick();
        ShadowLooper.idleMainLooper();
        match.filterView.mBinding.mTagLayout.getChildAt(1).performClick();
        match.filterView.mBinding.mIconEnd.performClick();
        assertEquals(MatchState.MATCH_LOADING, match.stateData.getValue());

        SignedInApp.await(() -> match.handler.hasMessages(10003));
        // the loading page stays 6 s, the matched page 4 s
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);

        assertEquals(MatchState.MATCH_RESULT, match.stateData.getValue());
        assertEquals(2, match.adapter.getCount());
        assertEquals("Meera", ((VCProto.MatchAnchorItem) match.adapter.getItem(0)).vcard.nickName);
        assertEquals("Lina", ((VCProto.MatchAnchorItem) match.adapter.getItem(1)).vcard.nickName);
    }

    /**
     * The match VIP gate: a non-VIP user picking "has videos" in the filter keeps "all" and is sent
     * to the VIP page.
     */
    @Test
    public void videoFilterStaysForVipOnly() {
        match.binding.likeIcon.performClick();
        ShadowLooper.idleMainLooper();

        match.filterView.mBinding.mOptionGroup.check(R.id.rb_video_have_videos);

        assertEquals(R.id.rb_video_all, match.filterView.mBinding.mOptionGroup.getCheckedRadioButtonId());
        Intent next = shadowOf(match.getActivity()).getNextStartedActivity();
        assertEquals(NewVipSubActivity.class.getName(), next.getComponent().getClassName());
    }
}
