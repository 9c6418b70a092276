// Stand-in for the Testin crash SDK's ReportData (com.testin.agent.model): one report (type and content) as sent.
package com.testin.agent.model;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportData {
    private final JSONObject json = new JSONObject();

    public void setType(String type) {
        put("type", type);
    }

    public void setContent(String content) {
        put("content", content);
    }

    public JSONObject toJson() {
        return json;
    }

    private void put(String key, String value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
