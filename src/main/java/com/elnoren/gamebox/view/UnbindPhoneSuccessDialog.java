/*
 * Notice shown after a phone number is unbound, with one button that reports to
 * UnbindSuccessListener with the dialog and true. The dialog never dismisses itself. Because
 * onCreate makes it non-cancelable, back presses and outside taps do not close it either, so
 * closing is left to the listener.
 */
package com.elnoren.gamebox.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.elnoren.gamebox.R;

/**
 * 解绑手机成功的提示，按钮“绑定新手机号”交给 UnbindSuccessListener。
 */
public class UnbindPhoneSuccessDialog extends Dialog {

    private View inflate;

    public UnbindPhoneSuccessDialog(Context context, int themeResId, final UnbindSuccessListener listener) {
        super(context, themeResId);
        inflate = LinearLayout.inflate(context, R.layout.dialog_unbind_phone_success, null);
        inflate.findViewById(R.id.btn_unbind_success_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.result(UnbindPhoneSuccessDialog.this, true);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(inflate);
        // Applied on the first show, when onCreate runs.
        setCancelable(false);
    }

    public interface UnbindSuccessListener {
        void result(Dialog dialog, boolean ok);
    }
}
