// Stand-in for the MCH pay SDK (com.mchsdk.paysdk, not served by any registry): a short Toast.
package com.mchsdk.paysdk.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
