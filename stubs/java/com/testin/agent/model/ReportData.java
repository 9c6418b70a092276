// Stand-in for the Testin crash SDK's ReportData (com.testin.agent.model): one report (type and content) as sent.
package com.testin.agent.model;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportData {
    private String type = "";
    private String content = "";

    public void setType(String type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public JSONObject toJson() {
        JSONObject o = new JSONObject();
        try {
            o.put("type", type);
            o.put("content", content);
        } catch (JSONException e) {
            // keys are never null
        }
        return o;
    }

    public static ReportData fromJson(JSONObject o) {
        ReportData r = new ReportData();
        r.type = o.optString("type");
        r.content = o.optString("content");
        return r;
    }
}
