/*
 * Shows the phone number already bound to the logged-in user in masked form, and offers a button
 * to start unbinding it. Clicking unbind opens a confirmation dialog, and only a confirm opens
 * UnBindPhoneActivity. A static instance field refers to the most recent live instance of this
 * screen.
 */
package com.elnoren.gamebox.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elnoren.Tools.Utils;
import com.elnoren.bean.UserInfo;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.base.BaseFragmentActivity;
import com.elnoren.gamebox.view.ChuliDialog;
import com.elnoren.gamebox.view.TipDialog;

public class BindedPhoneActivity extends BaseFragmentActivity {
    private static final String TAG = "BindedPhoneActivity";
    ImageView tou;
    RelativeLayout back;
    TextView title;
    ImageView share;
    Button btnUnbindPhone;
    TextView tvBindPhone;
    /**
     * Read once in initView. The phone text shown is not refreshed if the login user changes
     * later.
     */
    private UserInfo loginUser;   //用户登录信息
    private ChuliDialog chuliDialog;
    /**
     * Set in initView so other code can reach the latest instance; cleared when that instance is
     * destroyed.
     */
    public static BindedPhoneActivity instance = null;

    @Override
    public void initView() {
        setContentView(R.layout.activity_binded_phone);
        ButterKnife.bind(this);
        // Registered right after binding, so code that reaches the activity through instance finds
        // its views already bound.
        instance = this;
        Utils.initActionBarPosition(BindedPhoneActivity.this, tou);
        title.setText("绑定手机号");
        loginUser = Utils.getLoginUser();
        tvBindPhone.setText("您绑定的手机号为：" + Utils.hindPhone(loginUser.phone));
        back.setVisibility(View.VISIBLE);

        chuliDialog = new ChuliDialog(BindedPhoneActivity.this, R.style.MillionDialogStyle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The comparison stops an older instance that is destroyed late from wiping out a newer
        // instance that registered itself in the meantime.
        if (instance == this) {
            instance = null;
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_unbind_phone:
                new TipDialog(BindedPhoneActivity.this, R.style.MCHDialogStyle, "解除绑定后将无法通过手机号找回密码", new TipDialog.OnCloseListener() {

                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // Both branches dismiss the dialog. Only confirm starts
                        // UnBindPhoneActivity, and this screen stays open underneath it.
                        if (confirm) {
                            dialog.dismiss();
                            startActivity(new Intent(BindedPhoneActivity.this, UnBindPhoneActivity.class));
                        } else {
                            dialog.dismiss();
                        }

                    }
                }).setTitle("解除绑定？").show();
                break;
        }
    }
}
