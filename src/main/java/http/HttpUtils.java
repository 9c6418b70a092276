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

    /**
     * Article/get_article_lists 的返回：{code, msg, data:{adv_img, adv_url, adv_title,
     * data:[{id, title, url, icon, introduce, create_time}]}}。没有文章或出错时返回 null。
     */
    public static java.util.List<com.elnoren.bean.InformationBean> DNSInformation(String json) {
        try {
            org.json.JSONObject object = new org.json.JSONObject(json);
            if (object.getInt("code") != 200) {
                return null;
            }
            org.json.JSONObject data = object.getJSONObject("data");
            org.json.JSONArray array = data.getJSONArray("data");
            java.util.List<com.elnoren.bean.InformationBean> list = new java.util.ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                org.json.JSONObject item = array.getJSONObject(i);
                com.elnoren.bean.InformationBean bean = new com.elnoren.bean.InformationBean();
                bean.id = item.optInt("id");
                bean.title = item.optString("title");
                bean.icon = item.optString("icon");
                bean.url = item.optString("url");
                bean.introduce = item.optString("introduce");
                bean.time = com.elnoren.Tools.Utils.getTodayDateTimes(item.optString("create_time"));
                bean.adv_img = data.optString("adv_img");
                bean.adv_url = data.optString("adv_url");
                bean.adv_title = data.optString("adv_title");
                list.add(bean);
            }
            return list.isEmpty() ? null : list;
        } catch (Exception e) {
            android.util.Log.e("资讯列表数据异常", e.toString());
            return null;
        }
    }


    // ---------- 我的 ----------


    // ---------- 积分 / 商城 ----------


    // ---------- 充值 ----------


}
