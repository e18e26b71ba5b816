package com.lorvavan.chat.module.mine.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import co.weldania.core.ChatSdk;
import co.weldania.core.util.Preferences;
import co.weldania.xmpp.XMPPManager;

import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.camera.CameraActivity;
import com.lorvavan.chat.module.camera.CameraPreviewActivity;
import com.lorvavan.chat.module.login.LoginActivity;
import com.lorvavan.chat.module.mine.AnchorDetailFragment;
import com.lorvavan.chat.module.mine.UserDetailActivity;
import com.lorvavan.chat.module.mine.TestSession;
import com.lorvavan.chat.module.setting.SettingActivity;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.mumu.videochat.india.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import apiserver.ApiServer;

/**
 * Job 40: an anchor renames itself on the edit page; the new name is saved in the vCard through
 * the API's update_vcard. A host picks the cities of her country.
 */
@RunWith(RobolectricTestRunner.class)
public class UserEditActivityTest {
    private ApiServer server;

    @Before
    public void startServer() throws IOException {
        server = TestSession.startApi();
    }

    @After
    public void stop() {
        co.weldania.xmpp.XMPPManager.shared().closeConnection();
        server.stop();
    }

    @Test
    public void anchorRenameIsSavedInTheVCard() throws Exception {
        TestSession.apiLogin();
        TestSession.chatLogin(TestSession.register("anchor"));
        UserEditFragment page = openEditPage();
        UserEditActivity activity = (UserEditActivity) page.getActivity();

        page.binding.nameItem.performClick();
        ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
        TextEditActivity text = Robolectric.buildActivity(TextEditActivity.class, edit.intent).setup().get();
        ((EditText) text.findViewById(R.id.et_text)).setText("Ravi");
        text.findViewById(R.id.iv_confirm).performClick();
        Intent result = shadowOf(text).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
        shadowOf(activity).receiveResult(edit.intent, Activity.RESULT_OK, result);
        TestSession.await(() -> "Ravi".equals(page.profile.getName()));

        assertEquals("Ravi", ApiProvider.requestVCard().blockingFirst().vCard.nickName);
        assertEquals(1, InfoCacheManager.getInstance().getUserInfo().role);
    }

    /**
     * An anchor leaves her edit page for another app: the page's state goes into the saved state
     * the page is rebuilt from.
     */
    @Test
    public void leavingTheEditPageSavesItsState() throws Exception {
        TestSession.apiLogin();
        TestSession.chatLogin(TestSession.register("anchor"));
        UserEditActivity activity = (UserEditActivity) openEditPage().getActivity();
        Bundle state = new Bundle();

        activity.onSaveInstanceState(state);

        assertTrue(state.containsKey("mEditType"));
    }

    /**
     * Host anchor1001, signed in from the login screen, records a private video on her
     * edit page (camera, preview, confirm): it is saved and listed there, and a user who then opens
     * her profile sees it.
     */
    @Test
    public void recordedVideoShowsOnTheHostsProfile() throws Exception {
        Preferences.getInstance().getPreferences().edit().putString(XMPPManager.KEY_HOST, "127.0.0.1")
                .putInt(XMPPManager.KEY_PORT, Integer.getInteger("xmpp.port", 5222)).commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("source", "splash")).setup().get();
        login.binding.accountButton.performClick();
        ShadowLooper.idleMainLooper();
        View dialog = ((DialogFragment) login.getSupportFragmentManager().findFragmentByTag("AccountLoginDialog")).getView();
        ((TextView) dialog.findViewById(R.id.account_input)).setText("anchor1001");
        ((TextView) dialog.findViewById(R.id.password_input)).setText(TestSession.HOST_PASSWORD);
        dialog.findViewById(R.id.login_button).performClick();
        TestSession.await(() -> TestSession.HOST.equals(ChatSdk.auth().getCurrentUserEntityID()));
        UserEditFragment page = openEditPage();
        UserEditActivity activity = (UserEditActivity) page.getActivity();

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ((ViewGroup) page.binding.privateVideoView.findViewById(R.id.flexbox_layout)).getChildAt(0).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_options)).getChildAt(0).performClick();
        ShadowActivity.IntentForResult record = shadowOf(activity).getNextStartedActivityForResult();
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, record.intent).setup().get();
        File video = new File(camera.getCacheDir(), "clip.mp4");
        java.nio.file.Files.write(video.toPath(), new byte[]{0, 0, 0, 24});
        // what the device's decoder reads of the clip: its size, length and middle frame
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2500");
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1_250_000, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        camera.onRecordStart();
        camera.onRecordProgress(2_500_000);
        camera.onRecordFinished(video.getAbsolutePath());
        ShadowActivity.IntentForResult preview = shadowOf(camera).getNextStartedActivityForResult();
        CameraPreviewActivity previewPage = Robolectric.buildActivity(CameraPreviewActivity.class, preview.intent).setup().get();
        previewPage.binding.confirmButton.performClick();
        shadowOf(camera).receiveResult(preview.intent, shadowOf(previewPage).getResultCode(), new Intent());
        shadowOf(activity).receiveResult(record.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        TestSession.await(() -> page.binding.privateVideoView.getDataList().size() == 1);
        assertEquals(activity.getString(R.string.edit_success), ShadowToast.getTextOfLatestToast());
        String thumbnail = page.binding.privateVideoView.getDataList().get(0).thumbnailUrl;

        XMPPManager.shared().closeConnection();
        TestSession.buyer(server, null);
        UserDetailActivity.startWithJid(activity, TestSession.HOST, "discover", null);
        UserDetailActivity profile = Robolectric.buildActivity(UserDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        AnchorDetailFragment detail = (AnchorDetailFragment) profile.getSupportFragmentManager().getFragments().get(0);
        TestSession.await(() -> detail.binding.asvVideos.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, detail.binding.asvVideos.getVisibility());
        // what the profile lists is what the chat server answers for her
        assertEquals(thumbnail, ChatSdk.api().getAnchorVideo(TestSession.HOST).blockingFirst().get(0).thumbnailUrl);
    }

    /**
     * A host of Turkey picks a city of her country, as the edit page's cities button opens the
     * picker: Turkey's provinces, a province's cities, and the pick comes back on confirm.
     */
    @Test
    public void hostPicksACityOfHerCountry() {
        SettingActivity from = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SelectCitiesActivity.start(from, 6, "TR_Turkey", new ArrayList<>());
        ShadowActivity.IntentForResult pick = shadowOf(from).getNextStartedActivityForResult();
        SelectCitiesActivity cities = Robolectric.buildActivity(SelectCitiesActivity.class, pick.intent).setup().get();
        View province = cities.binding.recyclerView.getRecyclerView().findViewHolderForAdapterPosition(3).itemView;
        assertEquals("Istanbul", ((TextView) province.findViewById(R.id.tv_country)).getText().toString());

        province.performClick();
        ShadowActivity.IntentForResult choose = shadowOf(cities).getNextStartedActivityForResult();
        SelectCityActivity city = Robolectric.buildActivity(SelectCityActivity.class, choose.intent).setup().get();
        city.binding.recyclerView.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(cities).receiveResult(choose.intent, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        cities.findViewById(R.id.iv_confirm).performClick();

        assertEquals("[\"Istanbul\"]", shadowOf(cities).getResultIntent().getStringExtra("cities"));
    }

    /**
     * The edit page as the settings open it, once it holds the profile.
     */
    private static UserEditFragment openEditPage() {
        SettingActivity from = Robolectric.buildActivity(SettingActivity.class).setup().get();
        UserEditActivity.start(from);
        UserEditActivity activity = Robolectric.buildActivity(UserEditActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        UserEditFragment page = (UserEditFragment) activity.getSupportFragmentManager().getFragments().get(0);
        TestSession.await(() -> page.profile != null);
        return page;
    }
}
