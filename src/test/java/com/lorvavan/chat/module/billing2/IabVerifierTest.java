package com.lorvavan.chat.module.billing2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorvavan.chat.module.user.AccountUtils;
import com.lorvavan.chat.protocol.nano.VCProto;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;

/**
 * iab_verify through IabVerifier: the server counts a Play purchase only once it is paid.
 */
@RunWith(RobolectricTestRunner.class)
public class IabVerifierTest {

    private ApiServer server;

    @Before
    public void signIn() throws Exception {
        server = StandInSession.startAndSignIn();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void unpaidTokenIsRefusedAndPaidOneCredited() throws Exception {
        assertFalse(IabVerifier.isVerifySuccess(verify("token-1")));

        server.markPaid("token-1");
        VCProto.IABVerifyResponse paid = verify("token-1");

        assertTrue(IabVerifier.isVerifySuccess(paid));
        assertEquals(100, AccountUtils.getCoins(paid.accountInfo));
    }

    private static VCProto.IABVerifyResponse verify(String token) throws InterruptedException {
        final VCProto.IABVerifyResponse[] answer = new VCProto.IABVerifyResponse[1];
        final boolean[] done = new boolean[1];
        IabVerifier.verifyIab("coins_100", token, "inapp", response -> {
            answer[0] = response;
            done[0] = true;
        });
        StandInSession.await(() -> done[0]);
        return answer[0];
    }
}
