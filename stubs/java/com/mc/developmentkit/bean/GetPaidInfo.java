// Stand-in for the vendor kit com.mc.developmentkit (not served by any registry): the order handed to
// MCThirdPartyPay.
package com.mc.developmentkit.bean;

public class GetPaidInfo {
    public String pay_amount;
    public int good_type;
    public String user_sign;
    public String promote_id;
    public String game_id;
    /** "1" Alipay, "2" WeChat. */
    public String payType;
}
