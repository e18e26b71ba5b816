package com.lorvavan.chat.module.notify;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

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

import java.io.File;
import java.io.FileOutputStream;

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
}
