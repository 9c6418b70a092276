/*
 * Builds a platform-coin recharge order for the logged-in user and hands it to the payment
 * plugin's WeChat route at WFTpay followed by Pay/recharge.
 */
package com.elnoren.Tools;

import android.app.Activity;
import android.util.Log;

import com.elnoren.bean.UserInfo;
import com.mc.developmentkit.bean.GetPaidInfo;
import com.mc.developmentkit.pay.MCThirdPartyPay;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;

/**
 * 微信（威富通）充值平台币：把订单交给支付插件（Pay/recharge）。
 */
public class WFTmessage {
    private final Activity activity;

    public WFTmessage(Activity activity) {
        this.activity = activity;
    }

    public void weixinpay(String name, String del, String price, String jinbi, String zhanghao) {
        UserInfo userInfo = Utils.getLoginUser();
        GetPaidInfo info = new GetPaidInfo();
        // The order carries good_type 1, payType "2", the user's token and the channel id from
        // FileUtil.
        info.pay_amount = price;
        info.good_type = 1;
        info.user_sign = userInfo.token;
        info.promote_id = new FileUtil().getPromoteId();
        info.payType = "2";
        // name, del, jinbi and zhanghao are only logged; none of them goes into the order.
        Log.e("微信充值", name + " " + del + " " + jinbi + " " + zhanghao);
        try {
            // Any exception from the plugin call becomes a toast, and the order is not retried.
            MCThirdPartyPay.getInstance().wx2wftPay(activity, HttpCom.WFTpay + "Pay/recharge", info, HttpCom.WXAppId);
        } catch (Exception e) {
            ToastUtil.showToast("微信支付失败:支付参数异常");
        }
    }
}
