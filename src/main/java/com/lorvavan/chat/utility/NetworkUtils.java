package com.lorvavan.chat.utility;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;

import com.lorvavan.chat.App;
import com.mumu.videochat.india.BuildConfig;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/**
 * Device, network, screen and unit helpers.
 */
public final class NetworkUtils {

    private static DisplayMetrics metrics() {
        return App.getInstance().getResources().getDisplayMetrics();
    }

    public static int dpToPx(float dp) {
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int spToPx(Context context, float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static float pxToSp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    /**
     * True when the app's language is written right to left.
     */
    public static boolean isRtl() {
        return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected() {
        ConnectivityManager manager = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static String formatDateTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * The SIM's country, else the network's, else the locale's; upper case.
     */
    public static String getCountryCode() {
        String country = null;
        TelephonyManager telephony = (TelephonyManager) App.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony != null) {
            country = telephony.getSimCountryIso();
            if (TextUtils.isEmpty(country)) {
                country = telephony.getNetworkCountryIso();
            }
        }
        if (TextUtils.isEmpty(country)) {
            country = Locale.getDefault().getCountry();
        }
        return country == null ? "" : country.toUpperCase(Locale.US);
    }

    /**
     * The country of the device's locale.
     */
    public static String getDeviceCountry() {
        return Locale.getDefault().getCountry();
    }

    /**
     * The country of the network the device is on, else the locale's.
     */
    public static String getLocationCountry() {
        TelephonyManager telephony = (TelephonyManager) App.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        String country = telephony != null ? telephony.getNetworkCountryIso() : null;
        if (TextUtils.isEmpty(country)) {
            country = Locale.getDefault().getCountry();
        }
        return country.toUpperCase(Locale.US);
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceId(Context context) {
        String androidId = getAndroidId(context);
        return androidId == null ? "" : androidId;
    }

    /**
     * The advertising id needs Google Play services, which this build has not; it is empty.
     */
    public static String getGoogleAdid(Context context) {
        return "";
    }

    /**
     * Screen size and density, for the debug details.
     */
    public static String getUserDimen(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels + "x" + dm.heightPixels + " " + dm.densityDpi + "dpi";
    }

    /**
     * The first IPv4 address of a network interface that is up and not loopback.
     */
    public static String getIpAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean isDebug() {
        return BuildConfig.DEBUG;
    }

    /**
     * The push topic every install of this app subscribes to.
     */
    public static String getTopic() {
        return "/topics/" + BuildConfig.APPLICATION_ID;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    /**
     * The work report is the anchor's report.
     */
    public static String getWorkReportId() {
        return "anchor";
    }

    /**
     * The month the work report covers: the current one, as yyyy-MM.
     */
    public static String getWorkReportKey(Context context) {
        return new SimpleDateFormat("yyyy-MM", Locale.US).format(new Date());
    }

    /**
     * Moves the rating hand across the stars: one star width (40dp) for every 45 steps of the
     * guide animation, up to the fifth star.
     */
    public static float getShakeOffset(int value) {
        return dpToPx(40) * Math.min(value, 180) / 45f;
    }
}
