// Stand-in for blankj utilcode 1.x (com.blankj.utilcode.util), whose Context-taking API no registry
// serves: keeps the application context for ToastUtils.
package com.blankj.utilcode.util;

import android.content.Context;

public class Utils {
    static Context context;

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }
}
