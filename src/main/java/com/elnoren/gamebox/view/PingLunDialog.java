/*
 * Comment-entry dialog. The constructor inflates the layout, exposes the input field as the public
 * edtCon so the caller's submit listener can read it, and makes cancel dismiss. setOkListener
 * replaces the submit button's listener, and that listener must read edtCon and dismiss the dialog
 * itself. onCreate sets the inflated view as content.
 */
package com.elnoren.gamebox.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnoren.gamebox.R;

/**
 * 发表评论：输入框 edtCon，取消关闭；发表的点击交给调用者，由调用者读内容并关闭。
 */
public class PingLunDialog extends Dialog {

    private View inflate;
    public EditText edtCon;
    private TextView btnOk;

    public PingLunDialog(Context context, int themeResId) {
        super(context, themeResId);
        inflate = LinearLayout.inflate(context, R.layout.dialog_pinglun, null);
        edtCon = inflate.findViewById(R.id.edt_con);
        btnOk = inflate.findViewById(R.id.btn_ok);
        inflate.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOkListener(View.OnClickListener listener) {
        btnOk.setOnClickListener(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(inflate);
    }
}
