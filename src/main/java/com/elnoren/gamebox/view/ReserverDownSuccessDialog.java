/*
 * Dialog announcing a successful reservation: its OK button closes it and opens the download
 * screen. The layout is inflated in the constructor but attached only in onCreate, which runs when
 * the dialog is first shown, so btnOk exists only from then on.
 */
package com.elnoren.gamebox.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnoren.gamebox.R;
import com.elnoren.gamebox.activity.DownloadActivity;

public class ReserverDownSuccessDialog extends Dialog {

    private Activity activity;

    private View inflate;
    private TextView btnOk;

    public ReserverDownSuccessDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
        inflate = LinearLayout.inflate(activity, R.layout.dialog_reserve_down_success, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(inflate);
        btnOk = findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog first, then launches DownloadActivity from the host activity
                // passed to the constructor.
                dismiss();
                activity.startActivity(new Intent(activity, DownloadActivity.class));
            }
        });
    }
}
