package com.elnoren.gamebox.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnoren.gamebox.R;

/**
 * Confirm dialog with a title, a message and 取消/确定. Cancel closes it; the OK listener is the
 * caller's, which dismisses it itself.
 */
public class MillionDialog extends Dialog {

    private View inflate;
    private TextView tvTitle;
    private TextView tvContext;
    private TextView btnOk;

    public MillionDialog(Context context, int themeResId) {
        super(context, themeResId);
        inflate = LinearLayout.inflate(context, R.layout.dialog_million, null);
        tvTitle = inflate.findViewById(R.id.tv_million_title);
        tvContext = inflate.findViewById(R.id.tv_million_context);
        btnOk = inflate.findViewById(R.id.btn_million_ok);
        inflate.findViewById(R.id.btn_million_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setContext(String context) {
        tvContext.setText(context);
    }

    /**
     * false hides the message line, for a dialog that asks only its title.
     */
    public void setBool(boolean show) {
        tvContext.setVisibility(show ? View.VISIBLE : View.GONE);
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
