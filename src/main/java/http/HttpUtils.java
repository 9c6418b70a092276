package http;

/**
 * Parses the server's JSON replies ({code, msg, data}) into the app's beans.
 */
public class HttpUtils {

    // ---------- 启动 / 公共 ----------


    // ---------- 账号 ----------


    // ---------- 游戏列表 / 详情 / 下载 ----------
    /**
     * Game/get_game_type_lists：游戏分类 data:[{id, name, icon, num}]，出错时返回 null。
     */
    public static java.util.List<com.elnoren.bean.GameFenleiBean> DNSfenlei(String json) {
        try {
            org.json.JSONObject object = new org.json.JSONObject(json);
            if (object.optInt("code") != 200) {
                return null;
            }
            return new com.google.gson.Gson().fromJson(object.getJSONArray("data").toString(),
                    new com.google.gson.reflect.TypeToken<java.util.ArrayList<com.elnoren.bean.GameFenleiBean>>() { }.getType());
        } catch (Exception e) {
            android.util.Log.e("游戏分类数据异常", e.toString());
            return null;
        }
    }

    /**
     * 游戏列表（分类、排行、搜索）的一页：data:[{id, game_name, icon, game_size, game_score, dow_num,
     * pack_name, ratio, discount, features, game_type_name, xia_status}]。没有游戏或出错时返回 null。
     */
    public static java.util.ArrayList<com.elnoren.bean.AppInfo> DNSGameList(String json) {
        org.json.JSONArray array = DNSListData(json);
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
            info.packname = item.optString("pack_name");
            info.fanli = item.optString("ratio", "0");
            info.discount = item.optString("discount");
            info.features = item.optString("features");
            info.type = item.optString("game_type_name");
            info.canDownload = item.optInt("xia_status");
            list.add(info);
        }
        return list;
    }

    /**
     * Game/get_discount_game_lists：折扣游戏的一页（字段同 DNSGameList，discount 为折扣）。没有时返回 null。
     */
    public static java.util.ArrayList<com.elnoren.bean.AppInfo> DNSZheKou(String json) {
        return DNSGameList(json);
    }

    /**
     * Server/get_lists：开服表的一页，每行为游戏加 server_name、start_time（Unix 秒）。id 为游戏 id，
     * kaifu 为区服名，time 为开服时间。没有时返回 null。
     */
    public static java.util.ArrayList<com.elnoren.bean.AppInfo> DNSJiJiang(String json) {
        java.util.ArrayList<com.elnoren.bean.AppInfo> list = DNSGameList(json);
        org.json.JSONArray array = DNSListData(json);
        for (int i = 0; list != null && i < list.size(); i++) {
            list.get(i).kaifu = array.optJSONObject(i).optString("server_name");
            list.get(i).time = array.optJSONObject(i).optString("start_time");
        }
        return list;
    }

    /**
     * Game/get_game_lists_by_name：搜索结果（游戏 id、名字、图标）。没有找到或出错时返回 null。
     */
    public static java.util.ArrayList<com.elnoren.bean.SearchPager> DNSSreach(String json) {
        java.util.ArrayList<com.elnoren.bean.AppInfo> games = DNSGameList(json);
        if (games == null) {
            return null;
        }
        java.util.ArrayList<com.elnoren.bean.SearchPager> list = new java.util.ArrayList<>();
        for (com.elnoren.bean.AppInfo game : games) {
            com.elnoren.bean.SearchPager pager = new com.elnoren.bean.SearchPager();
            pager.id = game.id;
            pager.name = game.name;
            pager.iconurl = game.iconurl;
            list.add(pager);
        }
        return list;
    }

    /**
     * Gift/gift_lists_num：有礼包的游戏 data:[{game_id, game_name, icon, features, gift_num}]，
     * id 为游戏 id，giftbag_name 为游戏名，num 为礼包种数。没有时返回 null。
     */
    public static java.util.List<com.elnoren.bean.GiftInfo> DNSFragmentGiftList(String json) {
        org.json.JSONArray array = DNSListData(json);
        if (array == null) {
            return null;
        }
        java.util.List<com.elnoren.bean.GiftInfo> list = new java.util.ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            org.json.JSONObject item = array.optJSONObject(i);
            com.elnoren.bean.GiftInfo info = new com.elnoren.bean.GiftInfo();
            info.id = item.optInt("game_id");
            info.game_name = item.optString("game_name");
            info.giftbag_name = item.optString("game_name");
            info.icon = item.optString("icon");
            info.jieshao = item.optString("features");
            info.num = item.optString("gift_num");
            list.add(info);
        }
        return list;
    }

    /** 列表回复的 data 数组：code 不是 200、数组为空或出错时返回 null。 */
    private static org.json.JSONArray DNSListData(String json) {
        try {
            org.json.JSONObject object = new org.json.JSONObject(json);
            org.json.JSONArray array = object.optJSONArray("data");
            return object.optInt("code") != 200 || array == null || array.length() == 0 ? null : array;
        } catch (Exception e) {
            android.util.Log.e("列表数据异常", e.toString());
            return null;
        }
    }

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
