// Stand-in for the vendor kit com.mc.developmentkit (not served by any registry): its Alipay/WeChat
// payment. Billing is not rebuilt here: the order is handed to the given order address (the app's
// Pay/recharge, through http.HttpCom so it reaches the platform's server), no payment channel is opened
// and nothing is charged; every request answers "not paid" (Alipay through the app's AliPayListener,
// with Alipay's "order not paid" status 4000).
package com.mc.developmentkit.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.mc.developmentkit.bean.GetPaidInfo;
import com.mc.developmentkit.callback.AliPayListener;

import http.HttpCom;

import java.util.HashMap;
import java.util.Map;

public class MCThirdPartyPay {
    private static final MCThirdPartyPay INSTANCE = new MCThirdPartyPay();

    public static MCThirdPartyPay getInstance() {
        return INSTANCE;
    }

    public void aliPay(final Activity activity, String url, GetPaidInfo info, final AliPayListener listener) {
        order(url, info, new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, "支付宝支付不可用，未支付", Toast.LENGTH_SHORT).show();
                listener.zfbPayResult("resultStatus={4000};memo={支付宝支付不可用，未支付};result={}");
            }
        });
    }

    public void wx2wftPay(final Activity activity, String url, GetPaidInfo info, String wxAppId) {
        order(url, info, new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, "微信支付不可用，未支付", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Sends the order to the order address; whatever the answer, the payment itself is not made. */
    private void order(String url, GetPaidInfo info, final Runnable unpaid) {
        Map<String, String> map = new HashMap<>();
        map.put("pay_amount", String.valueOf(info.pay_amount));
        map.put("good_type", String.valueOf(info.good_type));
        map.put("user_sign", String.valueOf(info.user_sign));
        map.put("promote_id", String.valueOf(info.promote_id));
        map.put("payType", String.valueOf(info.payType));
        if (info.game_id != null) map.put("game_id", info.game_id);
        HttpCom.POST(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                unpaid.run();
            }
        }, url, map, false);
    }
}
