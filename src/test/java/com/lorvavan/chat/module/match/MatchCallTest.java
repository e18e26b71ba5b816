package com.lorvavan.chat.module.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import co.weldania.core.ChatSdk;
import co.weldania.xmpp.XMPPManager;
import com.lorvavan.chat.module.home.SignedInApp;
import com.lorvavan.chat.module.live.LiveActivity;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.mumu.videochat.india.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The match call page (LiveActivity.startMatchCall, as the match card starts it once the host
 * answers) after the chat login is lost; the match call itself is in MatchFragmentTest.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchCallTest {

    private SignedInApp app;
    private VCProto.AnchorInfo meera;

    @Before
    public void signIn() throws Exception {
        app = SignedInApp.start();
        meera = new VCProto.AnchorInfo();
        meera.jid = "anchor1002@localhost";
        meera.vcard = new VCProto.VCard();
        meera.vcard.nickName = "Meera";
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void matchCallNeedsTheChatLogin() {
        Application context = RuntimeEnvironment.getApplication();
        // the chat login that goes on behind the sign-in ends, then the connection is lost
        SignedInApp.await(() -> ChatSdk.core().isAuthenticated());
        XMPPManager.shared().closeConnection();
        LiveActivity.startMatchCall(context, false, meera.jid, "matching_success_other", "", meera);

        assertNull(shadowOf(context).getNextStartedActivity());
        assertEquals(context.getString(R.string.bad_internet_connection), ShadowToast.getTextOfLatestToast());
    }
}
