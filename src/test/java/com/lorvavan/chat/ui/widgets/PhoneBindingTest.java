package com.lorvavan.chat.ui.widgets;

import static org.junit.Assert.assertEquals;

import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.mine.TestSession;
import com.lorvavan.chat.protocol.nano.VCProto;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import apiserver.ApiServer;

/**
 * Job 70 (no screen calls it): ApiHelper.requestPhoneBinding binds the signed-in account's phone.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneBindingTest {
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
    public void bindsThePhone() {
        TestSession.apiLogin();
        VCProto.PhoneBindingResponse[] answer = new VCProto.PhoneBindingResponse[1];
        ApiHelper.requestPhoneBinding(null, new ApiCallback<VCProto.PhoneBindingResponse>() {
            @Override
            public void onSuccess(VCProto.PhoneBindingResponse data) {
                answer[0] = data;
            }

            @Override
            public void onFail(String reason) {
                throw new AssertionError(reason);
            }
        }, "", "+919800000001", "1234");
        TestSession.await(() -> answer[0] != null);

        assertEquals(1, answer[0].status);
    }
}
