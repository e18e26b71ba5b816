package com.lorvavan.chat.module.chat.content.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import apiserver.ApiServer;

import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.ApiRepository;
import com.lorvavan.chat.module.chat.model.UnlockMessageModel;
import com.lorvavan.chat.module.login.LoginParams;
import com.lorvavan.chat.module.user.AccountUtils;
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
 * Unlocking a private picture: the coins are checked first, then "unlock_private" is asked of the
 * API server stand-in, which takes the price off the coins it holds.
 */
@RunWith(RobolectricTestRunner.class)
public class UnlockMessageDialogTest {

    private ApiServer server;
    private AppCompatActivity activity;
    private final UnlockMessageModel model = new UnlockMessageModel(30, "m1", "anchor1001@localhost", "message", "image", "http://127.0.0.1/p.jpg");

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
        await(() -> login[0] != null);
        InfoCacheManager.getInstance().setUserInfo(login[0].userInfo);
        VCProto.AccountInfo accountInfo = new VCProto.AccountInfo();
        accountInfo.userAccount = new VCProto.UserAccount();
        InfoCacheManager.getInstance().setAccountInfo(accountInfo);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    private UnlockMessageDialog show() {
        UnlockMessageDialog dialog = UnlockMessageDialog.newInstance(model);
        dialog.show(activity.getSupportFragmentManager(), "unlock");
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void theUnlockTextShowsThePrice() {
        TextView unlock = show().getView().findViewById(R.id.tv_unlock);
        assertEquals(activity.getString(R.string.unlock_message, 30), unlock.getText().toString());
    }

    @Test
    public void withoutCoinsTheRechargeOpensFirst() {
        show().getView().findViewById(R.id.fl_btn).performClick();
        ShadowLooper.idleMainLooper();

        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("tag_purchase_private_video"));
    }

    @Test
    public void refusedByTheServerKeepsTheCoinsAndTheButton() throws InterruptedException {
        // the cached balance says enough, the server's account has none
        AccountUtils.updateCoins(50L);
        UnlockMessageDialog dialog = show();
        android.view.View unlock = dialog.getView().findViewById(R.id.fl_btn);
        unlock.performClick();
        await(unlock::isEnabled);

        assertTrue(unlock.isEnabled());
        assertEquals(50L, AccountUtils.getCoins(AccountUtils.getUserAccount()));
    }
}
