// Stand-in for the Getui push SDK's PushManager (com.igexin.sdk): not served by any registry. There is no push
// server here, so nothing is ever delivered; the service classes the app hands over are only logged.
package com.igexin.sdk;

import android.content.Context;
import android.util.Log;

public class PushManager {
    private static final PushManager instance = new PushManager();

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context, Class<?> userServiceClass) {
        Log.i("PushManager", "push not available; service " + userServiceClass.getName() + " not started");
    }

    public void registerPushIntentService(Context context, Class<?> userIntentServiceClass) {
    }
}
