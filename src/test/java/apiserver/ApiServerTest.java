package apiserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.ApiRepository;
import com.lorvavan.chat.module.login.LoginParams;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;

/**
 * The app's api client, pointed at the API server stand-in through its setting, logs in, reads
 * main info and the vCard, and changes the vCard.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiServerTest {

    private ApiServer server;

    @Before
    public void startServer() throws IOException {
        server = ApiServer.start(0);
        ConfigManager.getInstance().put(ApiRepository.KEY_API_SERVER_URL,
                "http://127.0.0.1:" + server.getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void loginThenMainInfoAndVCardChange() throws InterruptedException {
        final VCProto.LoginResponse[] login = new VCProto.LoginResponse[1];
        final String[] failure = new String[1];
        ApiProvider.requestLogin(null, new LoginParams(), new ApiCallback<VCProto.LoginResponse>() {
            @Override
            public void onSuccess(VCProto.LoginResponse data) {
                login[0] = data;
            }

            @Override
            public void onFail(String reason) {
                failure[0] = reason;
            }
        });
        for (int i = 0; i < 500 && login[0] == null && failure[0] == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertNull(failure[0]);
        InfoCacheManager.getInstance().setUserInfo(login[0].userInfo);

        final VCProto.MainInfoResponse[] mainInfo = new VCProto.MainInfoResponse[1];
        InfoCacheManager.getInstance().requestMainInfo(response -> mainInfo[0] = response);
        for (int i = 0; i < 500 && mainInfo[0] == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, mainInfo[0].status);
        assertEquals(login[0].userInfo.jid, InfoCacheManager.getInstance().getAccountInfo().jid);

        VCProto.VCard vCard = ApiProvider.requestVCard().blockingFirst().vCard;
        assertNotEquals("Ravi", vCard.nickName);
        vCard.nickName = "Ravi";
        vCard.about = "Cricket and films";
        assertEquals(1, ApiProvider.requestUpdateVCard(vCard).blockingFirst().status);

        VCProto.VCard changed = ApiProvider.requestVCard().blockingFirst().vCard;
        assertEquals("Ravi", changed.nickName);
        assertEquals("Cricket and films", changed.about);
    }
}
