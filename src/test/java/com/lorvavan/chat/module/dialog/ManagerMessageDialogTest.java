package com.lorvavan.chat.module.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import co.weldania.core.ChatSdk;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.User;
import co.weldania.core.events.SourceEvent;
import co.weldania.core.events.SourceEventType;

import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.mine.edit.UserEditActivity;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.mumu.videochat.india.R;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * A manager message that pops up on Home: "a2" (review failed) opens ManagerMessageDialog, whose
 * edit button leads to the profile editor; other actions open MessageSuccessDialogFragment.
 */
@RunWith(RobolectricTestRunner.class)
public class ManagerMessageDialogTest {

    private ActivityController<HomeActivity> controller;

    @Before
    public void startHome() {
        InfoCacheManager.getInstance().reset();
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
    }

    @After
    public void closeHome() {
        controller.destroy();
    }

    private static void pop(String action) {
        User manager = new User();
        manager.setEntityID("manager@localhost");
        DaoCore.createEntity(manager);
        Message message = new Message();
        message.setSender(manager);
        message.setEntityID("manager_" + action);
        message.setType(18);
        message.setDate(DateTime.now());
        message.setValueForKey("Your photo was not approved", "text");
        message.setValueForKey("Review", "message-title");
        message.setValueForKey(action, "text-action");
        DaoCore.createEntity(message);
        // as NotifyManager posts it for a pop-up manager message
        SourceEvent event = new SourceEvent(SourceEventType.PopManagerMessageDialog);
        event.message = message;
        ChatSdk.getEventBus().source().onNext(event);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void reviewFailedOpensTheEditor() {
        pop("a2");
        ManagerMessageDialog dialog = (ManagerMessageDialog) controller.get().getSupportFragmentManager()
                .findFragmentByTag("SuccessManagerMessageDialog");
        assertEquals("Your photo was not approved",
                ((TextView) dialog.getView().findViewById(R.id.content_text)).getText().toString());

        dialog.getView().findViewById(R.id.edit_button).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(UserEditActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void otherActionsShowTheSuccessDialog() {
        pop("a1");

        assertEquals(MessageSuccessDialogFragment.class, controller.get().getSupportFragmentManager()
                .findFragmentByTag("SuccessManagerMessageDialog").getClass());
    }
}
