package com.lorvavan.chat.module.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.protobuf.nano.MessageNano;
import com.lorvavan.chat.App;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.NetworkUtils;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Builds the request message of an action from its params, and the device, client and user
 * blocks that most requests carry.
 */
public abstract class absRequestBuilder<P> {

    public abstract MessageNano buildRequest(String requestCode, P params);

    protected VCProto.DeviceInfo buildDeviceInfo() {
        VCProto.DeviceInfo deviceInfo = new VCProto.DeviceInfo();
        deviceInfo.deviceId = nonNull(NetworkUtils.getDeviceId(App.getInstance()));
        deviceInfo.model = nonNull(Build.MODEL);
        deviceInfo.osVersion = nonNull(Build.VERSION.RELEASE);
        deviceInfo.language = Locale.getDefault().getLanguage();
        deviceInfo.country = nonNull(NetworkUtils.getDeviceCountry());
        deviceInfo.timeZone = TimeZone.getDefault().getID();
        return deviceInfo;
    }

    protected VCProto.ClientInfo buildClientInfo() {
        Context context = App.getInstance();
        VCProto.ClientInfo clientInfo = new VCProto.ClientInfo();
        clientInfo.packageName = context.getPackageName();
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            clientInfo.versionName = nonNull(packageInfo.versionName);
            clientInfo.versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // the app's own package is always installed
        }
        return clientInfo;
    }

    /**
     * The signed-in user (jid, role and token) as the last login stored it.
     */
    protected VCProto.UserInfo buildUserInfo() {
        return InfoCacheManager.getInstance().getUserInfo();
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
