/*
 * Asks before a download starts on a non-Wi-Fi network. The constructor attaches the caller's two
 * listeners straight to the cancel and continue buttons, and onCreate sets the inflated layout as
 * content. Neither button dismisses the dialog here, so each listener has to close it.
 */
package com.elnoren.gamebox.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.elnoren.gamebox.R;

/**
 * 非WiFi网络下载提示：取消和继续下载的点击都交给调用者，由调用者关闭对话框。
 */
public class NetworkTypeDialog extends Dialog {

    private View inflate;

    public NetworkTypeDialog(Activity activity, int themeResId, View.OnClickListener cancelListener, View.OnClickListener okListener) {
        super(activity, themeResId);
        inflate = LinearLayout.inflate(activity, R.layout.dialog_network_type, null);
        inflate.findViewById(R.id.btn_network_cancel).setOnClickListener(cancelListener);
        inflate.findViewById(R.id.btn_network_ok).setOnClickListener(okListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(inflate);
    }
}
