// Stand-in for blankj utilcode 1.x (com.blankj.utilcode.util), whose API no registry serves: a short
// Toast on the context given to Utils.init.
package com.blankj.utilcode.util;

import android.widget.Toast;

public class ToastUtils {
    public static void showShortToast(CharSequence text) {
        Toast.makeText(Utils.context, text, Toast.LENGTH_SHORT).show();
    }
}
