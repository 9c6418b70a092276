// Stand-in for the Testin crash SDK's HttpSender (com.testin.agent.crash). There is no report server here, so
// every post answers failure (no reply).
package com.testin.agent.crash;

public class HttpSender {

    public static String post(String url, String body, String action, int timeout) {
        return null;
    }
}
