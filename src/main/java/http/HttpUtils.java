package http;

/**
 * Parses the server's JSON replies ({code, msg, data}) into the app's beans.
 */
public class HttpUtils {

    // ---------- 启动 / 公共 ----------


    // ---------- 账号 ----------


    // ---------- 游戏列表 / 详情 / 下载 ----------

    /**
     * Down/down 的返回：{code, msg, data:{url}}。成功时返回下载地址，否则返回 null。
     */
    public static String DNSdownUrl(String json) {
        try {
            org.json.JSONObject object = new org.json.JSONObject(json);
            if (object.getInt("code") == 200) {
                return object.getJSONObject("data").optString("url");
            }
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    // ---------- 礼包 ----------


    // ---------- 资讯 ----------


    // ---------- 我的 ----------


    // ---------- 积分 / 商城 ----------


    // ---------- 充值 ----------


}
