// Stand-in for the Testin crash SDK's CrashReportThread (com.testin.agent.crash): would report one crash for
// CrashHandler2.submitCrash, which waits for its handler's "reported" flag. There is no report server, so it
// sends nothing and only sets the flag.
package com.testin.agent.crash;

public class CrashReportThread extends Thread {
    private final CrashHandler2 handler;

    public CrashReportThread(CrashHandler2 handler, int type, String reason, String crash) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.reported = true;
    }
}
