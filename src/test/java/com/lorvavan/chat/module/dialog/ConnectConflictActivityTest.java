package com.lorvavan.chat.module.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import co.weldania.core.events.SourceEventType;

import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.login.LoginActivity;
import com.lorvavan.chat.module.user.InfoCacheManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The account signed in elsewhere: Home opens the conflict screen, whose button opens the login
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectConflictActivityTest {

    @Test
    public void conflictOpensConflictScreenThenLogin() {
        InfoCacheManager.getInstance().reset();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        shadowOf(home).clearNextStartedActivities();

        // what ConnectionStateMonitor hands Home when the chat server reports a stream conflict
        home.onSourceEvent(SourceEventType.ConnectConflict);
        Intent conflict = shadowOf(home).getNextStartedActivity();
        assertEquals(ConnectConflictActivity.class.getName(), conflict.getComponent().getClassName());
        controller.destroy();

        ConnectConflictActivity activity = Robolectric.buildActivity(ConnectConflictActivity.class, conflict)
                .setup().get();
        activity.binding.loginButton.performClick();
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("connection_conflict", login.getStringExtra("source"));
    }
}
