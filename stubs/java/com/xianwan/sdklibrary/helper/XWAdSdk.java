// Stand-in for the Xianwan ad-wall SDK's XWAdSdk (com.xianwan.sdklibrary): not served by any registry.
// There is no ad wall here; init only keeps the context so the wall can tell it was set up.
package com.xianwan.sdklibrary.helper;

import android.content.Context;
import android.util.Log;

public class XWAdSdk {
    static Context context;

    public static void init(Context ctx, String appid, String appsecret) {
        context = ctx.getApplicationContext();
        Log.i("XWAdSdk", "ad wall stand-in initialised for app " + appid);
    }
}
