/*
 * Holds process-wide static values: two media folder paths under the public DCIM directory, boxed
 * Integer codes and mutable int fields.
 */
package com.lorvavan.chat.storage;

import android.os.Environment;

import com.lorvavan.chat.App;
import com.mumu.videochat.india.R;

public final class StoragePaths {
    /**
     * Static fields run at class load, so App.getInstance() must be ready before StoragePaths is first
     * touched.
     */
    public static final String appName = App.getInstance().getString(R.string.app_name);
    /**
     * Built once at class load as the DCIM absolute path, "/", the app name and "/Conversation";
     * cameraDir differs only by ending in "/Camera".
     */
    public static final String conversationDir = (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/"
            + appName + "/Conversation");
    public static final String cameraDir = (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/"
            + appName + "/Camera");
    public static final Integer MEDIA_TYPE_IMAGE = 1;
    public static final Integer MEDIA_TYPE_VIDEO = 2;
    public static final Integer SOURCE_CAMERA = 1;
    public static final Integer SOURCE_GALLERY = 2;
    public static final Integer MODE_SINGLE = 1;
    public static final Integer STATE_NONE = 0;
    public static int selectedIndex = 0;
    public static boolean isEnabled = false;
    public static int STATE_IDLE = 1;
    public static int STATE_LOADING = 2;
    public static int STATE_DONE = 3;
    public static int TAB_FIRST = 1;
    public static int TAB_SECOND = 2;
    public static int TAB_THIRD = 3;
    public static int counter = 0;
    /**
     * currentTab copies TAB_FIRST's value 1 at class load; reassigning TAB_FIRST later does not
     * change it.
     */
    public static int currentTab = TAB_FIRST;

}
