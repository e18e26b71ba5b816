package com.lorvavan.chat.module.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.module.setting.SettingActivity;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.utility.PermissionUtils;
import com.mumu.videochat.india.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 69: the permission tip dialog as Home's checkPermissions shows it. Each row asks for its own
 * permission; the dialog asks for what is missing and, once everything is granted, closes on its
 * button.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionDialogTest {

    @Test
    public void asksForTheMissingPermissionsThenCompletes() {
        InfoCacheManager.getInstance().reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity activity = controller.get();

        PermissionUtils.showPermissionTipDialog(activity);
        ShadowLooper.idleMainLooper();
        PermissionDialog dialog = (PermissionDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(PermissionDialog.class.getName());
        RecyclerView rows = dialog.getDialog().findViewById(R.id.rv_list);
        Button requestButton = dialog.getDialog().findViewById(R.id.btn_request);
        assertEquals(5, rows.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.request_all_permission), requestButton.getText());

        // a row names its permission and its button asks for that one alone
        View phoneRow = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(activity.getString(R.string.phone_permission_request_title),
                ((TextView) phoneRow.findViewById(R.id.title_text)).getText().toString());
        phoneRow.findViewById(R.id.request_button).performClick();
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        requestButton.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(256, request.requestCode);
        // camera is granted already, so it is not asked for
        assertEquals(6, request.requestedPermissions.length);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.request_complete), requestButton.getText());

        requestButton.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(PermissionDialog.class.getName()));
    }
}
