/*
 * Reports the display width in pixels through one shared instance, reading the system resources'
 * display metrics again on each call.
 */
package com.utilities;

import android.content.res.Resources;

/**
 * Screen size in pixels.
 */
public class DeviceScreenUtil {

    private static final DeviceScreenUtil instance = new DeviceScreenUtil();

    public static DeviceScreenUtil getInstance() {
        return instance;
    }

    public int getWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
