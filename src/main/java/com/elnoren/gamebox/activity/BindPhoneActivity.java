/*
 * Lets a logged-in user attach a phone number to their account: first request an SMS code, then
 * submit the phone number together with that code. getCode posts the phone number with type "1",
 * shows a progress dialog and handles the reply in mHander. On code 200, mHander starts a
 * 60-second countdown that locks the code button. bindPhone posts the phone number, login token
 * and code, and bindPhoneHander shows a success dialog whose actions finish the activity. A single
 * text watcher keeps the submit button disabled until both inputs hold non-blank text.
 */
package com.elnoren.gamebox.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.elnoren.Tools.ErrorCodeUtils;
import com.elnoren.Tools.Utils;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.base.BaseFragmentActivity;
import com.elnoren.gamebox.manager.TimeService;
import com.elnoren.gamebox.view.BindPhoneSuccessDialog;
import com.elnoren.gamebox.view.ChuliDialog;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BindPhoneActivity extends BaseFragmentActivity {
    private static final String TAG = "BindPhoneActivity";

    @Override
    public void initView() {
        // The layout has to be set before ButterKnife.bind, because the binding resolves the
        // fields below from this view tree and throws on any missing id.
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(BindPhoneActivity.this, tou);
        title.setText("绑定手机号");
        back.setVisibility(View.VISIBLE);

        chuliDialog = new ChuliDialog(BindPhoneActivity.this, R.style.MillionDialogStyle);
        // Submit starts disabled because both inputs start empty. From then on, textWatcher alone
        // toggles it.
        btnBindSubmit.setEnabled(false);

        initBg();
    }

    private void initBg() {
        etBindCode.addTextChangedListener(textWatcher);
        etBindPhone.addTextChangedListener(textWatcher);
    }

    /**
     * A single watcher is shared by both inputs and re-checks both fields on every change. This
     * field is created with the object, so it already exists when initBg registers it.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Trimming means whitespace-only input counts as empty. For example, a phone of
            // "13800000000" with a code of "  " keeps the button disabled and grey.
            if (!TextUtils.isEmpty(etBindCode.getText().toString().trim()) && !TextUtils.isEmpty(etBindPhone.getText().toString().trim())) {
                btnBindSubmit.setEnabled(true);
                btnBindSubmit.setBackground(ContextCompat.getDrawable(BindPhoneActivity.this, R.drawable.btn_queren));
            } else {
                btnBindSubmit.setEnabled(false);
                btnBindSubmit.setBackground(ContextCompat.getDrawable(BindPhoneActivity.this, R.drawable.btn_queren_hui));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Reached through the ViewBinding listeners, which pass the clicked view. It dispatches on
     * that view's id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_bind_code:
                getCode();
                break;
            case R.id.btn_bind_submit:
                bindPhone();
                break;
            default:
                break;
        }
    }

    private void bindPhone() {
        String phone = etBindPhone.getText().toString().trim();
        // Only the phone number is checked here. The code field is not re-read for blankness,
        // since the submit button is enabled only while both fields are non-blank.
        if (!Utils.isMobileNO(phone)) {
            ToastUtil.showToast("手机号码不正确");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        // Sends the stored login token so the server can tell which account the phone number
        // belongs to.
        map.put("token", Utils.getLoginUser().token);
        map.put("vcode", etBindCode.getText().toString().trim());
        HttpCom.POST(bindPhoneHander, "https://www.gamehub.example/app.php/User/bind_phone", map, false);
    }

    private void getCode() {
        String phone = etBindPhone.getText().toString().trim();
        // The empty check comes before the format check so the user gets a separate prompt for a
        // blank field.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入手机号");
            return;
        }
        if (!Utils.isMobileNO(phone)) {
            ToastUtil.showToast("手机号码不正确");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", "1");
        // The reply arrives in mHander. Judging by the handlers, what 1 carries the response body
        // and what 2 signals a network error.
        HttpCom.POST(mHander, "https://www.gamehub.example/app.php/User/send_sms", map, false);
        // The dialog is shown after the request is posted. Every branch of mHander dismisses it
        // again.
        chuliDialog.show();
    }

    /**
     * These fields are package-private so that BindPhoneActivity_ViewBinding can assign them
     * during ButterKnife.bind.
     */
    ImageView tou;
    RelativeLayout back;
    TextView title;
    ImageView share;
    EditText etBindPhone;
    Button btnBindCode;
    EditText etBindCode;
    Button btnBindSubmit;
    private ChuliDialog chuliDialog;

    private Handler mHander = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    ToastUtils.showShortToast("网络错误");
                    dissMissDialog();
                    break;
                case 1:
                    try {
                        Log.e("绑定手机号获取验证码", msg.obj.toString());
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        int code = jsonObject.getInt("code");
                        // The server's own msg is toasted on every parsed reply. On 200 a second
                        // toast follows; any other code adds the ErrorCodeUtils text for that
                        // code.
                        ToastUtil.showToast(jsonObject.getString("msg"));
                        if (200 == code) {
                            TimeService.getInstance().StratTime();
                            ToastUtil.showToast("短信已发放，请注意查收");
                            // The countdown starts only after the server reports success, so a
                            // rejected request leaves the code button usable.
                            countDown();
                            dissMissDialog();
                        } else {
                            dissMissDialog();
                            ToastUtil.showToast(ErrorCodeUtils.getErrorCode(code));
                        }

                    } catch (Exception e) {
                        Log.e("发送验证码异常", e.toString());
                        ToastUtil.showToast("获取验证码异常");
                        dissMissDialog();
                    }
                    break;
            }
        }

        ;
    };

    private MyCountDownTimer timer;

    private void countDown() {
        // The countdown runs for 60000 ms with one tick per second. Because onTick divides by 1000
        // with integer division, 42300 ms remaining displays as "42s".
        timer = new MyCountDownTimer(60000, 1000); // 总时长 60 秒，每 1 秒回调一次
        timer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null if no code was ever requested successfully. Cancelling it stops onTick
        // from updating the button after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
    }


    private class MyCountDownTimer extends CountDownTimer { // 获取验证码按钮的倒计时
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }


        @Override
        public void onTick(long millisUntilFinished) {// 每次回调时得到剩余的时间
            // Setting clickable on every tick keeps the button inert for the whole countdown. Only
            // onFinish makes it clickable again.
            btnBindCode.setClickable(false);
            btnBindCode.setText((millisUntilFinished / 1000)
                    + "s");
        }

        @Override
        public void onFinish() {// 倒计时结束后触发的方法
            btnBindCode.setText("重新获取验证码");
            btnBindCode.setClickable(true);
        }
    }

    /**
     * The null guard lets the handlers call this regardless of whether the dialog was created.
     */
    private void dissMissDialog() {
        if (chuliDialog != null) chuliDialog.dismiss();
    }

    private Handler bindPhoneHander = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    ToastUtils.showShortToast("网络错误");
                    dissMissDialog();
                    break;
                case 1:
                    Log.w(TAG, "绑定手机: " + msg.obj.toString());
                    HttpUtils.DNSUser(msg.obj.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        int code = jsonObject.getInt("code");
                        if (200 == code) {
                            dissMissDialog();
                            // On success, closing the dialog dismisses it and then finishes this
                            // activity. The key-down callback finishes whichever activity the
                            // dialog passes to it.
                            new BindPhoneSuccessDialog(BindPhoneActivity.this, R.style.MCHDialogStyle, new BindPhoneSuccessDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog) {
                                    dialog.dismiss();
                                    BindPhoneActivity.this.finish();
                                }
                            }, new BindPhoneSuccessDialog.OnKeyDownListener() {

                                @Override
                                public void onClick(Activity activity) {
                                    activity.finish();
                                }
                            }).show();
                        } else {
                            dissMissDialog();
                            ToastUtil.showToast(ErrorCodeUtils.getErrorCode(code));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        dissMissDialog();
                    }
                    break;
            }
        }

        ;
    };
}
