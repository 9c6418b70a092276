// Stand-in for the app's Getui push service (com.getui.demo.DemoPushService, a subclass of the push SDK's
// service): a plain Android service, handed to PushManager.initialize; nothing starts it here.
package com.getui.demo;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DemoPushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
