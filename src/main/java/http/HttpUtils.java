/*
 * Turns the server's JSON replies, each an object with code, msg and data, into the app's beans,
 * strings and flags, with 200 as the only success code. List replies go through shared helpers
 * (DNSListData, DNSDataList, DNSMyList with DNSMyBeans, and dataList). These return null for a
 * non-200 code, a missing or empty data array, or a parse error, so callers treat null as nothing
 * to show. The login, registration and user-info parsers also write the user into the local
 * database through saveUser. Several parsers show the server's msg on failure; most catch parse
 * errors, log them and return a fallback.
 */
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
import com.mc.developmentkit.utils.ToastUtil;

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

    /**
     * User/get_promote_site：客服 QQ（data.qq），没有时为 ""。
     */
    public static String DNSQQService(String json) {
        try {
            JSONObject object = new JSONObject(json);
            if (object.optInt("code") == 200) {
                // getJSONObject throws when data is missing or is not an object; the catch then
                // leads to the empty-string result.
                return object.getJSONObject("data").optString("qq");
            }
        } catch (Exception e) {
            Log.e("DNSQQService", e.toString());
        }
        // A non-200 code, unparseable JSON or a missing data object all end here.
        return "";
    }


    // ---------- 账号 ----------

    /**
     * 登录：成功时把返回的用户存为登录用户（UserInfo），失败时提示服务器的 msg。返回 code。
     */
    public static int DNSLogin(String json) {
        try {
            org.json.JSONObject object = new org.json.JSONObject(json);
            // getInt throws when code is missing, so such a reply counts as a parse error and
            // returns -1.
            int code = object.getInt("code");
            if (code == 200) {
                // saveUser replaces whatever user was stored before with the one in data.
                saveUser(new com.google.gson.Gson().fromJson(object.getJSONObject("data").toString(), com.elnoren.bean.UserInfo.class));
            } else {
                com.elnoren.Tools.Utils.TS(object.optString("msg"));
            }
            return code;
        } catch (Exception e) {
            // Both JSON errors and database errors from saveUser land here; -1 never equals 200,
            // so callers see a failure.
            android.util.Log.e("账号数据解析异常", e.toString());
            com.elnoren.Tools.Utils.TS("数据异常");
            return -1;
        }
    }

    /**
     * 注册：服务器像登录一样返回新用户（已登录），存为登录用户；失败时提示 msg。返回 code。
     */
    public static int DNSRegister(String json) {
        // Registration replies have the same shape as login replies, so they are parsed, stored
        // and reported the same way.
        return DNSLogin(json);
    }

    /**
     * 实名认证：成功时更新登录用户（姓名、身份证、认证状态）。成功与否都提示 msg。
     */
    public static boolean DNSYanZheng(String json) {
        try {
            org.json.JSONObject object = new org.json.JSONObject(json);
            // The server's msg is shown before the outcome is known, so success and failure both
            // produce it.
            com.elnoren.Tools.Utils.TS(object.optString("msg"));
            // Parses the reply a second time through DNSUser. That returns null for a non-200
            // code, a non-object data or no logged-in user, so true means the local user was
            // updated.
            return DNSUser(json) != null;
        } catch (Exception e) {
            com.elnoren.Tools.Utils.TS("数据异常");
            return false;
        }
    }

    /**
     * 忘记密码（核对验证码）：code 为 200 时返回 true，否则提示 msg。
     */
    public static boolean DNSForget(String json) {
        try {
            org.json.JSONObject object = new org.json.JSONObject(json);
            if (object.getInt("code") == 200) {
                return true;
            }
            // Reached only for a parsed reply with a code other than 200; unparseable replies get
            // the generic message instead.
            com.elnoren.Tools.Utils.TS(object.optString("msg"));
        } catch (Exception e) {
            com.elnoren.Tools.Utils.TS("数据异常");
        }
        return false;
    }

    /**
     * 用户信息（get_user_info，以及绑定/解绑手机、修改资料等返回的用户）：成功时更新本地的登录用户
     * 并返回它，没有 token 时沿用原来的；失败或未登录时返回 null。
     */
    public static com.elnoren.bean.UserInfo DNSUser(String json) {
        try {
            org.json.JSONObject object = new org.json.JSONObject(json);
            // The current user serves as a login check and as the source of the token kept below.
            com.elnoren.bean.UserInfo old = com.elnoren.Tools.Utils.getLoginUser();
            // data must be an object: null or array data returns null here rather than failing
            // inside Gson.
            if (object.getInt("code") != 200 || old == null || !(object.opt("data") instanceof org.json.JSONObject)) {
                return null;
            }
            com.elnoren.bean.UserInfo user = new com.google.gson.Gson().fromJson(object.getJSONObject("data").toString(), com.elnoren.bean.UserInfo.class);
            // Replies that omit the token, such as profile updates, keep the session token of the
            // stored user.
            if (android.text.TextUtils.isEmpty(user.token)) {
                user.token = old.token;
            }
            saveUser(user);
            return user;
        } catch (Exception e) {
            android.util.Log.e("用户信息解析异常", e.toString());
            return null;
        }
    }

    /**
     * 关于我们（Base/about_us，找回密码页取客服QQ，主页取版本）：字段对应同 SetActivity；失败时返回 null。
     */
    public static com.elnoren.bean.AboutUs DNSAboutUs(String json) {
        try {
            org.json.JSONObject object = new org.json.JSONObject(json);
            // getInt throws when code is missing, which the catch turns into null.
            if (object.getInt("code") != 200) {
                return null;
            }
            org.json.JSONObject data = object.getJSONObject("data");
            com.elnoren.bean.AboutUs us = new com.elnoren.bean.AboutUs();
            // optString turns each missing field into an empty string.
            us.iconUrl = data.optString("about_ico");
            us.appname = data.optString("app_name");
            us.appmsg = data.optString("app_introduce");
            us.gongzhonghao = data.optString("weixin");
            us.guanwang = data.optString("network");
            us.kefuQQ = data.optString("qq");
            us.wanjiaqun = data.optString("qq_group");
            us.wanjiaqunkey = data.optString("qq_group_key");
            us.version_name = data.optString("version_name");
            us.version_hao = data.optString("version");
            us.versionUrl = data.optString("app_download");
            return us;
        } catch (Exception e) {
            android.util.Log.e("关于我们解析异常", e.toString());
            return null;
        }
    }

    /** 登录用户只有一个：先清掉原来的再存。 */
    private static void saveUser(com.elnoren.bean.UserInfo user) throws org.xutils.ex.DbException {
        // Deleting every UserInfo row first keeps at most one stored user. If the save then fails,
        // no user is stored and the DbException reaches the caller's catch.
        com.elnoren.Tools.DbUtils.getDB().delete(com.elnoren.bean.UserInfo.class);
        com.elnoren.Tools.DbUtils.getDB().save(user);
    }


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
            // Unlike the other list parsers, an empty data array here gives an empty list, not
            // null. Data that is not an array makes getJSONArray throw, which gives null.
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
        // null covers failure and an empty page alike, so the loop below only runs over a
        // non-empty array.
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
            // A missing score becomes 0.
            info.rating = (float) item.optDouble("game_score", 0);
            info.DownNum = item.optInt("dow_num");
            info.packname = item.optString("pack_name");
            // ratio defaults to "0" instead of the empty string, so the rebate field always holds
            // a value.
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
        // Discount lists use the same row shape as the plain game list.
        return DNSGameList(json);
    }

    /**
     * Server/get_lists：开服表的一页，每行为游戏加 server_name、start_time（Unix 秒）。id 为游戏 id，
     * kaifu 为区服名，time 为开服时间。没有时返回 null。
     */
    public static java.util.ArrayList<com.elnoren.bean.AppInfo> DNSJiJiang(String json) {
        // The same reply is parsed twice. Both results come from one data array in the same order,
        // so index i pairs a game with its server row.
        java.util.ArrayList<com.elnoren.bean.AppInfo> list = DNSGameList(json);
        org.json.JSONArray array = DNSListData(json);
        // The array is only touched while the list is non-null, and then DNSListData has also
        // returned a non-null array.
        for (int i = 0; list != null && i < list.size(); i++) {
            list.get(i).kaifu = array.optJSONObject(i).optString("server_name");
            // Left as the raw string of Unix seconds; formatting is up to the caller.
            list.get(i).time = array.optJSONObject(i).optString("start_time");
        }
        return list;
    }

    /**
     * Game/get_game_lists_by_name：搜索结果（游戏 id、名字、图标）。没有找到或出错时返回 null。
     */
    public static java.util.ArrayList<com.elnoren.bean.SearchPager> DNSSreach(String json) {
        // A search with no hits or a failed reply gives null and not an empty list.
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
            // Each row is a game, so id holds the game id, not a gift id.
            info.id = item.optInt("game_id");
            info.game_name = item.optString("game_name");
            // Both name fields get the game name, because the gift page shows games as rows.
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
            // Example: {"code":200,"data":[]} returns null, the same as an error reply.
            return object.optInt("code") != 200 || array == null || array.length() == 0 ? null : array;
        } catch (Exception e) {
            android.util.Log.e("列表数据异常", e.toString());
            return null;
        }
    }

    /**
     * Game/get_game_detail：游戏详情，失败返回 null。
     */
    public static AppInfo DNSGameDel(String json) {
        try {
            JSONObject object = new JSONObject(json);
            // optInt gives 0 for a missing code, so such a reply is treated as a failure without
            // throwing.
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
            // collect_status defaults to 2 when the field is absent.
            info.Collection = data.optInt("collect_status", 2);
            JSONArray shots = data.optJSONArray("screenshots");
            // Without a screenshots array nothing is added, and jietu keeps whatever AppInfo
            // starts with.
            for (int i = 0; shots != null && i < shots.length(); i++) {
                info.jietu.add(shots.getString(i));
            }
            JSONArray article = data.optJSONArray("article");
            // listZiXun is only assigned when the reply has an article array.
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
            // Only the code is read; msg is ignored and unparseable JSON gives false.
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
            // Gson maps the data object's fields onto ShareInfo by name.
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
        // The anonymous TypeToken subclass carries the full generic element type that Gson needs
        // at runtime to build PinglunBean elements.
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
            // optJSONArray returns null when data is absent or not an array, so those replies
            // return null instead of throwing.
            if (object.optInt("code") != 200 || data == null || data.length() == 0) {
                return null;
            }
            // The unchecked result is only correct if type describes an ArrayList of the caller's
            // T, as each caller's TypeToken does.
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
            // A missing code makes getInt throw, and the catch leads to null.
            if (object.getInt("code") == 200) {
                // A 200 reply without url gives an empty string, not null.
                return object.getJSONObject("data").optString("url");
            }
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    // ---------- 礼包 ----------

    /**
     * Gift/get_novice：领取成功返回激活码 data.novice；失败提示服务器的 msg，返回 null。
     */
    public static String DNSLingQu(String json) {
        try {
            JSONObject object = new JSONObject(json);
            // On success the server's msg is not shown; the caller gets only the code.
            if (object.optInt("code") == 200) {
                return object.getJSONObject("data").optString("novice");
            }
            // The toast only follows a reply that parsed; unparseable JSON is just logged.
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
                // An empty data array gives an empty list. Non-array data makes getJSONArray
                // throw, which is logged with no toast and returns null.
                return new Gson().fromJson(object.getJSONArray("data").toString(), new TypeToken<ArrayList<GiftInfo>>() { }.getType());
            }
            ToastUtil.showToast(object.optString("msg"));
        } catch (Exception e) {
            Log.e("DNSMyGift", e.toString());
        }
        return null;
    }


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
            // The articles sit in a second data array nested inside the outer data object.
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
                // create_time is passed through Utils.getTodayDateTimes before storing.
                bean.time = com.elnoren.Tools.Utils.getTodayDateTimes(item.optString("create_time"));
                // The advert fields of the whole page are copied into every item, so any item can
                // supply the banner.
                bean.adv_img = data.optString("adv_img");
                bean.adv_url = data.optString("adv_url");
                bean.adv_title = data.optString("adv_title");
                list.add(bean);
            }
            // An empty article array returns null, like the other list parsers.
            return list.isEmpty() ? null : list;
        } catch (Exception e) {
            android.util.Log.e("资讯列表数据异常", e.toString());
            return null;
        }
    }


    // ---------- 我的 ----------

    /**
     * 列表类返回的 data 数组：code 为 200 且有数据时返回，否则 null。
     */
    private static org.json.JSONArray DNSMyList(String json) {
        try {
            org.json.JSONObject object = new org.json.JSONObject(json);
            // getInt throws when code is missing; the catch turns that into null as well.
            org.json.JSONArray array = object.getInt("code") == 200 ? object.optJSONArray("data") : null;
            return array != null && array.length() > 0 ? array : null;
        } catch (Exception e) {
            android.util.Log.e("我的数据解析异常", e.toString());
            return null;
        }
    }

    /**
     * Passing null through lets callers hand DNSMyList's result straight in, as DNSXfjl does.
     */
    private static <T> java.util.ArrayList<T> DNSMyBeans(org.json.JSONArray array, Class<T> cls) {
        if (array == null) {
            return null;
        }
        java.util.ArrayList<T> list = new java.util.ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // Each element goes through Gson on its own, with fields matched by name onto cls.
            list.add(new com.google.gson.Gson().fromJson(array.optJSONObject(i).toString(), cls));
        }
        return list;
    }

    /**
     * 我的收藏、我的预约里的游戏：data:[{id, game_name, icon, game_size, game_score, dow_num, features,
     * ratio, xia_status, already_test}]。没有时返回 null。
     */
    private static java.util.ArrayList<com.elnoren.bean.AppInfo> DNSMyGames(String json) {
        // Shared by the favourites and reservations pages, which return the same row shape.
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
            // count is the total over all pages, so "共12条评论" is written even when this page has no
            // rows. tiao is a view, so this parser must run on the main thread.
            tiao.setText("共" + data.optInt("count") + "条评论");
            org.json.JSONArray array = data.optJSONArray("list");
            // A missing or empty list array is turned into null before DNSMyBeans, which then
            // returns null.
            return DNSMyBeans(array != null && array.length() > 0 ? array : null, com.elnoren.bean.PinglunBean.class);
        } catch (Exception e) {
            android.util.Log.e("我的评论解析异常", e.toString());
            return null;
        }
    }

    /** user/get_user_spend：消费记录的一页 [{type, pay_amount, game_name, pay_time}]，没有时返回 null。 */
    public static java.util.ArrayList<com.elnoren.bean.XFJLBean> DNSXfjl(String json) {
        // Consumption rows are mapped field by field onto XFJLBean by Gson.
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
            // The code is not checked. Any reply with a data object supplies bind_balance, a
            // missing field gives "0", and any parse error also gives "0".
            return new org.json.JSONObject(json).getJSONObject("data").optString("bind_balance", "0");
        } catch (Exception e) {
            return "0";
        }
    }


    // ---------- 积分 / 商城 ----------

    /**
     * 商城商品一页（PointShop/get_lists）：name、icon、price，type 为支付方式（1 积分，2 平台币）。
     * 没有商品或出错时返回 null。
     */
    public static java.util.List<com.elnoren.bean.ShopBean> DNSShopList(String json) {
        try {
            org.json.JSONObject object = new org.json.JSONObject(json);
            org.json.JSONArray data = object.optJSONArray("data");
            // data is read before the code check, so a non-200 reply with an array still returns
            // null.
            if (object.getInt("code") != 200 || data == null || data.length() == 0) {
                return null;
            }
            java.util.List<com.elnoren.bean.ShopBean> list = new java.util.ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                org.json.JSONObject item = data.getJSONObject(i);
                com.elnoren.bean.ShopBean bean = new com.elnoren.bean.ShopBean();
                // getInt throws when a row has no id, which turns the whole page into null.
                bean.id = item.getInt("id");
                bean.name = item.optString("good_name");
                bean.icon = item.optString("cover");
                bean.price = item.optString("price");
                // pay_type is 1 for points and 2 for platform coins; a missing value becomes 0.
                bean.type = item.optInt("pay_type");
                list.add(bean);
            }
            return list;
        } catch (Exception e) {
            android.util.Log.e("商品列表解析异常", e.toString());
            return null;
        }
    }

    /**
     * 商品详情（PointShop/get_data）：type 为支付方式（1 积分），xushi 为 1 实物 2 虚拟，jifen 为单价，
     * shuliang 为库存。失败时提示 msg 并返回 null。
     */
    public static com.elnoren.bean.ShopDetBean DNSshopdet(String json) {
        try {
            org.json.JSONObject object = new org.json.JSONObject(json);
            if (object.getInt("code") != 200) {
                // The server's msg is shown only for a parsed non-200 reply; parse errors are just
                // logged.
                com.elnoren.Tools.Utils.TS(object.optString("msg"));
                return null;
            }
            org.json.JSONObject data = object.getJSONObject("data");
            com.elnoren.bean.ShopDetBean bean = new com.elnoren.bean.ShopDetBean();
            // A missing id throws, so the details come back as null.
            bean.id = data.getInt("id");
            bean.name = data.optString("good_name");
            bean.icon = data.optString("cover");
            bean.jifen = data.optString("price");
            bean.type = data.optInt("pay_type");
            bean.xushi = data.optInt("good_type");
            bean.shuliang = data.optString("number");
            bean.xiangqing = data.optString("good_info");
            bean.introduction = data.optString("good_usage");
            return bean;
        } catch (Exception e) {
            android.util.Log.e("商品详情解析异常", e.toString());
            return null;
        }
    }

    /**
     * 兑换（PointShop/buy）：成功返回 true，否则提示 msg。
     */
    public static boolean DNSBuyshop(String json) {
        try {
            org.json.JSONObject object = new org.json.JSONObject(json);
            // Only code 200 counts as a successful exchange; every other case shows a message and
            // returns false.
            if (object.getInt("code") == 200) {
                return true;
            }
            com.elnoren.Tools.Utils.TS(object.optString("msg"));
        } catch (Exception e) {
            com.elnoren.Tools.Utils.TS("数据异常");
        }
        return false;
    }

    /**
     * 默认收货地址（UserAddress/get_default）：没有时返回 null。
     */
    public static com.elnoren.bean.AddressBean DNSDefAddress(String json) {
        try {
            org.json.JSONObject object = new org.json.JSONObject(json);
            // When data is not an object, for example when no default address exists, this returns
            // null rather than throwing.
            if (object.getInt("code") != 200 || !(object.opt("data") instanceof org.json.JSONObject)) {
                return null;
            }
            return new com.google.gson.Gson().fromJson(object.getJSONObject("data").toString(), com.elnoren.bean.AddressBean.class);
        } catch (Exception e) {
            android.util.Log.e("默认地址解析异常", e.toString());
            return null;
        }
    }

    /**
     * 收货地址列表（UserAddress/get_lists），默认地址在第一个；没有地址或出错时返回 null。
     */
    public static java.util.List<com.elnoren.bean.AddressBean> DNSAddressList(String json) {
        // Passing an array class lets Gson build the elements without a TypeToken.
        return dataList(json, com.elnoren.bean.AddressBean[].class);
    }

    /**
     * 本周签到（Point/get_sign_in）：周一到周日，sign 1 已签到，zhuagntai 1 为今天。出错时返回 null。
     */
    public static java.util.List<com.elnoren.bean.SignBean> DNSSign(String json) {
        return dataList(json, com.elnoren.bean.SignBean[].class);
    }

    /**
     * 积分获取记录一页（Point/get_user_data）：没有记录时返回 null。
     */
    public static java.util.List<com.elnoren.bean.JiFenBean> DNSJfHq(String json) {
        return dataList(json, com.elnoren.bean.JiFenBean[].class);
    }

    /**
     * 兑换记录一页（PointShop/get_user_buy_record）：data 为 {list, total, ptb_total}。从不返回 null，
     * 出错时 list 为 null，总计为 "0"。
     */
    public static com.elnoren.bean.JiFenBeanNew DNSJfSy(String json) {
        try {
            org.json.JSONObject object = new org.json.JSONObject(json);
            // data must be an object, otherwise the empty bean below is returned.
            if (object.getInt("code") == 200 && object.opt("data") instanceof org.json.JSONObject) {
                return new com.google.gson.Gson().fromJson(object.getJSONObject("data").toString(), com.elnoren.bean.JiFenBeanNew.class);
            }
        } catch (Exception e) {
            android.util.Log.e("兑换记录解析异常", e.toString());
        }
        // A fresh bean on every failure path means callers never get null from here.
        return new com.elnoren.bean.JiFenBeanNew();
    }

    /** data 数组按 Gson 解析成列表；code 不是 200、没有数据或出错时为 null。 */
    private static <T> java.util.List<T> dataList(String json, Class<T[]> type) {
        try {
            org.json.JSONObject object = new org.json.JSONObject(json);
            org.json.JSONArray data = object.optJSONArray("data");
            if (object.getInt("code") != 200 || data == null || data.length() == 0) {
                return null;
            }
            // Gson fills an array of the element class. Arrays.asList is fixed-size, so the copy
            // into an ArrayList gives callers a list they can append the next page to.
            return new java.util.ArrayList<>(java.util.Arrays.asList(new com.google.gson.Gson().fromJson(data.toString(), type)));
        } catch (Exception e) {
            android.util.Log.e("列表解析异常", e.toString());
            return null;
        }
    }


    // ---------- 充值 ----------

    /**
     * 可折扣充值的游戏（Game/get_user_recharge_game）：name 为游戏名，id 为游戏 id；没有时返回 null。
     */
    public static java.util.List<com.mc.developmentkit.bean.LinkAgeInfo> DNSGameCanPay(String json) {
        try {
            org.json.JSONObject object = new org.json.JSONObject(json);
            org.json.JSONArray data = object.optJSONArray("data");
            // Reading data before the code check means a non-200 reply returns null whatever data
            // holds.
            if (object.getInt("code") != 200 || data == null || data.length() == 0) {
                return null;
            }
            java.util.List<com.mc.developmentkit.bean.LinkAgeInfo> list = new java.util.ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                com.mc.developmentkit.bean.LinkAgeInfo info = new com.mc.developmentkit.bean.LinkAgeInfo();
                // getInt throws when a row lacks id, which makes the whole result null.
                info.id = data.getJSONObject(i).getInt("id");
                info.name = data.getJSONObject(i).optString("game_name");
                list.add(info);
            }
            return list;
        } catch (Exception e) {
            android.util.Log.e("代充游戏解析异常", e.toString());
            return null;
        }
    }


}
