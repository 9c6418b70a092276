/*
 * Builds the same kind of recharge order as the WeChat path, with payType "1", and hands it to the
 * plugin's Alipay route at PayUrl. It passes itself as the listener for the result.
 */
package com.elnoren.Tools;

import android.app.Activity;
import android.util.Log;

import com.elnoren.bean.UserInfo;
import com.mc.developmentkit.bean.GetPaidInfo;
import com.mc.developmentkit.callback.AliPayListener;
import com.mc.developmentkit.pay.MCThirdPartyPay;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;

/**
 * 支付宝充值平台币：把订单交给支付插件（Pay/recharge），结果由插件回调。
 */
public class ZFBmessage implements AliPayListener {
    private final Activity activity;

    public ZFBmessage(Activity activity) {
        this.activity = activity;
    }

    public void pay(String name, String del, String price, String jinbi, String zhanghao) {
        UserInfo userInfo = Utils.getLoginUser();
        GetPaidInfo info = new GetPaidInfo();
        info.pay_amount = price;
        info.good_type = 1;
        // The user's token signs the order, so a logged-in user has to be stored first.
        info.user_sign = userInfo.token;
        info.promote_id = new FileUtil().getPromoteId();
        info.payType = "1";
        // name, del, jinbi and zhanghao are only logged, not sent.
        Log.e("支付宝充值", name + " " + del + " " + jinbi + " " + zhanghao);
        try {
            MCThirdPartyPay.getInstance().aliPay(activity, HttpCom.PayUrl, info, this);
        } catch (Exception e) {
            ToastUtil.showToast("支付宝支付失败:支付参数异常");
        }
    }

    @Override
    public void zfbPayResult(String result) {
        // The plugin's result string is only logged; nothing here reacts to it.
        Log.e("支付宝返回", result);
    }
}
