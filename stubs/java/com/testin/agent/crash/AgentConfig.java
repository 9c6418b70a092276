// Stand-in for the Testin crash SDK's AgentConfig (com.testin.agent.crash): the agent's settings (reports on any
// network) and context.
package com.testin.agent.crash;

import android.content.Context;

public class AgentConfig {
    public static AgentConfig config = new AgentConfig();
    public static Context context;

    public boolean isReportOnlyWifi() {
        return false;
    }
}
