// Stand-in for the Testin crash SDK's DeviceUtil (com.testin.agent.util): the report timeout.
package com.testin.agent.util;

import android.content.Context;

public class DeviceUtil {

    public static int getTimeout(Context context) {
        return 30000;
    }
}
