// Stand-in for the Testin crash SDK's AsyncCrashReportThread (com.testin.agent.crash): would report one caught
// exception in the background for CrashHandler2.submitCrashAsync; there is no report server, so it sends nothing.
package com.testin.agent.crash;

public class AsyncCrashReportThread extends Thread {

    public AsyncCrashReportThread(CrashHandler2 handler, int type, String reason, String crash) {
    }
}
