/*
 * A modal notice built in the constructor and shown in onCreate, which a tap outside cannot
 * dismiss. The close button only calls OnCloseListener with the dialog, leaving dismissal to that
 * listener. The back key dismisses the dialog itself and then calls OnKeyDownListener.
 */
package com.elnoren.gamebox.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.elnoren.gamebox.R;

/**
 * 绑定手机成功的提示：关闭按钮交给 OnCloseListener，返回键交给 OnKeyDownListener（带上所在的 Activity）。
 */
public class BindPhoneSuccessDialog extends Dialog {

    private View inflate;
    private Context context;
    private OnKeyDownListener keyDownListener;

    public BindPhoneSuccessDialog(Context context, int themeResId, final OnCloseListener closeListener, OnKeyDownListener keyDownListener) {
        super(context, themeResId);
        this.context = context;
        this.keyDownListener = keyDownListener;
        inflate = LinearLayout.inflate(context, R.layout.dialog_bind_phone_success, null);
        inflate.findViewById(R.id.btn_bind_success_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeListener.onClick(BindPhoneSuccessDialog.this);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(inflate);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            // Casts the construction context to Activity, so the dialog must be created with an
            // Activity context and with both listeners non-null.
            keyDownListener.onClick((Activity) context);
            // Returning true consumes the back key, so the default cancel handling does not run as
            // well.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog);
    }

    public interface OnKeyDownListener {
        void onClick(Activity activity);
    }
}
