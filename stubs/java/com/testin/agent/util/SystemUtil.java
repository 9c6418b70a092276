// Stand-in for the Testin crash SDK's SystemUtil (com.testin.agent.util): never on Wi-Fi, the report time (not
// kept) and a throwable's stack as text.
package com.testin.agent.util;

import android.util.Log;

public class SystemUtil {

    public static boolean isWifi() {
        return false;
    }

    public static void setTimestamp(Long time) {
    }

    public static String getStackTrace(Throwable t) {
        return Log.getStackTraceString(t);
    }
}
