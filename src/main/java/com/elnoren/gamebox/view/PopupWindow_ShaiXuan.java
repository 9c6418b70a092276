/*
 * Shows a full-width filter popup: its three option views pass their clicks to a listener supplied
 * by the caller, and the close icon or any touch on the popup's root view dismisses it.
 * Construction dims the host activity's window to half opacity, and the overridden dismiss
 * restores full opacity, so build the popup only when it is about to be shown. ButterKnife finds
 * the views before any listener is attached.
 */
package com.elnoren.gamebox.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elnoren.gamebox.R;

public class PopupWindow_ShaiXuan extends PopupWindow {

    private final Activity act;
    private View mMenuView;
    ImageView cha;
    public TextView quanbu;
    public TextView shop;
    public TextView ptb;

    public PopupWindow_ShaiXuan(Activity act, View.OnClickListener itemsOnClick) {
        super(act);
        this.act = act;
        WindowManager.LayoutParams lp = act.getWindow().getAttributes();
        lp.alpha = 0.5f;
        act.getWindow().setAttributes(lp);
        LayoutInflater inflater = (LayoutInflater) act.getSystemService(act.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.popupwindow_shuaxuan, null);
        ButterKnife.bind(this, mMenuView);
        // ButterKnife.bind has already given cha a click listener that calls the empty onClick().
        // This assignment replaces that listener, so the close icon dismisses the popup.
        cha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // One listener receives all three options, so it must tell them apart by the clicked
        // view's id.
        quanbu.setOnClickListener(itemsOnClick);
        shop.setOnClickListener(itemsOnClick);
        ptb.setOnClickListener(itemsOnClick);
        //设置弹出窗体的View
        this.setContentView(mMenuView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可获取焦点
        this.setFocusable(true);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //触摸弹出框背景时销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            // Every touch event that reaches the root view dismisses the popup, whatever its
            // action or position, including ACTION_DOWN. Returning true consumes the event.
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int height = mMenuView.findViewById(R.id.popo).getTop();
                int y = (int) event.getY();
                dismiss();
                return true;
            }
        });

    }

    /**
     * Restores the activity window's alpha from the constructor's 0.5 back to 1 after the popup
     * closes. Both the close icon and a touch on the root end here.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        WindowManager.LayoutParams lp = act.getWindow().getAttributes();
        lp.alpha = 1f;
        act.getWindow().setAttributes(lp);
    }


    // 关闭按钮的点击由构造方法中设置的监听处理
    public void onClick() {
    }
}
