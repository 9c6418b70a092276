/*
 * Runs the second step of password recovery: the user types a new password twice and submits it
 * with the account that the first step stored on ForgetPassActivity. After local validation, the
 * request goes to the forget_password endpoint and handler reports the result, closing the
 * activity on success. A shared progress dialog is shown while the request is pending.
 */
package com.elnoren.gamebox.Fragment.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.elnoren.Tools.ErrorCodeUtils;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.activity.ForgetPassActivity;
import com.elnoren.gamebox.view.ChuliDialog;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 忘记密码第二步
 */
public class ForgetPassTwoFragment extends Fragment {
    @BindView(R.id.onePass)
    EditText onePass;
    @BindView(R.id.twePass)
    EditText twePass;
    @BindView(R.id.next)
    TextView next;
    private ChuliDialog chuliDialog;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_forgetpass,null);
        ButterKnife.bind(this,view);
        return view;
    }

    @OnClick(R.id.next)
    public void onClick(){
        String onepass=onePass.getText().toString();
        String twepass=twePass.getText().toString();
        // Length is taken from the first field only; the equality check below makes it hold for
        // the second field too.
        int len=onePass.getText().length();
        // Checks run in order and stop at the first failure: both fields filled, length 6 to 15,
        // then matching. For example, abc12 has length 5 and is rejected as too short before the
        // fields are compared.
        if ("".equals(onepass)){
            ToastUtil.showToast("请输入新密码");
            return;
        }
        if ("".equals(twepass)){
            ToastUtil.showToast("请再次输入新密码");
            return;
        }
        if (len>15){
            ToastUtil.showToast("密码长度不可超过15位字符");
            return;
        }
        if (len<6){
            ToastUtil.showToast("密码长度不可小于6位字符");
            return;
        }
        if (!onepass.equals(twepass)){
            ToastUtil.showToast("两次密码不一致");
            return;
        }
        showDialog();
        // The cast requires the host to be ForgetPassActivity. account holds whatever step one
        // stored through setAccount.
        ForgetPassActivity act= (ForgetPassActivity) getActivity();
        Map<String,String> map=new HashMap<>();
        map.put("account",act.account);
        map.put("password",onepass);
        HttpCom.POST(handler, "https://www.appserver.example/app.php/user/forget_password", map,false);
    }
    /**
     * what 1 carries the response text in obj, and what 2 marks a failed request. The dialog is
     * dismissed first either way.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            disDialog();
            switch (msg.what){
                case 1:
                    try {
                        JSONObject jsonObject=new JSONObject(msg.obj.toString());
                        int code=jsonObject.getInt("code");
                        if (code==200){
                            ToastUtils.showShortToast("密码修改成功");
                            if (getActivity() != null) getActivity().finish();   // unless the user has left
                        }else {
                            // Non-200 codes are turned into a message by ErrorCodeUtils. A
                            // malformed body lands in the catch and shows a generic data error
                            // toast.
                            ToastUtils.showShortToast(ErrorCodeUtils.getErrorCode(code));
                        }
                    }catch (Exception e){
                        Log.e("忘记密码-设置新密码异常",e.toString());
                        ToastUtils.showShortToast("数据异常");
                    }

                    break;
                case 2:
                    ToastUtils.showShortToast("网络错误");
                    break;
            }
        }
    };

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
        if (chuliDialog != null) {
            if (chuliDialog.isShowing()) {
                chuliDialog.dismiss();
            }
        }
    }
}
