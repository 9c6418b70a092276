// Stand-in for the MCH pay SDK (com.mchsdk.paysdk, not served by any registry): its customer-service
// contact. No QQ chat is opened here; the request is logged and kept in contactRequests.
package com.mchsdk.paysdk.bean;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class MCHServiceModel {
    private static final MCHServiceModel INSTANCE = new MCHServiceModel();
    /** The QQ numbers asked for, oldest first. */
    public final List<String> contactRequests = new ArrayList<>();

    public static MCHServiceModel getInstance() {
        return INSTANCE;
    }

    public void contactService(Activity activity, String qq) {
        contactRequests.add(qq);
        Log.i("MCHServiceModel", "contact customer service QQ " + qq + " (not opened: no QQ here)");
    }
}
