/*
 * Runs the first step of password recovery: the user enters a phone number, requests an SMS code,
 * and submits the number with the code. On creation it registers with EventBus and asks the server
 * for support info, so the support button can later open a QQ chat. Requesting a code posts
 * through handler; on success TimeService starts a countdown whose EvenBean events arrive in
 * getTime and keep the code button disabled until the countdown ends. Submitting stores the number
 * on the hosting ForgetPassActivity, and once the server accepts it, forgetHandler tells the
 * activity to move to page 1. Each request shows a shared progress dialog that the matching
 * handler dismisses.
 */
package com.elnoren.gamebox.Fragment.my;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.elnoren.Tools.Utils;
import com.elnoren.bean.AboutUs;
import com.elnoren.bean.EvenBean;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.activity.ForgetPassActivity;
import com.elnoren.gamebox.manager.TimeService;
import com.elnoren.gamebox.view.ChuliDialog;
import com.mc.developmentkit.utils.ToastUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 忘记密码第一步
 */

public class ForgetPassOneFragment extends Fragment{
    @BindView(R.id.yanzheng)
    TextView yanzheng;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.yanzhengma)
    EditText yanzhengma;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.btn_kefu)
    TextView btnKefu;
    /**
     * Gates the code request. It is cleared when a request is sent or a countdown tick arrives. It
     * is set again when the request fails or the countdown finishes.
     */
    private boolean canClick=true;
    /**
     * Created on first use by showDialog and reused for every later request.
     */
    private ChuliDialog chuliDialog;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_forgetpasstwe,null);
        ButterKnife.bind(this,view);
        // The check avoids registering twice if the view is recreated while the fragment instance
        // survives. onDestroy undoes this registration.
        if (EventBus.getDefault().isRegistered(this)==false){
            EventBus.getDefault().register(this);
        }
        // The support button has no listener until this response arrives with a non-empty QQ
        // number.
        HttpCom.POST(kefuHandler,"https://www.appserver.example/app.php/Base/about_us",null,false);
        return view;
    }

    /**
     * Handles the support info reply. Only what 1, whose obj holds the response text, is acted on,
     * so a failed request leaves the button without a listener and shows nothing.
     */
    Handler kefuHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==1){
                try {
                    // Declared final so the click listener below can read the parsed number later.
                    // Any parse error falls into the catch and is only logged.
                    final AboutUs aboutUs= HttpUtils.DNSAboutUs(msg.obj.toString());
                    if (aboutUs.kefuQQ!=null&&!"".equals(aboutUs.kefuQQ)){
                        btnKefu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Log.e("客服QQ",aboutUs.kefuQQ);
                                // Without the QQ package nothing can open the chat URI, so a toast
                                // is shown instead.
                                if (checkApkExist(getActivity(), "com.tencent.mobileqq")){
                                    getActivity().startActivity(new Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin="+aboutUs.kefuQQ+"&version=1")));
                                }else {
                                    ToastUtil.showToast("本机未安装QQ应用");
                                }

                            }
                        });
                    }else {
                        ToastUtil.showToast("为获取到客服QQ信息，请稍后重试");
                    }

                }catch (Exception e){
                    Log.e("忘记密码页面请求客服QQ异常",e.toString());
                }
            }
        }
    };

    /**
     * Reports whether an app with the given package id is installed. A null or empty id gives
     * false without querying, and the lookup's NameNotFoundException is turned into false.
     */
    public boolean checkApkExist(Context context, String packageName) {
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            context.getPackageManager()
                    .getApplicationInfo(packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Both bound buttons route here and are told apart by view id.
     */
    @OnClick({R.id.yanzheng,R.id.ok})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.ok:
                //强制隐藏Android虚拟键盘
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                }
                String phoneStr=phone.getText().toString();
                String yanzhengmaStr=yanzhengma.getText().toString();
                // Checks run in order and the first failure toasts and stops: empty phone, then
                // empty code, then phone format through Utils.isMobileNO.
                if ("".equals(phoneStr)){
                    ToastUtil.showToast("手机号码不能为空");
                    break;
                }
                if ("".equals(yanzhengmaStr)){
                    ToastUtil.showToast("验证码不能为空");
                    break;
                }
                if (!Utils.isMobileNO(phoneStr)){
                    ToastUtil.showToast("请输入11位手机号码");
                    break;
                }
                // The number is handed to the activity before the request, so the next step can
                // read it as account even though the server has not yet confirmed it.
                showDialog();
                ((ForgetPassActivity) getActivity()).setAccount(phoneStr);

                Map<String,String> map=new HashMap<>();
                map.put("account",phoneStr);
                // The code typed in yanzhengma is sent under the key password to the
                // forget_password endpoint.
                map.put("password",yanzhengmaStr);
                HttpCom.POST(forgetHandler, "https://www.appserver.example/app.php/user/forget_password", map,false);
                break;
            case R.id.yanzheng:
                getYanzheng();
                break;
        }
    }
    /**
     * Handles the send-code reply: what 1 carries the response text in obj, and what 2 marks a
     * failed request. The dialog is dismissed first in either case.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            disDialog();
            switch (msg.what){
                case 1:
                    Log.e("发送验证码json",msg.obj.toString());

                    try {
                        JSONObject jsonObject=new JSONObject(msg.obj.toString());
                        // Only code 200 starts the countdown. Any other code shows the server's
                        // msg if present and re-enables the button so the user can retry.
                        if (jsonObject.getInt("code")==200){
                            TimeService.getInstance().StratTime();
                            ToastUtil.showToast("短信已发放，请注意查收");
                        }else {
                            if (!TextUtils.isEmpty(jsonObject.getString("msg"))){
                                ToastUtils.showShortToast(jsonObject.getString("msg"));
                            }
                            canClick=true;
                        }
                    }catch (JSONException e){
                        e.printStackTrace();
                        Log.e("解析验证码异常",e.toString());
                        canClick=true;
                    }

                    break;
                case 2:
                    canClick=true;

                    break;
            }
        }
    };
    /**
     * Requests an SMS code for the typed number. While canClick is false, a tap sends nothing; if
     * a countdown is running, it shows the remaining seconds, e.g. time 42 gives a
     * retry-in-42-seconds toast.
     */
    public void getYanzheng(){
        String accountStr=phone.getText().toString();
        if ("".equals(accountStr)){
            ToastUtil.showToast("账号不能为空");
            return;
        }
        if (canClick){
            showDialog();
            Map<String,String> map=new HashMap<>();
            map.put("account",accountStr);
            // Cleared before posting so repeated taps while the request is in flight send no
            // second request.
            canClick=false;
            HttpCom.POST(handler, "https://www.appserver.example/app.php/user/forget_send_msg", map,false);
        }else{
            if (TimeService.getInstance().countdown!=null&&TimeService.getInstance().countdown.time!=0){
                ToastUtil.showToast("请于"+TimeService.getInstance().countdown.time+"秒后重试");
            }
        }


    }
    //事件监听倒计时
    @Subscribe
    public void getTime(EvenBean data){
        // Type 2 is a countdown tick: the button shows the tick's text in the disabled style. Any
        // other type restores the normal style and label and allows requests again.
        if (data.type==2){
            canClick=false;
            yanzheng.setText(data.time);
            yanzheng.setBackgroundResource(R.drawable.btn_yanzhengma);
            yanzheng.setTextColor(getResources().getColor(R.color.dialog_context));
        }else {
            canClick=true;
            yanzheng.setBackgroundResource(R.drawable.btn_queren);
            yanzheng.setTextColor(getResources().getColor(R.color.bai));
            yanzheng.setText("获取验证码");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in onCreateView so the bus holds no reference to a
        // destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    private void showDialog() {
        if (chuliDialog == null) {
            chuliDialog = new ChuliDialog(getContext(),R.style.MillionDialogStyle);
        }


        chuliDialog.show();

    }
    /**
     * 关闭处理中dialog
     */
    private void disDialog() {
        // Does nothing if no dialog was ever created or it is already hidden.
        if (chuliDialog != null) {
            if (chuliDialog.isShowing()) {
                chuliDialog.dismiss();
            }
        }
    }
    /**
     * Handles the submit reply: what 1 carries the response text in obj, and what 2 marks a failed
     * request.
     */
    Handler forgetHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (getActivity() == null) return;   // the user has left the screen
            disDialog();
            switch (msg.what){
                case 1:
                    // HttpUtils.DNSForget decides success from the response text. Only then does
                    // the activity switch to page 1; otherwise nothing further happens here.
                    if (HttpUtils.DNSForget(msg.obj.toString())){
                        ((ForgetPassActivity)getActivity()).setNumberPages(1);
                    }

                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };


}
