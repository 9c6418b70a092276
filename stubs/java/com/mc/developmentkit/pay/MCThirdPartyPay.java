// Stand-in for the vendor kit com.mc.developmentkit (not served by any registry): its Alipay/WeChat
// payment. Billing is not rebuilt here: no order is sent and nothing is charged; every request answers
// "not paid" (Alipay through the app's AliPayListener, with Alipay's "order not paid" status 4000).
package com.mc.developmentkit.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.mc.developmentkit.bean.GetPaidInfo;
import com.mc.developmentkit.callback.AliPayListener;

public class MCThirdPartyPay {
    private static final MCThirdPartyPay INSTANCE = new MCThirdPartyPay();

    public static MCThirdPartyPay getInstance() {
        return INSTANCE;
    }

    public void aliPay(Activity activity, String url, GetPaidInfo info, final AliPayListener listener) {
        Toast.makeText(activity, "支付宝支付不可用，未支付", Toast.LENGTH_SHORT).show();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.zfbPayResult("resultStatus={4000};memo={支付宝支付不可用，未支付};result={}");
            }
        });
    }

    public void wx2wftPay(Activity activity, String url, GetPaidInfo info, String wxAppId) {
        Toast.makeText(activity, "微信支付不可用，未支付", Toast.LENGTH_SHORT).show();
    }
}
