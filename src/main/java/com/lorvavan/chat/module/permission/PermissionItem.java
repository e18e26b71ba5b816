/*
 * Describes one row of the permission list: a title, an icon, the Android permissions it covers
 * and a cached granted flag. The flag is computed at construction, and callers refresh it through
 * hasPermissions.
 */
package com.lorvavan.chat.module.permission;

import android.content.Context;

import com.lorvavan.chat.App;
import com.lorvavan.chat.utility.PermissionUtils;
import com.mumu.videochat.india.R;

public class PermissionItem {
    public int titleRes;
    public int iconRes;
    public final int grantedIcon = R.drawable.request_permission_granted;
    /**
     * Colours are resolved from the application's resources on every construction, so
     * App.getInstance() must already be set when an item is built.
     */
    public final int grantedColor = App.getInstance().getResources().getColor(R.color.permission_granted);
    public final int requestColor = App.getInstance().getResources().getColor(R.color.permission_request);
    public String[] permissions;
    /**
     * Cached at construction; PermissionDialog.onResume overwrites it after a live check.
     */
    public boolean granted;

    public PermissionItem(int titleRes, int iconRes, String[] permissions) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.permissions = permissions;
        this.granted = hasPermissions(App.getInstance());
    }

    /**
     * Returns true only if every listed permission is granted. An exception from a check counts as
     * not granted, and an empty array gives true.
     */
    public final boolean hasPermissions(Context context) {
        for (String p : permissions) {
            boolean isGranted;
            try {
                isGranted = PermissionUtils.isPermissionGranted(context, p);
            } catch (Exception e) {
                return false;
            }
            if (!isGranted) {
                return false;
            }
        }
        return true;
    }

}
