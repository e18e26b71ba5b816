package com.lorvavan.chat.module.mine.cloudalbum;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.mine.TestSession;
import com.lorvavan.chat.module.setting.SettingActivity;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerView;
import com.mumu.videochat.india.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import apiserver.ApiServer;

/**
 * Job 42: the cloud album, opened as a manager message opens it, lists the account's photo; in
 * edit mode the ticked photo is deleted on the server (cloud_album_list, cloud_album_delete).
 */
@RunWith(RobolectricTestRunner.class)
public class CloudAlbumActivityTest {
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
    public void tickedPhotoIsDeleted() {
        TestSession.apiLogin();
        VCProto.CloudAlbum photo = new VCProto.CloudAlbum();
        photo.url = "photo.jpg";
        VCProto.CloudAlbumAddResponse[] added = new VCProto.CloudAlbumAddResponse[1];
        ApiProvider.requestCloudAlbumAdd(null, new VCProto.CloudAlbum[]{photo}, null, callback(r -> added[0] = r));
        TestSession.await(() -> added[0] != null);
        assertEquals(1, added[0].status);

        SettingActivity message = Robolectric.buildActivity(SettingActivity.class).setup().get();
        CloudAlbumActivity.start(message);
        CloudAlbumActivity activity = Robolectric.buildActivity(CloudAlbumActivity.class,
                shadowOf(message).getNextStartedActivity()).setup().get();
        layout(activity.getWindow().getDecorView());
        CloudAlbumFragment album = (CloudAlbumFragment) activity.currentPage;
        OneRecyclerView list = album.binding.recyclerView;
        TestSession.await(() -> list.getAdapter().items.size() == 2);
        assertEquals(2, list.getAdapter().items.size());

        activity.findViewById(R.id.tv_edit).performClick();
        RecyclerView grid = list.getRecyclerView();
        layout(grid);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_check).performClick();
        activity.findViewById(R.id.tv_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.ok).performClick();
        VCProto.CloudAlbumResponse[] left = new VCProto.CloudAlbumResponse[1];
        TestSession.await(() -> list.getAdapter().items.size() == 1);
        ApiProvider.requestCloudAlbum(null, callback(r -> left[0] = r));
        TestSession.await(() -> left[0] != null);

        assertEquals(0, left[0].photos.length);
    }

    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static <T> ApiCallback<T> callback(java.util.function.Consumer<T> onSuccess) {
        return new ApiCallback<T>() {
            @Override
            public void onSuccess(T data) {
                onSuccess.accept(data);
            }

            @Override
            public void onFail(String reason) {
                throw new AssertionError(reason);
            }
        };
    }
}
