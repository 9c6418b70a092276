/*
 * Lets the logged-in user top up an amount through one of two payment calls on the MCThirdPartyPay
 * singleton. onCreateView binds the views, ticks zfb by default and shows the account name, and a
 * TextWatcher copies the typed amount into the ptb label at a rate of one to one. On confirm, Pay
 * checks the amount and the payment choice, then fills a GetPaidInfo with the amount, good_type 1,
 * the user token and the promote id from FileUtil, and passes it to ZFB or WX. Only the aliPay
 * path reports back, through zfbPayResult.
 */
package com.elnoren.gamebox.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.elnoren.Tools.FileUtil;
import com.elnoren.Tools.Utils;
import com.elnoren.bean.UserInfo;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.view.ChuliDialog;
import com.mc.developmentkit.bean.GetPaidInfo;
import com.mc.developmentkit.callback.AliPayListener;
import com.mc.developmentkit.pay.MCThirdPartyPay;
import com.mc.developmentkit.utils.ToastUtil;

public class PayPtbFragment extends Fragment implements View.OnClickListener,AliPayListener{


    private TextView zhanghu,ptb,queren;
    private EditText jine;
    private CheckBox zfb,wx;
    private ChuliDialog chuliDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_ptb,null);
        initview(view);
        // The result of Utils.getLoginUser is used without a null check, so this screen expects a
        // logged-in user. initview must run first so that zhanghu is already bound.
        UserInfo userInfo = Utils.getLoginUser();
        zhanghu.setText(userInfo.account);
        return view;
    }

    private void initview(View view) {
        zhanghu = (TextView) view.findViewById(R.id.zhanghu);
        jine = (EditText) view.findViewById(R.id.jine);
        ptb = (TextView) view.findViewById(R.id.ptb);
        queren = (TextView) view.findViewById(R.id.queren);
        zfb = (CheckBox) view.findViewById(R.id.zfb);
        wx = (CheckBox) view.findViewById(R.id.wx);
        queren.setOnClickListener(this);
        // zfb is ticked before the listeners are attached, so this default does not run the
        // unticking logic. After the listeners are in place, ticking either box unticks the other.
        zfb.setChecked(true);
        zfb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    wx.setChecked(false);
                }
            }
        });
        wx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    zfb.setChecked(false);
                }
            }
        });
        jine.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try{
                    // Any text that is not a whole number, such as an empty field or "12.5",
                    // throws here, and the catch clears the label. Zero also clears it. For
                    // example, typing "30" shows "30".
                    int amount = Integer.parseInt(s.toString());
                    if(amount!=0){
                        ptb.setText(""+amount*1);
                    }else{
                        ptb.setText("");
                    }
                }catch (Exception e){
                    Log.e("afterTextChanged异常",e.toString());
                     ptb.setText("");
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if(view.getId()  == R.id.queren){
            Pay();
        }
    }

    private void Pay() {
        String qian = jine.getText().toString();
        // The checks run in a fixed order: empty amount, first digit, payment box. The first check
        // that fails shows its toast and stops, so each tap shows at most one message.
        if("".equals(qian)){
            ToastUtil.showToast("请输入充值金额");
            return;
        }

        // jin looks only at the first character. It passes when that character is a digit from 1
        // to 9, so "10" passes and "05", "0" and ".5" are rejected.
        if(!jin(qian)){
            ToastUtil.showToast("充值金额不正确");
            return;
        }
        // zfb starts ticked and the listeners only ever untick the other box, so both boxes are
        // clear only after the user unticks the ticked one.
        if(!zfb.isChecked() && !wx.isChecked()){
            ToastUtil.showToast("请选择一种支付方式");
            return;
        }
        UserInfo userInfo = Utils.getLoginUser();
        FileUtil util = new FileUtil();
        String promoteId = util.getPromoteId();
        GetPaidInfo mPayInfo = new GetPaidInfo();
        // pay_amount is the raw text the user typed, for example "10", not a parsed number.
        mPayInfo.pay_amount = qian;
        // good_type 1 marks a plain top-up; the game recharge in PayZheKouFragmentbak sends 2
        // together with a game_id.
        mPayInfo.good_type = 1;
        mPayInfo.user_sign = userInfo.token;
        mPayInfo.promote_id = promoteId;
        if(zfb.isChecked()){
            mPayInfo.payType = "1";
            ZFB(mPayInfo);
        }else if(wx.isChecked()){
            mPayInfo.payType = "2";
            WX(mPayInfo);
        }
    }
    /**
     * Character.digit returns -1 for any character that is not a digit, so only a first character
     * from 1 to 9 gives true. Pay has already rejected the empty string, so charAt(0) always has a
     * character to read.
     */
    public boolean jin(String pay){
        int jin = Character.digit(pay.charAt(0), 10);
        if(jin>=1){
            return true;
        }
        return false;
    }
    /**
     * Only exceptions thrown while starting the payment are caught and shown as a toast. No
     * callback is passed on this path, so the outcome of the payment never reaches this fragment.
     */
    private void WX(GetPaidInfo mPayInfo) {
        try {
            MCThirdPartyPay.getInstance().
                    wx2wftPay(getActivity(), "https://www.gamebox.example/app.php/Pay/recharge", mPayInfo, "YOUR_WX_APP_ID");
        } catch (Exception e) {
            ToastUtil.showToast("微信支付失败:支付参数异常");
        }
    }

    /**
     * Passing this fragment as the AliPayListener makes the library report the outcome through
     * zfbPayResult.
     */
    private void ZFB(GetPaidInfo mPayInfo) {
        try {
            MCThirdPartyPay.getInstance().
                    aliPay(getActivity(), "https://www.gamebox.example/app.php/Pay/recharge", mPayInfo,  this);
        } catch (Exception e) {
            ToastUtil.showToast("支付宝支付失败:支付参数异常");
        }
    }

    @Override
    public void zfbPayResult(String result) {
        // The result string is only logged; neither the balance nor the screen is refreshed here.
        Log.e("支付宝返回",result);
    }
}
