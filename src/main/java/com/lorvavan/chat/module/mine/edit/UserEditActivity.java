/*
 * Hosts the profile editor and picks the fragment from the user's role: UserEditFragment for
 * anchors, UserProfileEditFragment for everyone else. Both receive the saved state bundle. Saved
 * state and permission results are forwarded to whichever fragment is current. Back presses on
 * UserEditFragment go through its checkProfileAndLeave instead of closing right away. A user-info
 * change reruns initData, which shows a new fragment that matches the user's current role.
 */
package com.lorvavan.chat.module.mine.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorvavan.chat.module.mine.BaseFragmentActivity;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.PermissionUtils;

public class UserEditActivity extends BaseFragmentActivity {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, UserEditActivity.class);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    public final void initData() {
        if (InfoCacheManager.isCurrentUserAnchor()) {
            showFragment(UserEditFragment.newInstance(savedBundle));
        } else {
            showFragment(UserProfileEditFragment.newInstance(savedBundle));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (currentFragment != null) {
            currentFragment.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (currentFragment != null) {
            currentFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

        // After the fragment handles the result, the permissions that getGrantedPermissions
        // derives from this result are passed to PermissionUtils.requestPermissions with a null
        // third argument.
        PermissionUtils.requestPermissions(this, PermissionUtils.getGrantedPermissions(permissions, grantResults), null);
    }

    @Override
    public void onBackPressed() {
        if (currentFragment instanceof UserEditFragment) {
            ((UserEditFragment) currentFragment).checkProfileAndLeave();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onUserInfoChanged(VCProto.UserInfo userInfo) {
        initData();
    }
}
