/*
 * Registers an account with a password, first asking the server whether the account name is free.
 * initView fetches the real-name switch, which sets realNameStatus and the button label. On next,
 * checkAccount validates the inputs locally, shows the progress dialog and posts the verify
 * request. checkHandler then either reports the server's message, hands the data to
 * RealNameActivity for a result, or posts the registration itself. registerHandler closes the
 * screen on code 200, and onActivityResult does the same when the real-name screen reports 200.
 */
package com.elnoren.gamebox.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnoren.Tools.Utils;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.base.BaseFragmentActivity;
import com.elnoren.gamebox.view.ChuliDialog;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账号注册：账号和密码，先核对账号是否可用，再注册；后台开启实名注册时转到 RealNameActivity。
 */
public class RegisterAccActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * Request code that onActivityResult matches to recognise the real-name screen's reply.
     */
    private static final int REQUEST_REAL_NAME = 10086;
    private EditText edtAccount, edtPassword, edtPassword1;
    private TextView next;
    private ChuliDialog chuliDialog;
    /**
     * 后台的实名注册开关：1 时注册前先填实名。
     */
    private int realNameStatus;

    Handler realNameHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                try {
                    JSONObject object = new JSONObject(msg.obj.toString());
                    if (object.getInt("code") == 200) {
                        realNameStatus = object.getJSONObject("data").getInt("real_register_status");
                        // The label only reflects the switch; the branch actually taken is chosen
                        // in checkHandler.
                        next.setText(realNameStatus == 1 ? "下一步" : "注册");
                    }
                } catch (JSONException e) {
                    Utils.TS("解析实名开关数据异常");
                }
            }
        }
    };

    @Override
    public void initView() {
        setContentView(R.layout.activity_register_acc);
        ImageView tou1 = findViewById(R.id.tou1);
        RelativeLayout back = findViewById(R.id.back);
        TextView title = findViewById(R.id.title);
        edtAccount = findViewById(R.id.edt_account);
        edtPassword = findViewById(R.id.edt_password);
        edtPassword1 = findViewById(R.id.edt_password1);
        next = findViewById(R.id.next);
        Utils.initActionBarPosition(this, tou1);
        title.setText("账号注册");
        back.setOnClickListener(this);
        next.setOnClickListener(this);
        findViewById(R.id.xieyi).setOnClickListener(this);
        chuliDialog = new ChuliDialog(this, R.style.MillionDialogStyle);
        HttpCom.POST(realNameHandler, HttpCom.REAL_NAME_OPEN, null, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.xieyi:
                startActivity(new Intent(this, XieYiActivity.class));
                break;
            case R.id.next:
                checkAccount();
                break;
        }
    }

    private void checkAccount() {
        String account = edtAccount.getText().toString().trim();
        String password = edtPassword.getText().toString();
        if ("".equals(account)) {
            ToastUtil.showToast("请输入账号");
        } else if (!Utils.isPassword(account)) {
            ToastUtil.showToast("账号为6-15位字母或数字组合");
        } else if ("".equals(password)) {
            ToastUtil.showToast("密码不能为空");
        } else if (!Utils.isPassword(password)) {
            ToastUtil.showToast("密码为6-15位字母或数字组合");
        } else if (!password.equals(edtPassword1.getText().toString())) {
            ToastUtil.showToast("两次密码不一致");
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("account", account);
            // The dialog stays up across the verify and register requests; each end path below
            // dismisses it through dialogDismiss.
            chuliDialog.show();
            HttpCom.POST(checkHandler, HttpCom.REGISTER_ACCOUNT_VERFIY, map, false);
        }
    }

    Handler checkHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        JSONObject object = new JSONObject(msg.obj.toString());
                        // A non-200 verify reply shows the server's msg and keeps the user on this
                        // screen.
                        if (object.getInt("code") != 200) {
                            dialogDismiss();
                            ToastUtil.showToast(object.getString("msg"));
                        } else if (realNameStatus == 1) {
                            dialogDismiss();
                            // sex is fixed at "0" both here and in the direct registration, so
                            // both paths send the same fields.
                            Intent intent = new Intent(RegisterAccActivity.this, RealNameActivity.class);
                            intent.putExtra("isPhoneRegister", false);
                            intent.putExtra("account", edtAccount.getText().toString().trim());
                            intent.putExtra("password", edtPassword.getText().toString());
                            intent.putExtra("sex", "0");
                            startActivityForResult(intent, REQUEST_REAL_NAME);
                        } else {
                            // The dialog is left showing here because registerHandler dismisses it
                            // when the registration reply arrives.
                            HashMap<String, String> map = new HashMap<>();
                            map.put("account", edtAccount.getText().toString().trim());
                            map.put("password", edtPassword.getText().toString());
                            map.put("sex", "0");
                            HttpCom.POST(registerHandler, HttpCom.AccountResgiterURL, map, false);
                        }
                    } catch (JSONException e) {
                        dialogDismiss();
                        ToastUtil.showToast("核对账号异常，请稍候重试");
                    }
                    break;
                case 2:
                    dialogDismiss();
                    ToastUtil.showToast("网络错误");
                    break;
            }
        }
    };

    Handler registerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Dismissed before the switch so the dialog closes on every outcome, including
            // failures.
            dialogDismiss();
            switch (msg.what) {
                case 1:
                    // Any code other than 200 leaves the screen open; no message is shown from
                    // this method.
                    if (HttpUtils.DNSRegister(msg.obj.toString()) == 200) {
                        ToastUtil.showToast("注册成功");
                        finish();
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络错误");
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The screen closes only when the real-name screen returns RESULT_OK with a result extra
        // of 200. A missing extra reads as 0.
        if (requestCode == REQUEST_REAL_NAME && resultCode == RESULT_OK && data.getIntExtra("result", 0) == 200) {
            finish();
        }
    }

    private void dialogDismiss() {
        // The guard lets end paths call this even when the dialog is already closed.
        if (chuliDialog.isShowing()) {
            chuliDialog.dismiss();
        }
    }
}
