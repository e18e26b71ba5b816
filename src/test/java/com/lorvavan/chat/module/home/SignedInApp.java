package com.lorvavan.chat.module.home;

import com.lorvavan.chat.app.ConfigManager;
import android.content.Intent;

import co.weldania.core.util.Preferences;
import co.weldania.xmpp.XMPPManager;

import com.lorvavan.chat.module.api.ApiRepository;
import com.lorvavan.chat.module.login.LoginActivity;
import com.lorvavan.chat.module.user.InfoCacheManager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/**
 * For the home-tab tests: the API stand-in started in-process, the app pointed at it and at the
 * local chat server (127.0.0.1:5222), and signed in there as a new visitor through the login
 * screen (done once the stand-in's answer is stored; the chat login goes on behind).
 */
public final class SignedInApp {

    public final ApiServer server;
    /** the Home that openHome opened, destroyed at stop so that its pages observe no more */
    private static ActivityController<HomeActivity> home;

    private SignedInApp(ApiServer server) {
        this.server = server;
    }

    public static SignedInApp start() throws IOException {
        ApiServer server = ApiServer.start(0);
        ConfigManager.getInstance().put(ApiRepository.KEY_API_SERVER_URL,
                "http://127.0.0.1:" + server.getPort() + "/");
        Preferences.getInstance().getPreferences().edit().putString(XMPPManager.KEY_HOST, "127.0.0.1")
                .putInt(XMPPManager.KEY_PORT, 5222).commit();
        InfoCacheManager.getInstance().reset();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("source", "splash")).setup().get();
        login.binding.visitorButton.performClick();
        await(() -> InfoCacheManager.getInstance().getUserInfo() != null);
        return new SignedInApp(server);
    }

    /**
     * Home as the app opens it after login, in sight mode (the server's "sight" flag), which leaves
     * the show tab out: its pulse repeats for as long as it is shown, so the main looper would
     * never be idle.
     */
    public static HomeActivity openHome() {
        ConfigManager.getInstance().put("is_sight", true);
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return home.get();
    }

    /**
     * Picks a tab on Home's bottom bar, as a tap does.
     */
    public static void selectTab(HomeActivity home, int index) {
        home.binding.bottomBar.getChildAt(index).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Runs the main looper, its clock going with real time, until the condition holds (answers of
     * the stand-in arrive on its own threads), at most 5 s.
     */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    public void stop() {
        if (home != null) {
            home.destroy();
            home = null;
        }
        XMPPManager.shared().closeConnection();
        server.stop();
    }
}
