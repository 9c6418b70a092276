// Stand-in for the vendor kit com.mc.developmentkit (not served by any registry): a short Toast on the
// application context (xUtils' x.app()).
package com.mc.developmentkit.utils;

import android.widget.Toast;

import org.xutils.x;

public class ToastUtil {
    public static void showToast(String msg) {
        Toast.makeText(x.app(), msg, Toast.LENGTH_SHORT).show();
    }
}
