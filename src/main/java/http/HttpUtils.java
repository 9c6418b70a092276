package http;

/**
 * Parses the server's JSON replies ({code, msg, data}) into the app's beans.
 */
public class HttpUtils {

    // ---------- 启动 / 公共 ----------


    // ---------- 账号 ----------

    /**
     * 登录：成功时把返回的用户存为登录用户（UserInfo），失败时提示服务器的 msg。返回 code。
     */
    public static int DNSLogin(String json) {
        try {
            org.json.JSONObject object = new org.json.JSONObject(json);
            int code = object.getInt("code");
            if (code == 200) {
                saveUser(new com.google.gson.Gson().fromJson(object.getJSONObject("data").toString(), com.elnoren.bean.UserInfo.class));
            } else {
                com.elnoren.Tools.Utils.TS(object.optString("msg"));
            }
            return code;
        } catch (Exception e) {
            android.util.Log.e("账号数据解析异常", e.toString());
            com.elnoren.Tools.Utils.TS("数据异常");
            return -1;
        }
    }

    /**
     * 注册：服务器像登录一样返回新用户（已登录），存为登录用户；失败时提示 msg。返回 code。
     */
    public static int DNSRegister(String json) {
        return DNSLogin(json);
    }

    /**
     * 实名认证：成功时更新登录用户（姓名、身份证、认证状态）。成功与否都提示 msg。
     */
    public static boolean DNSYanZheng(String json) {
        try {
            org.json.JSONObject object = new org.json.JSONObject(json);
            com.elnoren.Tools.Utils.TS(object.optString("msg"));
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
            com.elnoren.bean.UserInfo old = com.elnoren.Tools.Utils.getLoginUser();
            if (object.getInt("code") != 200 || old == null || !(object.opt("data") instanceof org.json.JSONObject)) {
                return null;
            }
            com.elnoren.bean.UserInfo user = new com.google.gson.Gson().fromJson(object.getJSONObject("data").toString(), com.elnoren.bean.UserInfo.class);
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
            if (object.getInt("code") != 200) {
                return null;
            }
            org.json.JSONObject data = object.getJSONObject("data");
            com.elnoren.bean.AboutUs us = new com.elnoren.bean.AboutUs();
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
        com.elnoren.Tools.DbUtils.getDB().delete(com.elnoren.bean.UserInfo.class);
        com.elnoren.Tools.DbUtils.getDB().save(user);
    }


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
