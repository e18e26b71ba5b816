package com.lorvavan.chat.ui.widgets;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import co.weldania.core.types.AnchorStatusType;

import com.lorvavan.chat.module.mine.TestSession;
import com.lorvavan.chat.module.setting.SettingActivity;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.mumu.videochat.india.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 48: an offline anchor taps the status switch; once the chat server answers the status
 * request, the view shows the anchor online.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusItemViewTest {

    @After
    public void closeChat() {
        co.weldania.xmpp.XMPPManager.shared().closeConnection();
    }

    @Test
    public void offlineAnchorGoesOnline() throws Exception {
        String anchor = TestSession.register("anchor");
        TestSession.chatLogin(anchor);
        InfoCacheManager.setAnchorState(AnchorStatusType.offline);
        SettingActivity host = Robolectric.buildActivity(SettingActivity.class).setup().get();
        StatusItemView view = new StatusItemView(host);
        host.setContentView(view);
        view.updateStatus();
        TextView status = view.findViewById(R.id.tv_status);
        assertEquals(host.getString(R.string.status_offline), status.getText());

        view.findViewById(R.id.iv_status).performClick();
        TestSession.await(() -> !InfoCacheManager.isAnchorOffline());

        assertEquals(host.getString(R.string.status_online), status.getText());
    }
}
