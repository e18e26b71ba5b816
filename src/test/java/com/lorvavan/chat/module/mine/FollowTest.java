package com.lorvavan.chat.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import co.weldania.core.ChatSdk;

import com.lorvavan.chat.model.VipUser;
import com.lorvavan.chat.module.setting.SettingActivity;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.ui.widgets.ChatBarView;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerView;
import com.mumu.videochat.india.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

/**
 * Job 38: a user opens an anchor's profile (the name, about and country of hosts.csv) and follows, then unfollows. Job 45: the following and
 * follower lists (no screen starts them; started as their intents imply) show the follow.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowTest {
    private ApiServer server;
    private String anchor;
    private String user;

    @Before
    public void accounts() throws Exception {
        server = TestSession.startApi();
        InfoCacheManager.getInstance().reset();
        anchor = TestSession.register("anchor");
        user = TestSession.register("user");
    }

    @After
    public void stop() {
        co.weldania.xmpp.XMPPManager.shared().closeConnection();
        server.stop();
    }

    @Test
    public void userFollowsAndUnfollowsAnAnchorFromTheProfile() {
        TestSession.chatLogin(user);
        SettingActivity from = Robolectric.buildActivity(SettingActivity.class).setup().get();
        UserDetailActivity.startWithJid(from, anchor, "discover", null);
        Intent started = shadowOf(from).getNextStartedActivity();
        UserDetailActivity activity = Robolectric.buildActivity(UserDetailActivity.class, started).setup().get();
        AnchorDetailFragment page = (AnchorDetailFragment) activity.getSupportFragmentManager().getFragments().get(0);
        ChatBarView bar = page.binding.cbvChat;
        View follow = bar.binding.followButton;
        TestSession.await(() -> page.userProfile != null);

        follow.performClick();
        TestSession.await(bar::getFollow);
        assertTrue(bar.getFollow());
        assertTrue(ChatSdk.api().isFollowing(anchor).blockingFirst());

        follow.performClick();
        TestSession.await(() -> !bar.getFollow());
        assertFalse(ChatSdk.api().isFollowing(anchor).blockingFirst());
    }

    @Test
    public void aHostsProfileShowsWhatTheServerKeepsOfIt() {
        TestSession.chatLogin(user);
        SettingActivity from = Robolectric.buildActivity(SettingActivity.class).setup().get();
        UserDetailActivity.startWithJid(from, "anchor1003@localhost", "discover", null);
        UserDetailActivity activity = Robolectric.buildActivity(UserDetailActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        AnchorDetailFragment page = (AnchorDetailFragment) activity.getSupportFragmentManager().getFragments().get(0);
        TestSession.await(() -> page.userProfile != null && "Lina".equals(page.userProfile.getName()));

        assertEquals("Dancer and traveller", page.userProfile.getAbout());
        assertEquals("PH", page.userProfile.getCountryCode());
    }

    @Test
    public void followShowsInBothLists() {
        TestSession.chatLogin(user);
        ChatSdk.api().followSomeone(anchor).blockingAwait();
        FollowingActivity following = Robolectric.buildActivity(FollowingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FollowingActivity.class).putExtra("count", "1")).setup().get();
        assertEquals(anchor, firstJid(following.findViewById(R.id.recycler_view)));

        TestSession.chatLogin(anchor);
        FollowerActivity followers = Robolectric.buildActivity(FollowerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FollowerActivity.class).putExtra("count", "1")).setup().get();
        assertEquals(user, firstJid(followers.findViewById(R.id.recycler_view)));
    }

    private static String firstJid(OneRecyclerView list) {
        TestSession.await(() -> !list.getAdapter().items.isEmpty());
        return ((VipUser) list.getAdapter().items.get(0)).getUser().getEntityID();
    }
}
