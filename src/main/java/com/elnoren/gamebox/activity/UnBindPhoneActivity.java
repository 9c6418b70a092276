/*
 * Lets the logged-in user prove ownership of the current bound phone with an SMS code and then
 * unbind it. The code button runs getCode, which posts the phone and shows a processing dialog,
 * and mHander reads the reply, starting a 60-second lock on the button on success. The submit
 * button runs unBindPhone, which posts phone, token and the typed code, and unBindPhoneHander
 * reads that reply. On code 200 it shows a success dialog whose confirmation closes
 * BindedPhoneActivity, opens BindPhoneActivity and finishes this screen. Both handlers expect what
 * 1 with the response text in obj, or what 2 for a network error.
 */
package com.elnoren.gamebox.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.elnoren.Tools.ErrorCodeUtils;
import com.elnoren.Tools.Utils;
import com.elnoren.bean.UserInfo;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.base.BaseFragmentActivity;
import com.elnoren.gamebox.manager.TimeService;
import com.elnoren.gamebox.view.ChuliDialog;
import com.elnoren.gamebox.view.UnbindPhoneSuccessDialog;
import com.mc.developmentkit.utils.ToastUtil;
import com.mchsdk.paysdk.bean.MCHServiceModel;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UnBindPhoneActivity extends BaseFragmentActivity {

    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.tv_unbind_phone)
    TextView tvUnbindPhone;
    @BindView(R.id.btn_unbind_code)
    Button btnUnbindCode;
    @BindView(R.id.et_unbind_code)
    EditText etUnbindCode;
    @BindView(R.id.btn_unbind_submit)
    Button btnUnbindSubmit;
    @BindView(R.id.tv_unbind_service)
    TextView tvUnbindService;

    private final static String TAG = "UnBindPhoneActivity";
    private ChuliDialog chuliDialog;
    /**
     * Read once in initView and then used by getCode and unBindPhone; initView dereferences it at
     * once, so a logged-in user must exist when this screen opens.
     */
    private UserInfo loginUser;
    @Override
    public void initView() {

        setContentView(R.layout.activity_unbind_phone);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);
        title.setText("验证原手机号");
        loginUser = Utils.getLoginUser();
        tvUnbindPhone.setText(Utils.hindPhone(loginUser.phone));
        back.setVisibility(View.VISIBLE);
        // Created once here; getCode shows it and every branch of mHander closes it through
        // dissMissDialog.
        chuliDialog = new ChuliDialog(this, R.style.MillionDialogStyle);
    }

    @OnClick({R.id.back,R.id.btn_unbind_code,R.id.btn_unbind_submit,R.id.tv_unbind_service})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
            break;
            case R.id.btn_unbind_code:
                //获取验证码
                getCode();
                break;
            case R.id.btn_unbind_submit:
                //验证码进行下一步
                unBindPhone();
                break;
            case R.id.tv_unbind_service:
                String qqNum = Utils.getQqNum();
                // A null or empty QQ number gives a toast instead of calling contactService.
                if (TextUtils.isEmpty(qqNum)) {
                    ToastUtil.showToast("获取客服QQ异常！");
                } else {
                    MCHServiceModel.getInstance().contactService(this, qqNum);
                }
                break;
        }
    }

    /**
     * 解绑手机号
     */
    private void unBindPhone(){
        // The request is phone and token from the stored login user plus the trimmed input code;
        // an empty code is still sent, and the reply goes to unBindPhoneHander.
        HashMap<String,String> map = new HashMap<>();
        map.put("phone",loginUser.phone);
        map.put("token",loginUser.token);
        map.put("vcode",etUnbindCode.getText().toString().trim());
        HttpCom.POST(unBindPhoneHander,"https://www.app.example/app.php/User/unbind_phone",map,false);
    }


    /**
     * Expects a JSON body with an int "code" and a string "msg"; the server's msg is toasted
     * before the code is checked, so a failure shows both that text and the ErrorCodeUtils text.
     */
    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    try {
                        // A bad body or a missing key falls into the catch, which also dismisses
                        // the dialog so it is never left open.
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        Log.e(TAG, "msg.obj.toString(): " + msg.obj.toString());
                        int code = jsonObject.getInt("code");
                        ToastUtil.showToast(jsonObject.getString("msg"));
                        if (code == 200) {

                            TimeService.getInstance().StratTime();
                            ToastUtil.showToast("短信已发放，请注意查收");
                            // Starts a fresh timer and stores it in myCountDownTimer, replacing
                            // any earlier one.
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
                case 2:
                    ToastUtils.showShortToast("网络错误");
                    dissMissDialog();
                    break;
            }
        }
    };

    private void getCode() {
        // With no phone nothing is posted and the dialog is not shown, so no reply is needed to
        // close it.
        if(TextUtils.isEmpty(loginUser.phone)){
            Log.e(TAG, "loginUser.phone is null!");
            return;
        }
        HashMap<String ,String> map = new HashMap<>();
        map.put("phone",loginUser.phone);
        map.put("type","2");
        HttpCom.POST(mHander, "https://www.app.example/app.php/User/send_sms", map, false);
        // Shown only after the request is queued; both what 1 and what 2 in mHander dismiss it.
        chuliDialog.show();
    }

    /**
     * Holds the latest timer so onDestroy can cancel it.
     */
    private MyCountDownTimer myCountDownTimer;

    private void countDown() {
        // 60000 ms total with a tick every 1000 ms, so the button counts down about once a second
        // before onFinish runs.
        myCountDownTimer = new MyCountDownTimer(60000, 1000);
        myCountDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls from touching the button after the
        // screen is gone.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
    }
    private class MyCountDownTimer extends CountDownTimer {
        /*   * @param millisInFuture    The number of millis in the future from the call
         *   to {@link #start()} until the countdown is done and {@link #onFinish()}
         *   is called.
         * @param countDownInterval The interval along the way to receive
         *   {@link #onTick(long)} callbacks.
        */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Setting this on every tick keeps the button inert until onFinish turns it back on.
            btnUnbindCode.setClickable(false);
            // Integer division truncates, so 45500 ms left shows "45s".
            btnUnbindCode.setText((millisUntilFinished / 1000) + "s");
        }

        @Override
        public void onFinish() {
            // Restores the button label and makes it clickable again so a new code can be
            // requested.
            btnUnbindCode.setText("重新获取验证码");
            btnUnbindCode.setClickable(true);
        }
    }

    private void dissMissDialog(){
        if (null!= chuliDialog){
            chuliDialog.dismiss();
        }
    }

    /**
     * Reads the unbind reply: the raw body is first handed to HttpUtils.DNSUser, then its int
     * "code" picks the success dialog (200) or an ErrorCodeUtils toast.
     */
    private Handler unBindPhoneHander = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    Log.w(TAG, "解除绑定手机: " + msg.obj.toString());
                    HttpUtils.DNSUser(msg.obj.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj + "");
                        int code = jsonObject.getInt("code");
                        if(code==200){
                            dissMissDialog();
                            UnbindPhoneSuccessDialog unbindPhoneSuccessDialog = new UnbindPhoneSuccessDialog(UnBindPhoneActivity.this, R.style.MCHDialogStyle,
                                    new UnbindPhoneSuccessDialog.UnbindSuccessListener() {
                                        @Override
                                        public void result(Dialog dialog, boolean ok) {
                                            // When ok is false nothing happens here and the
                                            // success dialog stays as it is.
                                            if (ok) {
                                                dialog.dismiss();
                                                // Finishing the static instance first keeps back
                                                // navigation from returning to that screen after
                                                // BindPhoneActivity opens.
                                                if (BindedPhoneActivity.instance != null) {
                                                    BindedPhoneActivity.instance.finish();
                                                }
                                                startActivity(new Intent(UnBindPhoneActivity.this, BindPhoneActivity.class));
                                                finish();
                                            }

                                        }
                                    });
                            unbindPhoneSuccessDialog.show();
                        }else {
                            dissMissDialog();
                            ToastUtil.showToast(ErrorCodeUtils.getErrorCode(code));
                        }
                    } catch (JSONException e) {
                        // A body that is not JSON only dismisses the dialog, with no toast.
                        e.printStackTrace();
                        dissMissDialog();
                    }
                    break;
                case 2:
                    ToastUtils.showShortToast("网络错误");
                    dissMissDialog();
                    break;
            }
        }
    };
}
