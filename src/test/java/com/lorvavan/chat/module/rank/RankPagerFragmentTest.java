package com.lorvavan.chat.module.rank;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.module.mine.TestSession;
import com.lorvavan.chat.module.setting.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;

import apiserver.ApiServer;

/**
 * Job 49 (never added to Home's pager, so the screen is shown on its own): the daily charm list
 * ranks the host who earned today.
 */
@RunWith(RobolectricTestRunner.class)
public class RankPagerFragmentTest {
    private ApiServer server;

    @Before
    public void startServer() throws IOException {
        server = TestSession.startApi();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void dailyCharmListRanksTheEarningHost() {
        TestSession.hostEarnsFromNewUser();
        SettingActivity host = Robolectric.buildActivity(SettingActivity.class).setup().get();
        RankPagerFragment ranks = new RankPagerFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ranks).commitNow();
        ShadowLooper.idleMainLooper();

        Fragment charm = ranks.getChildFragmentManager().getFragments().get(0);
        CharmRankFragment daily = (CharmRankFragment) charm.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = daily.binding.recyclerView;
        TestSession.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        assertEquals(1, list.getAdapter().getItemCount());
    }
}
