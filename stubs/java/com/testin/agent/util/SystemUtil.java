// Stand-in for the Testin crash SDK's SystemUtil (com.testin.agent.util): Wi-Fi check on the agent's context,
// the time of the latest report (null means now) and a throwable's stack as text.
package com.testin.agent.util;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.testin.agent.crash.AgentConfig;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SystemUtil {
    private static long timestamp;

    public static boolean isWifi() {
        NetworkInfo info = NetworkUtil.active(AgentConfig.context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static void setTimestamp(Long time) {
        timestamp = time == null ? System.currentTimeMillis() : time;
    }

    public static String getStackTrace(Throwable t) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        t.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }
}
