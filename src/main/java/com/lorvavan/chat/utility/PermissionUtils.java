/*
 * Checks runtime permissions and walks the user toward granting them. isPermissionGranted is the
 * single check that areAllPermissionsGranted and getPermissionStatusJson build on.
 * requestPermissions keeps the permissions that need no rationale and maps them to one
 * PermissionItem. It then either shows a non-cancelable requirement dialog or, if a
 * PermissionDialog is already visible, records a flag in ConfigManager or sends the user to the
 * app's system settings page. Callers learn the user's choice through PermissionListener.
 */
package com.lorvavan.chat.utility;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorvavan.chat.App;
import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.databinding.PermissionRequirementBinding;
import com.lorvavan.chat.module.permission.PermissionDialog;
import com.lorvavan.chat.module.permission.PermissionItem;
import com.mumu.videochat.india.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class PermissionUtils {

    /**
     * 判断权限是否授予
     */
    public static boolean isPermissionGranted(Context context, String permission) {
        // Any exception thrown by the check, for example from an unexpected permission string, is
        // reported as not granted rather than passed to the caller.
        try {
            int checkSelfPermission = ContextCompat.checkSelfPermission(context,
                    permission);
            return checkSelfPermission == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns true only when camera, both location permissions, microphone and both storage
     * permissions are granted; a single missing one leaves the list non-empty and yields false.
     */
    public static boolean areAllPermissionsGranted(Activity context) {
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.CAMERA);
        permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissionList.add(Manifest.permission.RECORD_AUDIO);
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);

        // An explicit iterator is used so granted entries can be removed while looping; removing
        // through the list inside a for-each would throw ConcurrentModificationException.
        for (Iterator<String> iterator = permissionList.iterator(); iterator.hasNext(); ) {
            String permission = iterator.next();
            if (isPermissionGranted(context, permission)) {
                iterator.remove();
            }
        }
        return permissionList.isEmpty();
    }

    /**
     * The dialog is tagged with its class name; any failure of show, such as the fragment manager
     * refusing the transaction, is swallowed so the caller is never interrupted.
     */
    public static void showPermissionTipDialog(AppCompatActivity context) {
        PermissionDialog dialog = PermissionDialog.newInstance();
        try {
            dialog.show(context.getSupportFragmentManager(), PermissionDialog.class.getName());
        } catch (Exception ignored) {

        }
    }

    /**
     * Returns true when the caller may go ahead without this helper, and false when the
     * requirement dialog has been shown instead. It also returns true after setting the flag or
     * opening settings through the visible PermissionDialog.
     */
    public static boolean requestPermissions(@NonNull AppCompatActivity context,
                                             @NonNull String[] permissions, @Nullable PermissionListener callback) {
        List<String> filterPermissions = new ArrayList<>();

        // Only permissions for which the system would not show a rationale are kept; those are the
        // ones this helper handles itself.
        for (String permission : permissions) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(context, permission)) {
                filterPermissions.add(permission);
            }
        }

        // Nothing left to handle, so the caller can continue with its own request flow.
        if (filterPermissions.isEmpty()) {
            return true;
        }

        // Only the first visible fragment is checked, so this branch runs only when that fragment
        // is a PermissionDialog.
        if (getVisibleTipFragment(context) != null
                && getVisibleTipFragment(context) instanceof PermissionDialog) {
            // On the first pass the flag is only recorded; from then on every pass opens the
            // settings screen and notifies onSettings.
            if (!ConfigManager.getInstance().getBoolean("has_click_do_not_show_again")) {
                ConfigManager.getInstance().putBoolean("has_click_do_not_show_again", true);

                return true;
            } else {
                PermissionUtils.openAppSettings(context);

                if (callback != null) {
                    callback.onSettings();
                }
                return true;
            }
        }

        // Several permissions collapse into the one item chosen by getRequirementForPermissions.
        // If none are recognised the item is null, no dialog appears, and false is still returned.
        PermissionItem item = getRequirementForPermissions(filterPermissions);

        showRequirementDialog(context, item, callback);

        return false;
    }

    /**
     * Walks the fragments in the manager's list order and returns the first non-null visible one,
     * whatever its type; returns null when none is visible.
     */
    private static Fragment getVisibleTipFragment(AppCompatActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        List<Fragment> fragments = manager.getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Each recognised permission overwrites the previous item, so the last one wins: for CAMERA
     * then RECORD_AUDIO the record item is returned. Storage and SMS items request their whole
     * group. Unlisted permissions, including location, are ignored.
     */
    private static PermissionItem getRequirementForPermissions(List<String> permissions) {
        PermissionItem item = null;

        for (String permission : permissions) {
            switch (permission) {
                case Manifest.permission.CAMERA:
                    item = new PermissionItem(R.string.camera_permission_request_des,
                            R.drawable.request_permission_camera, new String[]{Manifest.permission.CAMERA}
                    );
                    break;
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    item = new PermissionItem(R.string.storage_permission_request_des,
                            R.drawable.request_permission_storage,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE}
                    );
                    break;
                case Manifest.permission.RECORD_AUDIO:
                    item = new PermissionItem(R.string.record_permission_request_des,
                            R.drawable.request_permission_record, new String[]{Manifest.permission.RECORD_AUDIO}
                    );
                    break;
                case Manifest.permission.SEND_SMS:
                case Manifest.permission.READ_SMS:
                case Manifest.permission.RECEIVE_SMS:
                    item = new PermissionItem(R.string.sms_permission_request_des,
                            R.drawable.request_permission_phone,
                            new String[]{Manifest.permission.SEND_SMS,
                                    Manifest.permission.READ_SMS,
                                    Manifest.permission.RECEIVE_SMS}
                    );
                    break;
            }
        }
        return item;
    }

    /**
     * Does nothing for a null item. Otherwise it binds the item into a dialog whose two buttons
     * end in onCancel or in onSettings followed by opening settings.
     */
    private static void showRequirementDialog(@NonNull Activity context, PermissionItem item,
                                              @Nullable PermissionListener callback) {
        if (item == null) {
            return;
        }
        // The settings button reads the activity through this reference and just dismisses the
        // dialog if the activity has been collected.
        WeakReference<Activity> weakReference = new WeakReference<>(context);

        PermissionRequirementBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_permission_requirement, null, false);

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(itemBinding.getRoot())
                .create();
        if (dialog.getWindow() != null) {
            // A fully transparent window background lets the inflated layout supply its own shape.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        // The dialog can be closed only through its two buttons; the back key and outside touches
        // are disabled.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        itemBinding.setItem(item);

        itemBinding.setHandler(view -> {
            switch (view.getId()) {
                case R.id.btn_cancel:
                    if (callback != null) {
                        callback.onCancel();
                    }
                    dialog.dismiss();
                    break;
                case R.id.btn_setting:
                    Activity activity = weakReference.get();
                    if (activity == null) {
                        dialog.dismiss();
                        return;
                    }
                    if (callback != null) {
                        callback.onSettings();
                    }
                    openAppSettings(activity);
                    dialog.dismiss();
                    break;
            }
        });
        // Showing fails with BadTokenException when the activity's window is already gone;
        // returning here skips the window sizing.
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException ignored) {
            return;
        }

        // The size is set after show so the window attributes apply to the shown window. Full
        // width minus 30dp of decor padding on each side leaves side margins, with height wrapping
        // the content.
        try {
            Window window = dialog.getWindow();
            window.getDecorView().setPadding(NetworkUtils.dpToPx(30), 0,
                    NetworkUtils.dpToPx(30), 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        } catch (Exception ignored) {
            // ignored
        }
    }

    /**
     * Despite the name, this collects the permissions whose result is not PERMISSION_GRANTED. For
     * {CAMERA, RECORD_AUDIO} with results {GRANTED, DENIED} it returns {RECORD_AUDIO}.
     * grantResults must be at least as long as permissions.
     */
    public static String[] getGrantedPermissions(String[] permissions, int[] grantResults) {
        List<String> grantedList = new ArrayList<>();
        int counter = 0;
        for (String permission : permissions) {
            if (grantResults[counter] != PackageManager.PERMISSION_GRANTED) {
                grantedList.add(permission);
            }
            counter++;
        }
        return grantedList.toArray(new String[grantedList.size()]);
    }

    /**
     * Opens the system details page for this app's package in a new task; a missing settings
     * activity is ignored.
     */
    private static void openAppSettings(Activity activity) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");

        Uri uri = Uri.fromParts("package", App.getInstance().getPackageName(), null);
        intent.setData(uri);
        try {
            activity.startActivity(intent);
        } catch (Exception ignored) {

        }
    }

    /**
     * Builds a JSON string with CAMERA, LOCATION, RECORD and STORAGE booleans. LOCATION and
     * STORAGE are true only when both of their paired permissions are granted.
     */
    public static String getPermissionStatusJson(Context context) {
        JSONObject jsonObject = new JSONObject();
        boolean locationPermission = PermissionUtils.isPermissionGranted(context,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                && PermissionUtils.isPermissionGranted(context,
                Manifest.permission.ACCESS_FINE_LOCATION);
        boolean recordPermission = PermissionUtils.isPermissionGranted(context,
                Manifest.permission.RECORD_AUDIO);
        boolean storagePermission = PermissionUtils.isPermissionGranted(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && PermissionUtils.isPermissionGranted(context,
                Manifest.permission.READ_EXTERNAL_STORAGE);

        boolean cameraPermission = PermissionUtils.isPermissionGranted(context,
                Manifest.permission.CAMERA);

        try {
            jsonObject.put("CAMERA", cameraPermission);
            jsonObject.put("LOCATION", locationPermission);
            jsonObject.put("RECORD", recordPermission);
            jsonObject.put("STORAGE", storagePermission);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * onCancel fires from the requirement dialog's cancel button. onSettings fires just before the
     * settings screen is opened, from either the requirement dialog or the visible
     * PermissionDialog path.
     */
    public interface PermissionListener {
        void onCancel();

        void onSettings();
    }

}
