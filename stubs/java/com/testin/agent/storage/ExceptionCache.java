// Stand-in for the Testin crash SDK's ExceptionCache (com.testin.agent.storage): the crashes (type 10) and caught
// exceptions (type 11) kept on file until an upload succeeds. Uploaded records leave the file; failed ones stay,
// with their count of failed tries.
package com.testin.agent.storage;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ExceptionCache {
    private final JsonStore store;

    public ExceptionCache(Context context) {
        store = new JsonStore(context, "crashes.json");
    }

    /** Keeps one more record on file. */
    public void save(CrashRecord record) throws JSONException {
        synchronized (JsonStore.LOCK) {
            JSONArray arr = store.read();
            arr.put(record.toJson().put("failed", 0));
            store.write(arr);
        }
    }

    public List<CrashRecord> getExceptions() {
        return list(true);
    }

    public List<CrashRecord> getCrashes() {
        return list(false);
    }

    public void markExceptionsUploaded() {
        mark(true, true);
    }

    public void markExceptionsFailed() {
        mark(true, false);
    }

    public void markCrashesUploaded() {
        mark(false, true);
    }

    public void markCrashesFailed() {
        mark(false, false);
    }

    private static boolean isException(JSONObject o) {
        return o.optInt("type") == CrashRecord.EXCEPTION;
    }

    private List<CrashRecord> list(boolean exceptions) {
        List<CrashRecord> out = new ArrayList<CrashRecord>();
        JSONArray arr = store.read();
        for (int i = 0; i < arr.length(); i++) {
            JSONObject o = arr.optJSONObject(i);
            if (o != null && isException(o) == exceptions) {
                out.add(CrashRecord.fromJson(o));
            }
        }
        return out;
    }

    private void mark(boolean exceptions, boolean uploaded) {
        synchronized (JsonStore.LOCK) {
            JSONArray arr = store.read();
            JSONArray kept = new JSONArray();
            for (int i = 0; i < arr.length(); i++) {
                JSONObject o = arr.optJSONObject(i);
                if (o == null) continue;
                if (isException(o) == exceptions) {
                    if (uploaded) continue;
                    try {
                        o.put("failed", o.optInt("failed") + 1);
                    } catch (JSONException e) {
                        // key is never null
                    }
                }
                kept.put(o);
            }
            store.write(kept);
        }
    }
}
