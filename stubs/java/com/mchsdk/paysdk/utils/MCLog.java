// Stand-in for the MCH pay SDK (com.mchsdk.paysdk, not served by any registry): its logger, on
// android.util.Log.
package com.mchsdk.paysdk.utils;

import android.util.Log;

public class MCLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
