/*
 * Device and app identifiers, each read as a string from one platform source. Most getters turn a
 * null into "" through orEmpty. Reads that depend on a permission or a system service catch
 * RuntimeException, which covers both a SecurityException and a null service.
 */
package com.obvavo.sdk.mix.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.security.MessageDigest;

import shared.library.utils.common.AppInfoUtils;

/**
 * The device facts the statistics SDK reports. Each is "" where the device or its permissions
 * don't give it.
 */
@SuppressLint({"HardwareIds", "MissingPermission"})
public final class DeviceInfoUtils {

    private DeviceInfoUtils() {
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    /** The IMEI, readable only with READ_PHONE_STATE before Android 10. */
    public static String getDeviceId(Context context) {
        // Without READ_PHONE_STATE the read throws SecurityException, and a null TelephonyManager
        // throws NullPointerException; both are RuntimeExceptions and give "".
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return orEmpty(tm.getDeviceId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String getAndroidId(Context context) {
        return orEmpty(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    /** The OAID needs a vendor SDK, which the app does not have. */
    public static String getOaid(Context context) {
        return "";
    }

    public static String getSerialNumber(Context context) {
        try {
            // From Android 8 (O) the serial comes from Build.getSerial, which checks the
            // phone-state permission; before that it comes from the Build.SERIAL field.
            return orEmpty(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Build.getSerial() : Build.SERIAL);
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The SIM's operator as MCC+MNC. */
    public static String getSimOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Here the service is checked for null instead of catching; e.g. MCC 310 with MNC 260
        // comes back as "310260".
        return tm == null ? "" : orEmpty(tm.getSimOperator());
    }

    public static String getManufacturer(Context context) {
        return orEmpty(Build.MANUFACTURER);
    }

    public static String getMacAddress(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // A null WifiManager or null connection info ends in the catch and gives "".
            return orEmpty(wifi.getConnectionInfo().getMacAddress());
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String getDeviceModel(Context context) {
        return orEmpty(Build.MODEL);
    }

    public static String getAppVersionName(Context context) {
        return AppInfoUtils.getVersionName();
    }

    /** Width x height in pixels. */
    public static String getScreenResolution(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // e.g. a display 1080 pixels wide and 2340 high gives "1080x2340".
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    public static String getCpuAbi(Context context) {
        // SUPPORTED_ABIS lists the device's ABIs in order of preference, so the first entry is the
        // preferred one; an empty array gives "".
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }

    /** The SHA-1 of the app's signing certificate, in hex. */
    public static String getAppKeyHash(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            StringBuilder hex = new StringBuilder();
            // Only the first signing certificate is hashed.
            for (byte b : MessageDigest.getInstance("SHA-1").digest(signatures[0].toByteArray())) {
                // %02x prints each byte unsigned in two digits (byte -1 gives "ff"), so the
                // 20-byte SHA-1 becomes 40 hex characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // A package that is not found, a missing SHA-1 algorithm or any other failure gives
            // "".
            return "";
        }
    }
}
