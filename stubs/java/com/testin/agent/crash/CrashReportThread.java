// Stand-in for the Testin crash SDK's CrashReportThread (com.testin.agent.crash): reports one crash for
// CrashHandler2.submitCrash, which waits for its handler's "reported" flag. The upload answers failure here
// (HttpSender), so the crash is kept on file; the flag is set however the report ends.
package com.testin.agent.crash;

import com.testin.agent.storage.CrashRecord;
import com.testin.agent.util.CrashUtil;

public class CrashReportThread extends Thread {
    private final CrashHandler2 handler;
    private final CrashRecord record;

    public CrashReportThread(CrashHandler2 handler, int type, String reason, String crash) {
        this.handler = handler;
        // an uncaught crash is a "submit" record (type 10) unless the caller names one of the two types
        this.record = new CrashRecord(type == CrashRecord.EXCEPTION ? type : CrashRecord.CRASH, reason, crash);
    }

    @Override
    public void run() {
        try {
            CrashUtil.saveRecord(handler.context, record);
        } catch (Exception e) {
            CrashHandler2.reportException(e);
        } finally {
            handler.reported = true;
        }
    }
}
