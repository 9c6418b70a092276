// Stand-in for the Testin crash SDK's CrashUtil (com.testin.agent.util): the text of a crash or exception report,
// and keeping a record that could not be sent (nothing is kept here: there is no report server to send it to).
package com.testin.agent.util;

import android.content.Context;

import com.testin.agent.storage.CrashRecord;

public class CrashUtil {

    public static String buildCrashInfo(CrashRecord record) {
        return "";
    }

    public static String buildExceptionInfo(CrashRecord record) {
        return "";
    }

    public static void saveRecord(Context context, CrashRecord record) {
    }
}
