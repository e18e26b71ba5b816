package com.lorvavan.chat.module.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import co.weldania.core.ChatSdk;
import co.weldania.core.events.SourceEvent;
import co.weldania.core.events.SourceEventType;
import co.weldania.core.types.Trumpet;

import com.lorvavan.chat.module.mine.TestSession;
import com.lorvavan.chat.module.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Job 71: a trumpet event on the chat event bus is queued by the started view and shown as a
 * banner.
 */
@RunWith(RobolectricTestRunner.class)
public class TrumpetQueueViewTest {

    @Test
    public void trumpetEventShowsItsBanner() throws Exception {
        SettingActivity host = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TrumpetQueueView view = new TrumpetQueueView(host);
        host.setContentView(view);
        File icon = new File(host.getCacheDir(), "gift.png");
        try (FileOutputStream out = new FileOutputStream(icon)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Trumpet trumpet = new Trumpet();
        trumpet.iconUrl = icon.getAbsolutePath();
        trumpet.title = "Asha";
        trumpet.subtitle = "sent a rose";
        SourceEvent event = new SourceEvent(SourceEventType.Trumpet);
        event.trumpet = trumpet;

        ChatSdk.getEventBus().source().onNext(event);
        TestSession.await(() -> "Asha".contentEquals(view.binding.tvTitle.getText()));

        assertEquals("Asha", view.binding.tvTitle.getText().toString());
        assertEquals("sent a rose", view.binding.tvSubtitle.getText().toString());
    }

    /**
     * Taking the banner off the screen leaves the work that other views of the window posted.
     */
    @Test
    public void removedBannerLeavesOtherViewsPostsAlone() {
        SettingActivity host = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TrumpetQueueView view = new TrumpetQueueView(host);
        host.setContentView(view);
        View content = host.findViewById(android.R.id.content);
        boolean[] ran = {false};
        content.postDelayed(() -> ran[0] = true, 100);

        ((ViewGroup) content).removeView(view);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);

        assertTrue(ran[0]);
    }
}
