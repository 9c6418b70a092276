/*
 * Shows a gift activation code in a dialog with copy and close buttons. The constructor inflates
 * the layout and wires both buttons, setTitle writes the code into the text view, and onCreate
 * installs the inflated view as content, so the code can be set before or after show(). Copy sends
 * the view's current text to Utils.copy, shows a toast, then dismisses.
 */
package com.elnoren.gamebox.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnoren.Tools.Utils;
import com.elnoren.gamebox.R;
import com.mc.developmentkit.utils.ToastUtil;

/**
 * 领取成功：显示激活码，可复制
 */
public class GiftDialog extends Dialog {

    private View inflate;
    private TextView tvCode;

    public GiftDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        inflate = LinearLayout.inflate(activity, R.layout.dialog_gift, null);
        tvCode = inflate.findViewById(R.id.tv_gift_code);
        inflate.findViewById(R.id.btn_gift_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at click time, so the most recent setTitle value is the one
                // copied.
                Utils.copy(tvCode.getText().toString());
                ToastUtil.showToast("复制成功");
                dismiss();
            }
        });
        inflate.findViewById(R.id.btn_gift_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 激活码
     */
    public void setTitle(String code) {
        // Overloads Dialog.setTitle(CharSequence): a String argument picks this method, which
        // fills the code view and leaves the window title alone.
        tvCode.setText(code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(inflate);
    }
}
