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

    /**
     * 商城商品一页（PointShop/get_lists）：name、icon、price，type 为支付方式（1 积分，2 平台币）。
     * 没有商品或出错时返回 null。
     */
    public static java.util.List<com.elnoren.bean.ShopBean> DNSShopList(String json) {
        try {
            org.json.JSONObject object = new org.json.JSONObject(json);
            org.json.JSONArray data = object.optJSONArray("data");
            if (object.getInt("code") != 200 || data == null || data.length() == 0) {
                return null;
            }
            java.util.List<com.elnoren.bean.ShopBean> list = new java.util.ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                org.json.JSONObject o = data.getJSONObject(i);
                com.elnoren.bean.ShopBean bean = new com.elnoren.bean.ShopBean();
                bean.id = o.getInt("id");
                bean.name = o.optString("good_name");
                bean.icon = o.optString("cover");
                bean.price = o.optString("price");
                bean.type = o.optInt("pay_type");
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
                com.elnoren.Tools.Utils.TS(object.optString("msg"));
                return null;
            }
            org.json.JSONObject o = object.getJSONObject("data");
            com.elnoren.bean.ShopDetBean bean = new com.elnoren.bean.ShopDetBean();
            bean.id = o.getInt("id");
            bean.name = o.optString("good_name");
            bean.icon = o.optString("cover");
            bean.jifen = o.optString("price");
            bean.type = o.optInt("pay_type");
            bean.xushi = o.optInt("good_type");
            bean.shuliang = o.optString("number");
            bean.xiangqing = o.optString("good_info");
            bean.introduction = o.optString("good_usage");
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
            if (object.getInt("code") == 200 && object.opt("data") instanceof org.json.JSONObject) {
                return new com.google.gson.Gson().fromJson(object.getJSONObject("data").toString(), com.elnoren.bean.JiFenBeanNew.class);
            }
        } catch (Exception e) {
            android.util.Log.e("兑换记录解析异常", e.toString());
        }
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
            if (object.getInt("code") != 200 || data == null || data.length() == 0) {
                return null;
            }
            java.util.List<com.mc.developmentkit.bean.LinkAgeInfo> list = new java.util.ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                com.mc.developmentkit.bean.LinkAgeInfo info = new com.mc.developmentkit.bean.LinkAgeInfo();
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
