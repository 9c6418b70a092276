// Stand-in for the Testin crash SDK's CrashRecord (com.testin.agent.storage): one crash (type 10) or caught
// exception (type 11) with its reason, stack and time, as kept on file.
package com.testin.agent.storage;

import org.json.JSONException;
import org.json.JSONObject;

public class CrashRecord {
    public static final int CRASH = 10;
    public static final int EXCEPTION = 11;

    private final int type;
    final String reason;
    final String crash;
    final long time;

    public CrashRecord(int type, String reason, String crash) {
        this(type, reason, crash, System.currentTimeMillis());
    }

    CrashRecord(int type, String reason, String crash, long time) {
        this.type = type;
        this.reason = reason == null ? "" : reason;
        this.crash = crash == null ? "" : crash;
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public String getReason() {
        return reason;
    }

    public String getCrash() {
        return crash;
    }

    public long getTime() {
        return time;
    }

    JSONObject toJson() throws JSONException {
        return new JSONObject().put("type", type).put("reason", reason).put("crash", crash).put("time", time);
    }

    static CrashRecord fromJson(JSONObject o) {
        return new CrashRecord(o.optInt("type", CRASH), o.optString("reason"), o.optString("crash"), o.optLong("time"));
    }
}
