package com.lorvavan.chat.module.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerView;
import com.mumu.videochat.india.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import apiserver.ApiServer;

/**
 * Job 46 (no screen starts it; started as its class implies): a host's top fans list shows the
 * user the host earned from.
 */
@RunWith(RobolectricTestRunner.class)
public class TopFansActivityTest {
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
    public void listsTheFanTheHostEarnedFrom() {
        String fan = TestSession.hostEarnsFromNewUser();

        TopFansActivity activity = Robolectric.buildActivity(TopFansActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TopFansActivity.class)).setup().get();
        OneRecyclerView list = activity.findViewById(R.id.recycler_view);
        TestSession.await(() -> !list.getAdapter().items.isEmpty());

        assertEquals(1, list.getAdapter().items.size());
        assertEquals(fan, ((VCProto.UserVCard) list.getAdapter().items.get(0)).jid);
    }
}
