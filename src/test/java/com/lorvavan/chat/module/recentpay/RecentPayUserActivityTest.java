package com.lorvavan.chat.module.recentpay;

import static org.junit.Assert.assertEquals;

import android.view.View;

import apiserver.ApiServer;

import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.ApiRepository;
import com.lorvavan.chat.module.login.LoginParams;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.mumu.videochat.india.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The anchor's recently-paid list, asked of the API server stand-in ("rank", rankType 4).
 */
@RunWith(RobolectricTestRunner.class)
public class RecentPayUserActivityTest {

    private ApiServer server;

    @Before
    public void signIn() throws Exception {
        server = ApiServer.start(0);
        ConfigManager.getInstance().put(ApiRepository.KEY_API_SERVER_URL, "http://127.0.0.1:" + server.getPort() + "/");
        InfoCacheManager.getInstance().reset();
        final VCProto.LoginResponse[] login = new VCProto.LoginResponse[1];
        ApiProvider.requestLogin(null, new LoginParams(), new ApiCallback<VCProto.LoginResponse>() {
            @Override
            public void onSuccess(VCProto.LoginResponse data) {
                login[0] = data;
            }

            @Override
            public void onFail(String reason) {
            }
        });
        for (int i = 0; i < 500 && login[0] == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        InfoCacheManager.getInstance().setUserInfo(login[0].userInfo);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void nobodyPaidShowsTheEmptyPrompt() throws InterruptedException {
        RecentPayUserActivity activity = Robolectric.buildActivity(RecentPayUserActivity.class).setup().get();
        View empty = activity.findViewById(R.id.empty_view);
        for (int i = 0; i < 300 && empty.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
