// Stand-in for the Testin crash SDK's ExceptionCache (com.testin.agent.storage): the crashes and caught exceptions
// kept until an upload succeeds. Nothing is kept here (there is no report server), so it is always empty.
package com.testin.agent.storage;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class ExceptionCache {

    public ExceptionCache(Context context) {
    }

    public List<CrashRecord> getExceptions() {
        return Collections.emptyList();
    }

    public List<CrashRecord> getCrashes() {
        return Collections.emptyList();
    }

    public void markExceptionsUploaded() {
    }

    public void markExceptionsFailed() {
    }

    public void markCrashesUploaded() {
    }

    public void markCrashesFailed() {
    }
}
