package com.elnoren.gamebox.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.elnoren.gamebox.R;

/**
 * Modal "processing" dialog shown while a request is on its way. Callers show and dismiss it;
 * some also make it non-cancelable.
 */
public class ChuliDialog extends Dialog {

    private View inflate;

    public ChuliDialog(Context context, int themeResId) {
        super(context, themeResId);
        inflate = LinearLayout.inflate(context, R.layout.dialog_chuli, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(inflate);
        // A tap beside it must not drop the wait while the request runs.
        setCanceledOnTouchOutside(false);
    }
}
