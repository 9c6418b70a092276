/*
 * Real-name step of account registration: it takes the account details from the launching intent,
 * asks for a name and an ID number, and checks them. It then posts the full registration to one of
 * two endpoints, chosen by isPhoneRegister. The reply arrives as a message on handler, which
 * closes the progress dialog and, on a 200 result, returns that code to the caller and closes.
 * startRegister must run before any message arrives, because it creates the dialog that handler
 * dismisses.
 */
package com.elnoren.gamebox.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnoren.Tools.Utils;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.base.BaseFragmentActivity;
import com.elnoren.gamebox.view.ChuliDialog;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

public class RealNameActivity extends BaseFragmentActivity {


    @BindView(R.id.tou1)
    ImageView tou1;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edt_realName)
    EditText edtRealName;
    @BindView(R.id.edt_idCard)
    EditText edtIdCard;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    private ChuliDialog chuliDialog;
    /**
     * When true, the phone endpoint is used, and it also needs the phone verification code;
     * otherwise the account endpoint is used.
     */
    private boolean isPhoneRegister;
    private String account;
    private String password;
    private String sex;
    private String phoneCode;

    @Override
    public void initView() {
        setContentView(R.layout.activity_register_real_name);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou1);

        title.setText("实名认证");
        back.setVisibility(View.VISIBLE);

        // The extras are only stored here and are used when the user taps the confirm button.
        isPhoneRegister = getIntent().getBooleanExtra("isPhoneRegister",false);
        account = getIntent().getStringExtra("account");
        password = getIntent().getStringExtra("password");
        sex = getIntent().getStringExtra("sex");
        phoneCode = getIntent().getStringExtra("v_code");

    }

    @OnClick({R.id.back, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_ok:
                startRegister();
                break;
        }
    }

    private void startRegister() {
        String realName = edtRealName.getText().toString().trim();
        String idCard = edtIdCard.getText().toString().trim();
        // Checks run in this order, and the first failure shows its message and stops. For
        // example, a one-character name passes the empty checks but fails the 2-to-25 length rule.
        if (TextUtils.isEmpty(realName)) {
            ToastUtil.showToast("姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            ToastUtil.showToast("身份证号不能为空");
            return;
        }
        if (realName.length() < 2 || realName.length() > 25) {
            ToastUtil.showToast("姓名长度需要在2-25个字符之间");
            return;
        }
        if (!Utils.isChinese(realName)) {
            ToastUtil.showToast("姓名格式错误");
            return;
        }
        // Shown before the request is sent. Both message kinds the handler handles dismiss it.
        chuliDialog = new ChuliDialog(this, R.style.MillionDialogStyle);// 进度条
        chuliDialog.show();

        //注册类型
        if (isPhoneRegister) {
            //手机注册
            HashMap<String, String> RegisterMsg = new HashMap<>();
            // In phone registration, the account value serves as both the nickname and the phone
            // number.
            RegisterMsg.put("nickname", account);
            RegisterMsg.put("password", password);
            RegisterMsg.put("sex", sex);
            RegisterMsg.put("phone", account);
            RegisterMsg.put("v_code", phoneCode);
            RegisterMsg.put("real_name", realName);
            RegisterMsg.put("idcard", idCard);
            HttpCom.POST(handler, "https://www.portal.example/app.php/user/user_phone_register", RegisterMsg, false);
        } else {
            HashMap<String, String> RegisterMsg = new HashMap<>();
            RegisterMsg.put("account", account);
            RegisterMsg.put("password", password);
            RegisterMsg.put("sex", sex);
            RegisterMsg.put("real_name", realName);
            RegisterMsg.put("idcard", idCard);
            HttpCom.POST(handler, "https://www.portal.example/app.php/user/user_register", RegisterMsg, false);
        }
    }

    /**
     * Created on the main thread when the activity is constructed, so handleMessage runs there and
     * may touch views and finish the activity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // what 1 carries the response body, and HttpUtils.DNSRegister turns it into the
                // result code that decides success.
                case 1:
                    String data = msg.obj.toString();
                    int result = HttpUtils.DNSRegister(data);
                    if (result == 200) {
                        dialogDismiss();
                        ToastUtil.showToast("注册成功");
                        Intent intent = new Intent();
                        intent.putExtra("result", result);
                        // The caller gets RESULT_OK with the code under "result", here always 200.
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        // Any other code only closes the dialog and keeps the form, so the user
                        // can edit it and tap again.
                        dialogDismiss();
                    }
                    break;
                // what 2 signals a failed request and is reported as a network error.
                case 2:
                    dialogDismiss();
                    Utils.TS("网络异常");
                    break;
            }
        }
    };


    private void dialogDismiss() {
        // Dismisses the dialog only while it is showing.
        if (chuliDialog.isShowing()) {
            chuliDialog.dismiss();
        }
    }
}
