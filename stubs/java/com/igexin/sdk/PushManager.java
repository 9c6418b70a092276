// Stand-in for the Getui push SDK's PushManager (com.igexin.sdk): not served by any registry. There is no push
// server here, so nothing is ever delivered; it only keeps the service classes the app hands over.
package com.igexin.sdk;

import android.content.Context;
import android.util.Log;

public class PushManager {
    private static final PushManager instance = new PushManager();
    private Class<?> pushService;
    private Class<?> intentService;

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context, Class<?> userServiceClass) {
        pushService = userServiceClass;
        Log.i("PushManager", "push not available; service " + userServiceClass.getName() + " kept");
    }

    public void registerPushIntentService(Context context, Class<?> userIntentServiceClass) {
        intentService = userIntentServiceClass;
    }
}
