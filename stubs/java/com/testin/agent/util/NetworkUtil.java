// Stand-in for the Testin crash SDK's NetworkUtil (com.testin.agent.util): there is no report server, so the
// agent's network is never available and its addresses are only paths.
package com.testin.agent.util;

import android.content.Context;

public class NetworkUtil {

    public static String getUrl(String path) {
        return path;
    }

    public static boolean isAvailable(Context context) {
        return false;
    }
}
