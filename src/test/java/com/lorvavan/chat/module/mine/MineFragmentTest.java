package com.lorvavan.chat.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.module.setting.SettingActivity;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.mumu.videochat.india.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;

import apiserver.ApiServer;

/**
 * Job 43: the "Me" tab shows the signed-in account's uid and password and copies the password;
 * its rows open the share dialog (job 44's entry) and the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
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
    public void showsTheAccountAndOpensShareAndSettings() {
        TestSession.apiLogin();
        VCProto.MainInfoResponse[] mainInfo = new VCProto.MainInfoResponse[1];
        InfoCacheManager.getInstance().requestMainInfo(response -> mainInfo[0] = response);
        TestSession.await(() -> mainInfo[0] != null);
        VCProto.AccountInfo account = mainInfo[0].accountInfo;

        SettingActivity home = Robolectric.buildActivity(SettingActivity.class).setup().get();
        RecyclerView rows = meRows(home);

        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.user_id).performClick();
        TestSession.await(() -> home.getSupportFragmentManager().findFragmentByTag("AccountInfoDialog") != null);
        AccountInfoDialog dialog = (AccountInfoDialog) home.getSupportFragmentManager().findFragmentByTag("AccountInfoDialog");
        TextView password = dialog.getView().findViewById(R.id.tv_password);
        assertTrue(password.getText().toString().endsWith(": " + account.passwd));
        dialog.getView().findViewById(R.id.view_copy_password).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(account.passwd, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        dialog.dismiss();

        clickRow(rows, 3);
        // the share dialog's content
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.icon_view) != null);

        clickRow(rows, 4);
        assertEquals(SettingActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Job 44: Me → share lists the four targets and a cancel that closes it; a tap on an installed
     * target sends the app's share picture to that app.
     */
    @Test
    public void shareSendsThePictureToTheTappedApp() throws Exception {
        TestSession.apiLogin();
        SettingActivity home = Robolectric.buildActivity(SettingActivity.class).setup().get();
        RecyclerView rows = meRows(home);

        clickRow(rows, 3);
        ShadowLooper.idleMainLooper();
        Dialog share = ShadowDialog.getLatestDialog();
        View content = share.getWindow().getDecorView();
        String[] names = home.getResources().getStringArray(R.array.share_app_names);
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) content.findViewWithTag(String.valueOf(i))).getText().toString());
        }
        ArrayList<View> cancel = new ArrayList<>();
        content.findViewsWithText(cancel, home.getString(R.string.cancel), View.FIND_VIEWS_WITH_TEXT);
        cancel.get(0).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(!share.isShowing());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.ShareActivity");
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(whatsapp);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        send.addDataType("image/*");
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(whatsapp, send);
        clickRow(rows, 3);
        ShadowLooper.idleMainLooper();
        share = ShadowDialog.getLatestDialog();
        share.getWindow().getDecorView().findViewWithTag("0").performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(!share.isShowing());
        Intent[] sent = new Intent[1];
        TestSession.await(() -> (sent[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_SEND, sent[0].getAction());
        assertEquals("com.whatsapp", sent[0].getPackage());
        Uri picture = sent[0].getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(home.getContentResolver().openInputStream(picture).read() >= 0);
    }

    /** The Me page added to a screen, its rows laid out on a phone-sized list. */
    public static RecyclerView meRows(SettingActivity home) {
        MineFragment mine = new MineFragment();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        RecyclerView rows = mine.binding.recyclerView;
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return rows;
    }

    /** A row's click handler sits on its item view, the row's only child. */
    private static void clickRow(RecyclerView rows, int position) {
        ((ViewGroup) rows.findViewHolderForAdapterPosition(position).itemView).getChildAt(0).performClick();
    }
}
