/*
 * A dialog that shows the privacy prompt layout in the app's dialog style; because it is not
 * cancelable, the back key and outside taps do not close it.
 */
package com.elnoren.gamebox.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.elnoren.gamebox.R;

/**
 * 隐私政策弹窗：提示文字、退出、同意。
 */
public class PrivacyDialog extends Dialog {

    public PrivacyDialog(Context context) {
        super(context, R.style.MillionDialogStyle);
        setContentView(R.layout.dialog_privacy);
        setCancelable(false);
    }
}
