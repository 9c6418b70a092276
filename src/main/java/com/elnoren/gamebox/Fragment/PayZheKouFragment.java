/*
 * Lets the logged-in user ask to withdraw part of their balance to an account given by name and
 * number, then shows the server's reply. initview binds the views and shows the account and
 * balance taken from Utils.getLoginUser. tixian checks the inputs and posts token, num, aliname
 * and aliuser through HttpCom.POST, naming the handler field as the receiver of the reply. The
 * handler toasts the reply's msg when what is 1, reports a network error when what is 2, and
 * redraws the balance label.
 */
package com.elnoren.gamebox.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.elnoren.Tools.Utils;
import com.elnoren.bean.UserInfo;
import com.elnoren.gamebox.R;
import com.mc.developmentkit.bean.LinkAgeInfo;
import com.mc.developmentkit.utils.ToastUtil;
import com.mc.developmentkit.views.LinkAgeWindow;

import http.HttpCom;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class PayZheKouFragment extends Fragment implements View.OnClickListener{

    private TextView name,ptb,jine,bangjin,queren,bili;
    private EditText qian,txuser,txname;
    private String game_id;
    private View xuanze;
    private CheckBox wx, zfb;
    private LinkAgeWindow linkAgeWindow;
    private List<LinkAgeInfo> linkAgeInfos;
    private TextView gamename;
    private Double discount = 10.0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_tixian,null);
        initview(view);
        return view;
    }

    private void initview(View view) {
        name = (TextView) view.findViewById(R.id.name);
        ptb = (TextView) view.findViewById(R.id.ptb);
        bili = (TextView) view.findViewById(R.id.bili);
        jine = (TextView) view.findViewById(R.id.jine);
        bangjin = (TextView) view.findViewById(R.id.bangjin);
        xuanze =  view.findViewById(R.id.xuanze);
        qian = (EditText) view.findViewById(R.id.qian);
        txuser = (EditText) view.findViewById(R.id.txaccount);
        txname = (EditText) view.findViewById(R.id.txname);
        queren = (TextView) view.findViewById(R.id.queren);
        queren.setOnClickListener(this);
        UserInfo userInfo = Utils.getLoginUser();
        name.setText(userInfo.account);
        // The balance comes from the stored UserInfo, not from a fresh request to the server.
        ptb.setText("可提现金额:" + userInfo.balance);
        HashMap<String, String> map = new HashMap<>();
        map.put("version", "1");
        map.put("token", userInfo.token);
    }
    @Override
    public void onClick(View view) {
        if(view.getId()  == R.id.queren){
            tixian();
        }
    }

    private void tixian() {
        String num = qian.getText().toString();
        UserInfo loginUser = Utils.getLoginUser();
        // The checks run in a fixed order: amount, name, account, minimum, balance. The first one
        // that fails shows its toast and returns, so each tap shows at most one message.
        if ("".equals(num)) {
            ToastUtil.showToast("请输入提现金额");
            return;
        }
        if ("".equals(txname.getText().toString())) {
            ToastUtil.showToast("请输入支付宝姓名");
            return;
        }
        if ("".equals(txuser.getText().toString())) {
            ToastUtil.showToast("请输入支付宝账号");
            return;
        }
        // Integer.parseInt reads whole numbers, so for example "9" is refused with the
        // minimum-amount message and "10" goes on to the balance check.
        int qian = Integer.parseInt(num);
        if (qian < 10) {
            ToastUtil.showToast("提现金额不得小于10");
            return;
        }
        // The amount is compared as a float against the balance string. For example, "50" against
        // a balance of "49.5" is refused. loginUser.balance must parse as a number for this check
        // to run.
        if (Float.parseFloat(num)>Float.parseFloat(loginUser.balance)){
            ToastUtil.showToast("提现金额不得超过现有平台币");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("token", loginUser.token);
        // this.qian is needed because the local int named qian hides the EditText field inside
        // this method.
        map.put("num", this.qian.getText().toString());
        map.put("aliname", txname.getText().toString());
        map.put("aliuser", txuser.getText().toString());
        // only the keys are logged, the values hold the token and account
        Log.e("---map", map.keySet().toString());
        String url = "https://www.gamebox.example/app.php/PointShop/tixian";
        Log.e("---map", url);
        // The request runs asynchronously and its reply arrives later in handler, so nothing in
        // this method sees the result.
        HttpCom.POST(handler, url, map, false);
    }
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // what 1 carries the response body in obj and what 2 means the request failed; any
            // other value is ignored.
            switch (msg.what){
                case 1:
                    Log.e("提现返回的json",msg.obj.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        String result = jsonObject.getString("msg");
                        ToastUtil.showToast(result);
                        UserInfo userInfo = Utils.getLoginUser();
                        // The balance is read again from Utils.getLoginUser, so the label changes
                        // only if that stored user has been updated elsewhere. This handler does
                        // not store a new balance itself.
                        ptb.setText("可提现金额:" + userInfo.balance);
                    }catch (Exception e){
                        // A reply that is not JSON, or has no "msg" field, ends up here.
                        ToastUtil.showToast("提现失败！数据解析异常");
                        Log.e("提现解析异常",e.toString());
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };

}
