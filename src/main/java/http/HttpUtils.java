package http;

import android.util.Log;

import com.elnoren.bean.GiftInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mc.developmentkit.utils.ToastUtil;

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


    // ---------- 礼包 ----------

    /**
     * Gift/get_novice：领取成功返回激活码 data.novice；失败提示服务器的 msg，返回 null。
     */
    public static String DNSLingQu(String json) {
        try {
            JSONObject object = new JSONObject(json);
            if (object.optInt("code") == 200) {
                return object.getJSONObject("data").optString("novice");
            }
            ToastUtil.showToast(object.optString("msg"));
        } catch (JSONException e) {
            Log.e("DNSLingQu", e.toString());
        }
        return null;
    }

    /**
     * Gift/get_my_gift_record：我领取的礼包（gift_id、game_name、icon、giftbag_name、jihuoma、end_time）；
     * 失败提示服务器的 msg，返回 null。
     */
    public static List<GiftInfo> DNSMyGift(String json) {
        try {
            JSONObject object = new JSONObject(json);
            if (object.optInt("code") == 200) {
                return new Gson().fromJson(object.getJSONArray("data").toString(), new TypeToken<ArrayList<GiftInfo>>() { }.getType());
            }
            ToastUtil.showToast(object.optString("msg"));
        } catch (Exception e) {
            Log.e("DNSMyGift", e.toString());
        }
        return null;
    }

    /**
     * Gift/gift_lists_num：有礼包的游戏（id 为游戏 id，giftbag_name 为游戏名，num 为礼包款数），没有时返回 null。
     */
    public static List<GiftInfo> DNSFragmentGiftList(String json) {
        try {
            JSONObject object = new JSONObject(json);
            JSONArray data = object.optJSONArray("data");
            if (object.optInt("code") != 200 || data == null || data.length() == 0) {
                return null;
            }
            return new Gson().fromJson(data.toString(), new TypeToken<ArrayList<GiftInfo>>() { }.getType());
        } catch (Exception e) {
            Log.e("DNSFragmentGiftList", e.toString());
            return null;
        }
    }


    // ---------- 资讯 ----------


    // ---------- 我的 ----------


    // ---------- 积分 / 商城 ----------


    // ---------- 充值 ----------


}
