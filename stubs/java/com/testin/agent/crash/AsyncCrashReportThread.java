// Stand-in for the Testin crash SDK's AsyncCrashReportThread (com.testin.agent.crash): reports one caught
// exception in the background for CrashHandler2.submitCrashAsync; nobody waits for it. The upload answers failure
// here, so the record is kept on file for CacheUploader.
package com.testin.agent.crash;

import com.testin.agent.storage.CrashRecord;
import com.testin.agent.util.CrashUtil;

public class AsyncCrashReportThread extends Thread {
    private final CrashHandler2 handler;
    private final CrashRecord record;

    public AsyncCrashReportThread(CrashHandler2 handler, int type, String reason, String crash) {
        this.handler = handler;
        this.record = new CrashRecord(type == CrashRecord.CRASH ? type : CrashRecord.EXCEPTION, reason, crash);
    }

    @Override
    public void run() {
        try {
            CrashUtil.saveRecord(handler.context, record);
        } catch (Exception e) {
            CrashHandler2.reportException(e);
        }
    }
}
