package com.utilities;

import android.os.Build;

/**
 * Identifies the device in login requests.
 */
public class DeviceUtil {

    public static String getUniqueDeviceId() {
        // The fingerprint enters only as its int hash, so two different fingerprints can give the
        // same id.
        return Build.MANUFACTURER + "-" + Build.MODEL + "-" + Build.FINGERPRINT.hashCode();
    }
}
