/*
 * Sends info-level messages to the Android log under one fixed tag, qygad.
 */
package com.bralabex.demogame1;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "qygad";

    public static void qygad(String msg) {
        Log.i(TAG, msg);
    }
}
