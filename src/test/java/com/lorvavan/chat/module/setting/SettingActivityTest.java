package com.lorvavan.chat.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import co.weldania.core.ChatSdk;

import com.lorvavan.chat.module.login.LoginActivity;
import com.lorvavan.chat.module.mine.TestSession;
import com.lorvavan.chat.module.setting.about.AboutUsActivity;
import com.lorvavan.chat.module.setting.contact.ContactUsActivity;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.mumu.videochat.india.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Settings (job 50), log out (51), blacklist (52) and about / contact (53), each screen started
 * as the screen before it starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void signedOut() {
        InfoCacheManager.getInstance().reset();
    }

    @After
    public void closeChat() {
        co.weldania.xmpp.XMPPManager.shared().closeConnection();
    }

    static void clickRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void rowsOpenAboutAndTheStorePage() {
        SettingActivity activity = org.robolectric.Robolectric.buildActivity(SettingActivity.class).setup().get();

        clickRow(activity.binding.settingRecycler, 3);
        assertEquals(AboutUsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        clickRow(activity.binding.settingRecycler, 2);
        assertEquals("market://details?id=com.mumu.videochat.india",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void logOutLeavesTheChatAndOpensLogin() throws Exception {
        TestSession.chatLogin(TestSession.register("user"));
        assertTrue(ChatSdk.core().isAuthenticated());
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();

        activity.binding.logOutButton.performClick();
        Dialog reminder = ShadowDialog.getLatestDialog();
        reminder.findViewById(R.id.yes).performClick();
        Intent[] next = new Intent[1];
        TestSession.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);

        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertFalse(ChatSdk.core().isAuthenticated());
        assertNull(InfoCacheManager.getInstance().getUserInfo());
    }

    @Test
    public void unblockRemovesTheUserAndRefreshesDiscovery() throws Exception {
        String blocked = TestSession.register("blocked");
        TestSession.chatLogin(TestSession.register("user"));
        ChatSdk.blocking().blockUser(blocked).blockingAwait();
        boolean[] refreshed = new boolean[1];
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshed[0] = true;
            }
        }, new IntentFilter("com.mumu.videochat.india.ACTION_REFRESH_DISCOVERY"));

        BlackListActivity activity = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        RecyclerView list = activity.binding.listView.getRecyclerView();
        TestSession.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.unblock_button).performClick();
        activity.dialog.binding3.confirmButton.performClick();
        TestSession.await(() -> refreshed[0] && list.getAdapter().getItemCount() == 0);

        assertTrue(refreshed[0]);
        assertFalse(ChatSdk.blocking().isBlocked(blocked));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void aboutOpensTheLegalPagesAndContactUs() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        clickRow(about.binding.recyclerView, 1);
        assertEquals(about.getString(R.string.service_url),
                shadowOf(about).getNextStartedActivity().getDataString());

        clickRow(about.binding.recyclerView, 2);
        Intent contact = shadowOf(about).getNextStartedActivity();
        assertEquals(ContactUsActivity.class.getName(), contact.getComponent().getClassName());
        ContactUsActivity contactUs = Robolectric.buildActivity(ContactUsActivity.class, contact).setup().get();
        assertEquals(contactUs.getString(R.string.contact_us), ((TextView) contactUs.findViewById(R.id.tv_title)).getText());
    }
}
