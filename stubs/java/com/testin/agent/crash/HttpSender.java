// Stand-in for the Testin crash SDK's HttpSender (com.testin.agent.crash). There is no report server here, so
// every post answers failure (no reply) and the callers keep their records on file.
package com.testin.agent.crash;

import com.testin.agent.util.Logger;

public class HttpSender {

    public static String post(String url, String body, String action, int timeout) {
        Logger.warn("No report server: " + action + " to " + url + " not sent");
        return null;
    }
}
