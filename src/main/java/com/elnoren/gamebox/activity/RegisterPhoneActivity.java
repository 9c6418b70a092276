/*
 * Runs phone-number registration. initView asks the server whether real-name registration is on,
 * and the answer decides what the next button does: ZhuCe(true) checks the SMS code and then opens
 * RealNameActivity for a result, while ZhuCe(false) registers at once. The code button posts an
 * SMS request through handler, which starts TimeService; countdown ticks come back as EvenBean
 * events through getTime, which toggles canClick and the button label. The screen closes after a
 * direct registration answered with 200, or when RealNameActivity returns result 200. Until
 * realNameHandler has answered, this code attaches no click listener to next.
 */
package com.elnoren.gamebox.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elnoren.Tools.Utils;
import com.elnoren.bean.EvenBean;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.base.BaseFragmentActivity;
import com.elnoren.gamebox.manager.TimeService;
import com.elnoren.gamebox.view.ChuliDialog;
import com.mc.developmentkit.utils.ToastUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterPhoneActivity extends BaseFragmentActivity {
    ImageView tou1;
    RelativeLayout back;
    TextView title;
    ImageView share;
    EditText edtPhone;
    TextView tvCode;
    EditText edtCode;
    EditText edtPassword;
    TextView next;
    TextView xieyi;
    CheckBox checkBoy;
    CheckBox checkGirl;
    EditText edtPassword1;

    /**
     * Request code passed to startActivityForResult; onActivityResult only acts on results that
     * carry this same value.
     */
    private int REQUEST_REAL_NAME = 10086;
    private String TAG = "RegisterPhoneActivity";
    /**
     * False while the SMS countdown runs; only getTime changes it, so a tap on the code button
     * during the countdown sends nothing.
     */
    private Boolean canClick = true;
    /**
     * Sent as the "type" field of the SMS request. It starts at 1 and becomes 2 after the first
     * successful send, and nothing sets it back.
     */
    private int yanzhengType = 1;
    private ChuliDialog chuliDialog;

    /**
     * Receives the real-name switch response: what 1 carries the response text, what 2 a network
     * failure.
     */
    Handler realNameHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.i("实名开关", msg.obj.toString());
                    try {
                        JSONObject object = new JSONObject(msg.obj.toString());
                        int realNameCode = object.getInt("code");
                        if (realNameCode == 200) {
                            JSONObject dataObject = object.getJSONObject("data");
                            int realNameStatus = dataObject.getInt("real_register_status");
                            // Status 1 makes next go through code verification and the real-name
                            // screen; any other status makes it register directly.
                            if (realNameStatus == 1) {
                                next.setText("下一步");
                                next.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ZhuCe(true);
                                    }
                                });
                            } else {
                                next.setText("注册");
                                next.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ZhuCe(false);
                                    }
                                });
                            }
                        } else {
                            // Any code other than 200, a parse error or a network failure leaves
                            // next without a listener from this code, so registration cannot
                            // start.
                            Utils.TS("请求实名开关信息错误，暂时无法注册，请稍候再试");
                        }
                    } catch (JSONException e) {
                        Utils.TS("解析实名开关数据异常");
                    }

                    break;
                case 2:
                    Utils.TS("获取实名开关网络异常");
                    break;
            }
        }
    };

    @Override
    public void initView() {
        setContentView(R.layout.activity_register_phone);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou1);
        // EventBus rejects a second registration of the same subscriber, hence the check;
        // onDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        title.setText("手机注册");
        back.setVisibility(View.VISIBLE);
        // Shown only while the SMS request is in flight; handler dismisses it.
        chuliDialog = new ChuliDialog(this, R.style.MillionDialogStyle);

        // Together with the listener below this makes the two boxes exclusive: checking one
        // unchecks the other, and both may still be unchecked.
        checkBoy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkGirl.setChecked(false);
                }
            }
        });
        checkGirl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkBoy.setChecked(false);
                }
            }
        });
        // Sent with no parameters; the reply decides what next does in realNameHandler.
        HttpCom.POST(realNameHandler, "https://www.games-portal.example/app.php/user/get_real_auth_status", null, false);
    }

    /**
     * Type 2 means the countdown is running, and evenBean.time is shown on the code button; any
     * other type ends the countdown, restores the label and allows a new request.
     */
    @Subscribe
    public void getTime(EvenBean evenBean) {
        if (evenBean.type == 2) {
            canClick = false;
            tvCode.setText(evenBean.time);
        } else {
            canClick = true;
            tvCode.setText("获取验证码");
        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_code:
                if (canClick) {
                    // Emptiness is tested before format so that an empty field gets its own
                    // message.
                    if ("".equals(edtPhone.getText().toString())) {
                        ToastUtil.showToast("手机号码不能为空");
                    } else if (!Utils.isMobileNO(edtPhone.getText().toString()))
                        ToastUtil.showToast("请输入11位手机号码");
                    else {
                        chuliDialog.show();
                        // The dialog cannot be dismissed by the user, so it stays up until handler
                        // receives a result, whether success or failure.
                        chuliDialog.setCancelable(false);
                        HashMap<String, String> maps = new HashMap<>();
                        maps.put("phone", edtPhone.getText().toString());
                        maps.put("type", yanzhengType + "");
                        HttpCom.POST(handler, "https://www.games-portal.example/app.php/user/send_msg", maps, false);
                    }
                } else {
                    // If the countdown is missing or already at 0 while canClick is still false,
                    // the tap does nothing and shows no message.
                    if (TimeService.getInstance().countdown != null && TimeService.getInstance().countdown.time != 0) {
                        ToastUtil.showToast("请于" + TimeService.getInstance().countdown.time + "秒后重试");
                    }

                    return;
                }

                break;
            case R.id.xieyi:
                startActivity(new Intent(this, XieYiActivity.class));
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure. Emptiness is checked before format. Only
     * the first password is format-checked, so the equality check makes the confirmation satisfy
     * the same rule. withRealName selects the real-name route.
     */
    private void ZhuCe(boolean withRealName) {
        if ("".equals(edtPhone.getText().toString())) {
            ToastUtil.showToast("手机号码不能为空");
            return;
        }
        if (!Utils.isMobileNO(edtPhone.getText().toString())) {
            ToastUtil.showToast("请输入11位手机号码");
            return;
        }
        if ("".equals(edtCode.getText().toString())) {
            ToastUtil.showToast("验证码不能为空");
            return;
        }
        if ("".equals(edtPassword.getText().toString())) {
            ToastUtil.showToast("密码不能为空");
            return;
        }
        if ("".equals(edtPassword1.getText().toString())) {
            ToastUtil.showToast("确认密码不能为空");
            return;
        }
        if (!Utils.isPassword(edtPassword.getText().toString())) {
            ToastUtil.showToast("密码为6-15位字母或数字组合");
            return;
        }

        if (!edtPassword.getText().toString().equals(edtPassword1.getText().toString())) {
            ToastUtil.showToast("两次密码不一致");
            return;
        }
        // Neither route reads the sex checkboxes; the direct route always sends sex "0".
        if (withRealName) {
            /*实名认证*/
            HashMap<String, String> maps = new HashMap<>();
            maps.put("phone", edtPhone.getText().toString());
            maps.put("password", edtPassword.getText().toString());
            maps.put("v_code", edtCode.getText().toString());
            // Only checks the SMS code. The account itself is created later from the values
            // forwarded to RealNameActivity.
            HttpCom.POST(verfiyCodeHandler, "https://www.games-portal.example/app.php/user/register_phone_verfiy", maps, false);
        } else {
            /*直接注册*/
            HashMap<String, String> maps = new HashMap<>();
            // The phone number doubles as the nickname.
            maps.put("nickname", edtPhone.getText().toString());
            maps.put("password", edtPassword.getText().toString());
            maps.put("sex", "0");
            maps.put("phone", edtPhone.getText().toString());
            maps.put("v_code", edtCode.getText().toString());
            // No dialog is shown for this request; dialogDismiss in registerHandler copes with
            // that.
            HttpCom.POST(registerHandler, "https://www.games-portal.example/app.php/user/user_phone_register", maps, false);
        }
    }

    /**
     * Receives the code check result. On 200 it opens the real-name screen. Any other code shows
     * the server's msg. Parse and network failures show fixed messages.
     */
    private Handler verfiyCodeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.i("跳转实名前验证短信验证码", msg.obj.toString());
                    try {
                        JSONObject object = new JSONObject(msg.obj.toString());
                        int code = object.getInt("code");
                        if (code == 200) {


                            // Phone, password and code are read from the fields again when the
                            // response arrives, so edits made while the request ran are the values
                            // forwarded.
                            Intent intent = new Intent(RegisterPhoneActivity.this, RealNameActivity.class);
                            intent.putExtra("isPhoneRegister", true);
                            intent.putExtra("account", edtPhone.getText().toString());
                            intent.putExtra("password", edtPassword.getText().toString());
                            intent.putExtra("sex", "0");
                            intent.putExtra("v_code", edtCode.getText().toString());
                            // 跳转并获取从实名页面返回的数据
                            startActivityForResult(intent, REQUEST_REAL_NAME);

                        } else {
                            ToastUtil.showToast(object.getString("msg"));
                        }
                    } catch (JSONException e) {
                        Log.e("核对验证码出现异常", e.toString());
                        ToastUtil.showToast("核对验证码出现异常，请稍候重试");
                    }
                    break;
                case 2:
                    ToastUtil.showToast("核对验证码网络异常，请稍候重试");
                    break;
            }
        }
    };

    /**
     * Receives the SMS-send result. It dismisses the dialog before anything else, so the
     * non-cancelable dialog closes on success, on error and on network failure.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dialogDismiss();
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Log.e("发送验证码json", msg.obj.toString());
                    try {
                        JSONObject object = new JSONObject(msg.obj.toString());
                        int code = object.getInt("code");
                        String msg1 = object.getString("msg");
                        ToastUtil.showToast(msg1);
                        if (code == 200) {
                            // Starts the countdown whose ticks reach getTime; from then on
                            // canClick stays false until a tick with a type other than 2 arrives.
                            TimeService.getInstance().StratTime();
                            ToastUtil.showToast("短信已发放，请注意查收");
                            yanzhengType = 2;
                        } else {
                            ToastUtil.showToast(msg1);
                        }
                    } catch (Exception e) {
                        Log.e("发送验证码异常", e.toString());
                        ToastUtil.showToast("获取验证码异常");
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络错误");
                    break;
            }

        }
    };

    /**
     * Receives the direct-registration result. HttpUtils.DNSRegister parses the response; only a
     * returned 200 shows success and closes the screen.
     */
    Handler registerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dialogDismiss();
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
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

    // 需要重写onActivityResult接收返回结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with a "result" extra of 200 closes this screen. A missing extra reads as
        // 0, so the user stays here and can retry.
        if (requestCode == REQUEST_REAL_NAME) {
            if (resultCode == RESULT_OK) {
                int result = data.getIntExtra("result", 0);
                if (result == 200) {
                    finish();
                }
            }
        }
    }

    /**
     * registerHandler also calls this although direct registration never shows the dialog, so dismiss
     * runs only when the dialog is showing.
     */
    private void dialogDismiss() {
        if (chuliDialog.isShowing())
            chuliDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in initView, so countdown events stop reaching this activity
        // once it is destroyed.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


}
