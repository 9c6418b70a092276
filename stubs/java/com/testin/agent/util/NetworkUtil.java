// Stand-in for the Testin crash SDK's NetworkUtil (com.testin.agent.util): whether a network is up (the real
// ConnectivityManager answer), and report addresses (there is no report server: HttpSender sends nothing).
package com.testin.agent.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
    private static final String HOST = "https://testin.invalid";

    public static String getUrl(String path) {
        return HOST + path;
    }

    public static boolean isAvailable(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.isConnected();
    }

    static NetworkInfo active(Context context) {
        if (context == null) return null;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (Exception e) {
            return null;
        }
    }
}
