package com.lorvavan.chat.module.maintanance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import co.weldania.core.events.SourceEventType;

import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.databinding.MaintenanceAltBaseBinding;
import com.lorvavan.chat.databinding.MaintenanceBaseBinding;
import com.lorvavan.chat.module.api.ApiRepository;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.mumu.videochat.india.R;

import apiserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The maintenance notice Home asks the server for when the chat connection drops; the server's
 * switch is ApiServer.setMaintenance.
 */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceManagerTest {

    private ApiServer server;
    private ActivityController<HomeActivity> controller;

    @Before
    public void startServer() throws Exception {
        InfoCacheManager.getInstance().reset();
        server = ApiServer.start(0);
        ConfigManager.getInstance().put(ApiRepository.KEY_API_SERVER_URL,
                "http://127.0.0.1:" + server.getPort() + "/");
    }

    @After
    public void stopServer() {
        // a Home left running would still observe the shared loaders the next Home resets
        controller.destroy();
        server.stop();
    }

    @Test
    public void disconnectDuringMaintenanceShowsNoticeThatClosesTheApp() throws Exception {
        server.setMaintenance(MaintenanceManager.STATUS_MAINTAINING, "Down for maintenance", "Back at 10:00");
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();

        Fragment dialog = disconnect(home);

        assertNotNull(dialog);
        assertEquals("Down for maintenance",
                ((TextView) dialog.getView().findViewById(R.id.title)).getText().toString());
        assertEquals("Back at 10:00", ((TextView) dialog.getView().findViewById(R.id.desc)).getText().toString());
        MaintenanceBaseBinding binding = DataBindingUtil.getBinding(dialog.getView());
        binding.executePendingBindings();
        binding.button.performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void maintenanceSoonShowsNoticeTheUserCloses() throws Exception {
        server.setMaintenance(MaintenanceManager.STATUS_PREPARING);
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();

        Fragment dialog = disconnect(home);

        assertNotNull(dialog);
        MaintenanceAltBaseBinding binding = DataBindingUtil.getBinding(dialog.getView());
        binding.executePendingBindings();
        binding.button.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(home.getSupportFragmentManager().findFragmentByTag("MaintenanceDialog"));
        assertFalse(home.isFinishing());
    }

    /**
     * The chat connection drops, as ConnectionStateMonitor tells Home (its subscription to the chat
     * SDK's events is made once per process, so the test hands Home the change itself), and the
     * notice is awaited.
     */
    private static Fragment disconnect(HomeActivity home) throws InterruptedException {
        home.onSourceEvent(SourceEventType.Disconnected);
        Fragment dialog = null;
        for (int i = 0; i < 500 && dialog == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            dialog = home.getSupportFragmentManager().findFragmentByTag("MaintenanceDialog");
        }
        ShadowLooper.idleMainLooper();
        return dialog;
    }
}
