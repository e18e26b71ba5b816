package com.lorvavan.chat.module.like;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.billing.vip.NewVipSubActivity;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.home.HomeViewPager;
import com.lorvavan.chat.module.home.SignedInApp;
import com.lorvavan.chat.module.messages.MessagesFragment;
import com.lorvavan.chat.protocol.nano.VCProto;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * The "I liked" and "liked me" pages of the messages tab, against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LikeListsTest {

    private SignedInApp app;

    @Before
    public void signIn() throws Exception {
        app = SignedInApp.start();
    }

    @After
    public void stop() {
        app.stop();
    }

    /**
     * A host liked on a match card (the request the card's swipe sends) is listed under "I liked".
     */
    @Test
    public void likedHostIsListedUnderILiked() {
        boolean[] liked = new boolean[1];
        ApiHelper.requestAnchorLikeState(null, 1, "anchor1002@localhost", 1, 1,
                new ApiCallback<VCProto.ChangeAnchorRelationShipResponse>() {
                    @Override
                    public void onSuccess(VCProto.ChangeAnchorRelationShipResponse data) {
                        liked[0] = data.status == 1;
                    }

                    @Override
                    public void onFail(String reason) {
                    }
                });
        SignedInApp.await(() -> liked[0]);

        ILikeFragment iLike = (ILikeFragment) openLikePage(1);

        SignedInApp.await(() -> iLike.getAdapterList() != null && !iLike.getAdapterList().isEmpty());
        List<?> anchors = iLike.getAdapterList();
        assertEquals(1, anchors.size());
        assertEquals("anchor1002@localhost", iLike.getAdapterList().get(0).jid);
    }

    /**
     * Nobody liked the new user yet: the empty page offers VIP to a non-VIP user, and its button
     * opens the VIP page.
     */
    @Test
    public void emptyLikedMeOffersVipToNonVip() {
        LikeMeFragment likeMe = (LikeMeFragment) openLikePage(2);

        SignedInApp.await(() -> likeMe.binding.likeShipEmptyView.getVisibility() == View.VISIBLE);
        likeMe.binding.likeShipEmptyView.findViewById(com.mumu.videochat.india.R.id.action_button).performClick();

        assertEquals(NewVipSubActivity.class.getName(),
                shadowOf(likeMe.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    private static LikeBaseFragment openLikePage(int page) {
        HomeActivity home = SignedInApp.openHome();
        SignedInApp.selectTab(home, HomeViewPager.INDEX_MESSAGE);
        MessagesFragment messages = home.binding.viewPager.getMessagesFragment();
        messages.binding.viewPager.setCurrentItem(page);
        ShadowLooper.idleMainLooper();
        return (LikeBaseFragment) messages.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LikeBaseFragment && ((LikeBaseFragment) f).isMyLikeList() == (page == 1))
                .findFirst().get();
    }
}
