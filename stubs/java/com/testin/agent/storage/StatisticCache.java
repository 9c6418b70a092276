// Stand-in for the Testin crash SDK's StatisticCache (com.testin.agent.storage): start statistics waiting on file
// for upload. Uploaded entries leave the file; failed ones stay, with their count of failed tries. An index of -1
// means the latest entry.
package com.testin.agent.storage;

import android.content.Context;

import com.testin.agent.model.ReportData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class StatisticCache {
    private final JsonStore store;

    public StatisticCache(Context context) {
        store = new JsonStore(context, "statistics.json");
    }

    public List<ReportData> getAll() {
        List<ReportData> out = new ArrayList<ReportData>();
        JSONArray arr = store.read();
        for (int i = 0; i < arr.length(); i++) {
            JSONObject o = arr.optJSONObject(i);
            if (o != null) out.add(ReportData.fromJson(o));
        }
        return out;
    }

    public ReportData getLatest() {
        JSONArray arr = store.read();
        JSONObject o = arr.length() == 0 ? null : arr.optJSONObject(arr.length() - 1);
        return o == null ? null : ReportData.fromJson(o);
    }

    public void markAllUploaded() {
        synchronized (JsonStore.LOCK) {
            store.write(new JSONArray());
        }
    }

    public void markAllFailed() {
        synchronized (JsonStore.LOCK) {
            JSONArray arr = store.read();
            for (int i = 0; i < arr.length(); i++) failed(arr.optJSONObject(i));
            store.write(arr);
        }
    }

    public void markUploaded(int index) {
        synchronized (JsonStore.LOCK) {
            JSONArray arr = store.read();
            int at = index < 0 ? arr.length() + index : index;
            if (at < 0 || at >= arr.length()) return;
            JSONArray kept = new JSONArray();
            for (int i = 0; i < arr.length(); i++) {
                if (i != at) kept.put(arr.opt(i));
            }
            store.write(kept);
        }
    }

    public void markFailed(int index) {
        synchronized (JsonStore.LOCK) {
            JSONArray arr = store.read();
            int at = index < 0 ? arr.length() + index : index;
            if (at < 0 || at >= arr.length()) return;
            failed(arr.optJSONObject(at));
            store.write(arr);
        }
    }

    private static void failed(JSONObject o) {
        if (o == null) return;
        try {
            o.put("failed", o.optInt("failed") + 1);
        } catch (JSONException e) {
            // key is never null
        }
    }
}
