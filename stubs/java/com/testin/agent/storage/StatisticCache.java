// Stand-in for the Testin crash SDK's StatisticCache (com.testin.agent.storage): start statistics kept until an
// upload succeeds. Nothing is kept here (there is no report server), so it is always empty.
package com.testin.agent.storage;

import android.content.Context;

import com.testin.agent.model.ReportData;

import java.util.Collections;
import java.util.List;

public class StatisticCache {

    public StatisticCache(Context context) {
    }

    public ReportData getLatest() {
        return null;
    }

    public List<ReportData> getAll() {
        return Collections.emptyList();
    }

    public void markUploaded(int id) {
    }

    public void markFailed(int id) {
    }

    public void markAllUploaded() {
    }

    public void markAllFailed() {
    }
}
