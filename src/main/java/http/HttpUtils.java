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

    /**
     * 列表类返回的 data 数组：code 为 200 且有数据时返回，否则 null。
     */
    private static org.json.JSONArray DNSMyList(String json) {
        try {
            org.json.JSONObject object = new org.json.JSONObject(json);
            org.json.JSONArray array = object.getInt("code") == 200 ? object.optJSONArray("data") : null;
            return array != null && array.length() > 0 ? array : null;
        } catch (Exception e) {
            android.util.Log.e("我的数据解析异常", e.toString());
            return null;
        }
    }

    private static <T> java.util.ArrayList<T> DNSMyBeans(org.json.JSONArray array, Class<T> cls) {
        if (array == null) {
            return null;
        }
        java.util.ArrayList<T> list = new java.util.ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(new com.google.gson.Gson().fromJson(array.optJSONObject(i).toString(), cls));
        }
        return list;
    }

    /**
     * 我的收藏、我的预约里的游戏：data:[{id, game_name, icon, game_size, game_score, dow_num, features,
     * ratio, xia_status, already_test}]。没有时返回 null。
     */
    private static java.util.ArrayList<com.elnoren.bean.AppInfo> DNSMyGames(String json) {
        org.json.JSONArray array = DNSMyList(json);
        if (array == null) {
            return null;
        }
        java.util.ArrayList<com.elnoren.bean.AppInfo> list = new java.util.ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            org.json.JSONObject item = array.optJSONObject(i);
            com.elnoren.bean.AppInfo info = new com.elnoren.bean.AppInfo();
            info.id = item.optInt("id");
            info.name = item.optString("game_name");
            info.iconurl = item.optString("icon");
            info.size = item.optString("game_size");
            info.rating = (float) item.optDouble("game_score", 0);
            info.DownNum = item.optInt("dow_num");
            info.features = item.optString("features");
            info.fanli = item.optString("ratio", "0");
            info.canDownload = item.optInt("xia_status");
            info.alreadyTest = item.optInt("already_test");
            list.add(info);
        }
        return list;
    }

    /** Game/my_collect_game：我收藏的游戏的一页，没有时返回 null。 */
    public static java.util.ArrayList<com.elnoren.bean.AppInfo> DNSMyShou(String json) {
        return DNSMyGames(json);
    }

    /** game/already_appoint_game_list：我预约的游戏，没有时返回 null。 */
    public static java.util.ArrayList<com.elnoren.bean.AppInfo> MyReserverDATA(String json) {
        return DNSMyGames(json);
    }

    /**
     * Comment/my_comment_all：data:{count, list:[{icon, name, time, conte, gameid}]}，条数写进 tiao。
     * 这一页没有评论时返回 null。
     */
    public static java.util.List<com.elnoren.bean.PinglunBean> DNSMyPinglun(String json, android.widget.TextView tiao) {
        try {
            org.json.JSONObject object = new org.json.JSONObject(json);
            if (object.getInt("code") != 200) {
                return null;
            }
            org.json.JSONObject data = object.getJSONObject("data");
            tiao.setText("共" + data.optInt("count") + "条评论");
            org.json.JSONArray array = data.optJSONArray("list");
            return DNSMyBeans(array != null && array.length() > 0 ? array : null, com.elnoren.bean.PinglunBean.class);
        } catch (Exception e) {
            android.util.Log.e("我的评论解析异常", e.toString());
            return null;
        }
    }

    /** user/get_user_spend：消费记录的一页 [{type, pay_amount, game_name, pay_time}]，没有时返回 null。 */
    public static java.util.ArrayList<com.elnoren.bean.XFJLBean> DNSXfjl(String json) {
        return DNSMyBeans(DNSMyList(json), com.elnoren.bean.XFJLBean.class);
    }

    /** User/get_user_bind_coin：各游戏的绑定平台币 [{name, yue}]，没有时返回 null。 */
    public static java.util.List<com.elnoren.bean.BangbiBean> DNSBBJL(String json) {
        return DNSMyBeans(DNSMyList(json), com.elnoren.bean.BangbiBean.class);
    }

    /** Share/get_my_invite_record：邀请记录的一页 [{account, qian, time}]，没有时返回 null。 */
    public static java.util.List<com.elnoren.bean.MyYaoqingBean> DNSMyYaoqing(String json) {
        return DNSMyBeans(DNSMyList(json), com.elnoren.bean.MyYaoqingBean.class);
    }

    /** user/get_user_info 里的绑定平台币合计 bind_balance，没有时为 "0"。 */
    public static String DNSBindBalance(String json) {
        try {
            return new org.json.JSONObject(json).getJSONObject("data").optString("bind_balance", "0");
        } catch (Exception e) {
            return "0";
        }
    }


    // ---------- 积分 / 商城 ----------


    // ---------- 充值 ----------


}
