package com.bravenia.adplatform.utils;

import android.util.Log;

/**
 * Logs of the ad module, all under one tag.
 */
public class AdLog {

    private static final String TAG = "ad_log";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
