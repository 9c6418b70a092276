// Stand-in for the Testin crash SDK's Logger (com.testin.agent.util): the agent's log lines.
package com.testin.agent.util;

import android.util.Log;

public class Logger {
    private static final String TAG = "testin";

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }
}
