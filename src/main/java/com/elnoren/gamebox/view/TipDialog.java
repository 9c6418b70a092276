/*
 * Two-button confirm dialog whose content is fixed at construction and whose title is set
 * afterwards. Both buttons call the single OnCloseListener with the dialog and a flag: false for
 * cancel, true for confirm. Nothing here dismisses the dialog, so the listener decides whether it
 * closes. onCreate installs the inflated layout.
 */
package com.elnoren.gamebox.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnoren.gamebox.R;

/**
 * Confirm/cancel tip. Both buttons hand the dialog to the listener, which decides whether to
 * dismiss it.
 */
public class TipDialog extends Dialog {

    private View inflate;
    private TextView tvTitle;
    private TextView tvContent;
    private OnCloseListener listener;

    public TipDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.listener = listener;
        inflate = LinearLayout.inflate(context, R.layout.dialog_tip, null);
        tvTitle = inflate.findViewById(R.id.tv_tip_title);
        tvContent = inflate.findViewById(R.id.tv_tip_content);
        tvContent.setText(content);
        inflate.findViewById(R.id.btn_tip_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener passed to the constructor must be non-null, because it is
                // dereferenced on every click.
                TipDialog.this.listener.onClick(TipDialog.this, false);
            }
        });
        inflate.findViewById(R.id.btn_tip_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TipDialog.this.listener.onClick(TipDialog.this, true);
            }
        });
    }

    /**
     * Returns this dialog so the caller can chain show().
     */
    public TipDialog setTitle(String title) {
        // Overloads Dialog.setTitle(CharSequence): a String argument fills the layout's title
        // view, not the window title.
        tvTitle.setText(title);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(inflate);
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
