// Stand-in for the vendor kit com.mc.developmentkit (not served by any registry): receives the Alipay
// result of MCThirdPartyPay.aliPay.
package com.mc.developmentkit.callback;

public interface AliPayListener {
    void zfbPayResult(String result);
}
