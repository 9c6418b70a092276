/*
 * Dialog confirming a reservation, with one OK button that only closes it. The layout inflated in
 * the constructor becomes the content in onCreate, so finding the button and attaching its
 * listener wait until the dialog is first shown.
 */
package com.elnoren.gamebox.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnoren.gamebox.R;

public class ReserverSuccessDialog extends Dialog {

    private Activity activity;

    private View inflate;
    private TextView btnOk;

    public ReserverSuccessDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
        inflate = LinearLayout.inflate(activity, R.layout.dialog_reserve_success, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(inflate);
        btnOk = findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
