// Stand-in for the Testin crash SDK's CrashUtil (com.testin.agent.util): the text of a crash or exception report,
// and keeping a record on file (ExceptionCache) when it could not be sent.
package com.testin.agent.util;

import android.content.Context;

import com.testin.agent.storage.CrashRecord;
import com.testin.agent.storage.ExceptionCache;

import org.json.JSONException;
import org.json.JSONObject;

public class CrashUtil {

    public static String buildCrashInfo(CrashRecord record) {
        return info(record, "crash");
    }

    public static String buildExceptionInfo(CrashRecord record) {
        return info(record, "exception");
    }

    public static void saveRecord(Context context, CrashRecord record) {
        try {
            new ExceptionCache(context).save(record);
            Logger.info("Record kept on file.");
        } catch (JSONException e) {
            Logger.warn("Record not kept: " + e);
        }
    }

    private static String info(CrashRecord record, String kind) {
        try {
            return new JSONObject().put("kind", kind).put("reason", record.getReason())
                    .put("stack", record.getCrash()).put("time", record.getTime()).toString();
        } catch (JSONException e) {
            return "";
        }
    }
}
