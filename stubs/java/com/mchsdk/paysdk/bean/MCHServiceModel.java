// Stand-in for the MCH pay SDK (com.mchsdk.paysdk, not served by any registry): its customer-service
// contact. No QQ chat is opened here; the request is logged.
package com.mchsdk.paysdk.bean;

import android.app.Activity;
import android.util.Log;

public class MCHServiceModel {
    private static final MCHServiceModel INSTANCE = new MCHServiceModel();

    public static MCHServiceModel getInstance() {
        return INSTANCE;
    }

    public void contactService(Activity activity, String qq) {
        Log.i("MCHServiceModel", "contact customer service QQ " + qq + " (not opened: no QQ here)");
    }
}
