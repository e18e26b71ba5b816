package com.lorvavan.chat.module.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import co.weldania.core.ChatSdk;

import com.lorvavan.chat.module.billing.vip.NewVipSubActivity;
import com.lorvavan.chat.module.live.LiveActivity;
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
        dealEnglishSpeakers();

        assertEquals(MatchState.MATCH_RESULT, match.stateData.getValue());
        assertEquals(2, match.adapter.getCount());
        assertEquals("Meera", ((VCProto.MatchAnchorItem) match.adapter.getItem(0)).vcard.nickName);
        assertEquals("Lina", ((VCProto.MatchAnchorItem) match.adapter.getItem(1)).vcard.nickName);
    }

    /**
     * A like on Meera, who waits for calls: she takes it as a match, and the like dialog opens the
     * match call from her wait screen.
     */
    @Test
    public void likeOnAWaitingHostOpensTheMatchCall() throws Exception {
        dealEnglishSpeakers();
        SignedInApp.await(() -> ChatSdk.core().isAuthenticated());

        match.binding.cardPanel.getTopView().findViewById(R.id.btn_like).performClick();
        // the swipe, then the host's answer at a moment of the dialog's 10 s countdown
        Intent call = null;
        for (int i = 0; i < 200 && call == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Intent next;
            while (call == null && (next = shadowOf(match.getActivity()).getNextStartedActivity()) != null) {
                call = next.getBooleanExtra("is_match_call", false) ? next : null;
            }
        }
        assertEquals(LiveActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("anchor1002@localhost", call.getStringExtra("EXTRA_CONTACT"));
        assertTrue(call.getBooleanExtra("is_wait_mode", false));
    }

    /**
     * The match VIP gate: a non-VIP user tapping "has videos" in the filter keeps "all" and is sent
     * to the VIP page.
     */
    @Test
    public void videoFilterStaysForVipOnly() {
        match.binding.likeIcon.performClick();
        ShadowLooper.idleMainLooper();

        match.filterView.mBinding.mOptionTwo.performClick();

        assertEquals(R.id.rb_video_all, match.filterView.mBinding.mOptionGroup.getCheckedRadioButtonId());
        Intent next = shadowOf(match.getActivity()).getNextStartedActivity();
        assertEquals(NewVipSubActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * English speakers of the default ages, as the filter asks for them; the loading page stays
     * 6 s, the matched page 4 s.
     */
    private void dealEnglishSpeakers() {
        match.binding.likeIcon.performClick();
        ShadowLooper.idleMainLooper();
        match.filterView.mBinding.mTagLayout.getChildAt(1).performClick();
        match.filterView.mBinding.mIconEnd.performClick();
        assertEquals(MatchState.MATCH_LOADING, match.stateData.getValue());

        SignedInApp.await(() -> match.handler.hasMessages(10003));
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
    }
}
