package http;

import android.util.Log;

import com.elnoren.bean.AppInfo;
import com.elnoren.bean.GameDetailArticleDataBean;
import com.elnoren.bean.GiftInfo;
import com.elnoren.bean.PinglunBean;
import com.elnoren.bean.ShareInfo;
import com.elnoren.bean.StartFuBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the server's JSON replies ({code, msg, data}) into the app's beans.
 */
public class HttpUtils {

    // ---------- 启动 / 公共 ----------


    // ---------- 账号 ----------


    // ---------- 游戏列表 / 详情 / 下载 ----------

    /**
     * Game/get_game_detail：游戏详情，失败返回 null。
     */
    public static AppInfo DNSGameDel(String json) {
        try {
            JSONObject object = new JSONObject(json);
            if (object.optInt("code") != 200) {
                return null;
            }
            JSONObject data = object.getJSONObject("data");
            AppInfo info = new AppInfo();
            info.id = data.optInt("id");
            info.name = data.optString("game_name");
            info.iconurl = data.optString("icon");
            info.type = data.optString("game_type_name");
            info.size = data.optString("game_size");
            info.rating = (float) data.optDouble("game_score", 0);
            info.DownNum = data.optInt("dow_num");
            info.features = data.optString("features");
            info.introduce = data.optString("introduction");
            info.gameTag = data.optString("game_tags");
            info.discount = data.optString("discount");
            info.fanli = data.optString("ratio", "0");
            info.shouchong = data.optString("shouchong");
            info.packname = data.optString("pack_name");
            info.canDownload = data.optInt("xia_status");
            info.isOpenTest = data.optInt("is_open_test");
            info.alreadyTest = data.optInt("already_test");
            info.time = data.optString("open_test_time");
            info.alreadyAppointed = data.optInt("appoint_status");
            info.Collection = data.optInt("collect_status", 2);
            JSONArray shots = data.optJSONArray("screenshots");
            for (int i = 0; shots != null && i < shots.length(); i++) {
                info.jietu.add(shots.getString(i));
            }
            JSONArray article = data.optJSONArray("article");
            if (article != null) {
                info.listZiXun = new Gson().fromJson(article.toString(), new TypeToken<ArrayList<GameDetailArticleDataBean>>() { }.getType());
            }
            return info;
        } catch (Exception e) {
            Log.e("DNSGameDel", e.toString());
            return null;
        }
    }

    /**
     * Game/collect_game：收藏或取消收藏是否成功。
     */
    public static boolean DNSShou(String json) {
        return DNSSuccess(json);
    }

    /**
     * comment/add_comment：评论是否成功。
     */
    public static boolean DNSPiNGLUN(String json) {
        return DNSSuccess(json);
    }

    private static boolean DNSSuccess(String json) {
        try {
            return new JSONObject(json).optInt("code") == 200;
        } catch (JSONException e) {
            Log.e("DNSSuccess", e.toString());
            return false;
        }
    }

    /**
     * Game、Gift、Article 的 get_share_info：data {logoUrl, title, text, shareUrl}，失败返回 null。
     */
    public static ShareInfo DNSShare(String json) {
        try {
            JSONObject object = new JSONObject(json);
            if (object.optInt("code") != 200) {
                return null;
            }
            return new Gson().fromJson(object.getJSONObject("data").toString(), ShareInfo.class);
        } catch (Exception e) {
            Log.e("DNSShare", e.toString());
            return null;
        }
    }

    /**
     * comment/get_comment：一页评论，没有时返回 null。
     */
    public static ArrayList<PinglunBean> DNSPinglun(String json) {
        return DNSDataList(json, new TypeToken<ArrayList<PinglunBean>>() { }.getType());
    }

    /**
     * Server/get_server_lists：游戏的开服表，没有时返回 null。
     */
    public static ArrayList<StartFuBean> DNSQUfu(String json) {
        return DNSDataList(json, new TypeToken<ArrayList<StartFuBean>>() { }.getType());
    }

    /**
     * Gift/get_gift_lists：游戏的礼包，没有时返回 null。
     */
    public static List<GiftInfo> DNSGiftList(String json) {
        return DNSDataList(json, new TypeToken<ArrayList<GiftInfo>>() { }.getType());
    }

    /**
     * data 为数组的回复：code 不是 200 或数组为空都返回 null。
     */
    private static <T> ArrayList<T> DNSDataList(String json, Type type) {
        try {
            JSONObject object = new JSONObject(json);
            JSONArray data = object.optJSONArray("data");
            if (object.optInt("code") != 200 || data == null || data.length() == 0) {
                return null;
            }
            return new Gson().fromJson(data.toString(), type);
        } catch (Exception e) {
            Log.e("DNSDataList", e.toString());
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
