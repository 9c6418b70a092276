// Stand-in for the app's Getui message receiver (com.getui.demo.DemoIntentService, a subclass of the push SDK's
// intent service): a plain Android service, handed to PushManager.registerPushIntentService; no push arrives.
package com.getui.demo;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DemoIntentService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
