/*
 * Holds the server addresses the app calls, each formed once at class load by appending a
 * controller/action path to URL, plus a POST helper that sends form parameters through xUtils.
 * POST() moves any address containing /app.php/ onto URL, can Base64-encode each value, and
 * appends promote_id from FileUtil and sdk_version 1. It then posts asynchronously. Results reach
 * the caller's Handler as a Message: what 1 with the response text in obj for a network or cached
 * reply, what 2 with no obj on error.
 */
package http;

import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;

import com.elnoren.Tools.FileUtil;
import com.elnoren.Tools.VerifyCodeCookisStore;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.http.cookie.DbCookieStore;
import org.xutils.x;

/**
 * All members are static. The addresses are not compile-time constants, because URL comes from
 * System.getProperty, so other classes read them at run time. A gamebox.server value set after
 * this class has loaded changes none of them.
 */
public class HttpCom {
    public static final String WXAppId = "YOUR_WX_APP_ID";
    public static final String FeilName = "ShouyouV6.4";
    /**
     * These read x.app() when the class is first loaded, so xUtils must be set up before any
     * member of HttpCom is used. The "class " prefix follows the Class.toString() format, e.g.
     * "class com.foo.activity.DownloadActivity".
     */
    public static final String DeownloadCenter = "class " + x.app().getPackageName() + ".activity.DownloadActivity";  //下载
    /**
     * Unlike DeownloadCenter this has no "class " prefix, so it matches the Class.getName() form;
     * for package com.foo it is "com.foo.manager.DownloadManager". It is not final, so callers can
     * reassign it.
     */
    public static String DownServer = x.app().getPackageName() + ".manager.DownloadManager";  //服务
    /**
     * Same form as DownServer, ending in .manager.TimeService.
     */
    public static String TimeServer = x.app().getPackageName() + ".manager.TimeService";  //服务
    public static final String WFTpay = "https://www.gamehub.example/app.php/";

        /**
         * Every endpoint below is built by concatenating onto this base, so changing it moves them
         * all; the system property gamebox.server, when set, takes its place. WFTpay holds the
         * default as a separate constant and does not follow a change here.
         */
        public static final String URL = System.getProperty("gamebox.server", "https://www.gamehub.example/app.php/");

//获取开服表
    public static final String StartServerURL =  URL + "Server/get_lists";
//    获取不同分类下的游戏
    public static final String GameFenURL =  URL + "Game/get_game_type_lists";
//    获取不同id游戏
    public static final String GameFenDelURL =URL+ "Game/get_game_lists_by_type";
   //    搜索框获取游戏
   public static final String SreachUrl =  URL + "Game/get_game_lists_by_name";
   //    搜索框获取热门游戏
   public static final String GiftSreachURL =  URL + "Gift/gift_lists_num";
//   获取游戏的折扣表
   public static final String ZhuanQuUrl = URL+ "Game/get_discount_game_lists";
    //   获取游戏的折扣详情
  public static final String DiscountURL = URL+ "Game/get_game_recharge_discount";
   //    游戏排行
   public static final String RankingURL =  URL+ "game/get_game_rank_lists";
    //    游戏推荐
    public static final String GAME_TUIJIAN = URL + "game/recommend";
    //    ---------游戏礼包--------//
    // 礼包推荐
    public static final String GIFT_TUIJIAN = URL + "Gift/recommend";
    // 每日礼包
    public static final String GIFT_JINRI = URL + "Gift/today";
    //    游戏独家礼包
    public static final String GIFT_DUJIA =  URL + "Gift/exclusive";
    //   账号特权礼包
    public static final String GIFT_TEQUAN =   URL + "Gift/privilege";
    //    ---------轮播广告--------//
    // 获取首页轮播广告
    public static final String TopTuURL =  URL + "Adv/get_slider";
    //   获取图库的轮播图
    public static final String GiftImg = URL + "gift/index_gift";
    //    ------------资讯---------//
    // 新闻资讯
    public static final String Information =  URL + "Article/get_article_lists";

    // 我的礼包
    public static final String MyGiftURL = URL + "Gift/get_my_gift_record";
    // 礼包领取
    public static final String LingQuUrl =   URL + "Gift/get_novice";
    /**
     * Lies under the Comment controller like the comment endpoints further down, though it sits
     * among the gift entries and has no label.
     */
    public static final String MyPinglunURL =  URL + "Comment/my_comment_all";
    // 礼包分享
    public static final String GiftShareURL =  URL + "Gift/get_share_info";
    // 礼包详情
    public static final String GiftDetURL =   URL + "Gift/get_detail";
    //    ---------游戏收藏--------//
    // 游戏收藏
    public static final String ShouCangUrl =  URL + "Game/collect_game";
    // 游戏搜藏列表
    public static final String SCURL =  URL + "Game/my_collect_game";
    //    ---------游戏详情--------//
    //游戏详情
    public static final String GameDetUrl =URL+ "Game/get_game_detail";
    //    增加评论
    public static final String GameDetFBPLUrl =  URL + "comment/add_comment";
    //    获取评论
    public static final String GameDetPingLunUrl =  URL + "comment/get_comment";
    //    下载
    public static final String GetdownURL =   URL + "Down/down";
    //游戏详情礼包部分
    public static final String GameDetGiftUrl =  URL + "Gift/get_gift_lists";
    //    游戏详情开服部分
    public static final String GameDetKaifuUrl =  URL + "Server/get_server_lists";
    //    ----------用户管理-------//
    //    游戏分享
    public static final String GameShareURL =   URL + "Game/get_share_info";
    //    用户登录
    public static final String UserLoginURL =  URL + "user/user_login";
    //    用户注册
    public static final String AccountResgiterURL =   URL + "user/user_register";
    //   用户手机注册
    public static final String PhoneResgiterURL =   URL + "user/user_phone_register";
    //    用户修改密码
    public static final String PasswordURL =  URL + "user/change_pwd";
    //   用户忘记密码重设新密码
    public static final String UserForgetPassURL =   URL + "user/forget_password";
    //   用户忘记密码获取验证码
    public static final String UserForgetPassmsgURL = URL + "user/forget_send_msg";
    //    用户获取验证码
    public static final String YanzhengURL =  URL + "user/send_msg";
    //    用户获取验证码
    public static final String UserVerificationURL =   URL + "user/forget_password";
    //    头像上传
    public static final String TouXiangURL =  URL + "Files/upload_head";
    //    获取游戏充值返回
    public static final String DCGameURL = URL + "Game/get_user_recharge_game";
    //    用户消费记录
    public static final String GET_Record = URL + "user/get_user_spend";
    //    充值详情
    public static final String BBJLURL =  URL + "User/get_user_bind_coin";
    //    用户积分数据
    public static final String JFJLURL =  URL + "Point/get_user_data";
    //    积分消费记录
    public static final String ZJifenURL =  URL + "Point/get_user_spend_point";
    //    积分赠送记录
    public static final String CJJifenURL =  URL + "Point/get_cj_point";
    //    积分兑换
    public static final String JifenDuiURL =  URL + "PointShop/point_convert_coin";
    //    平台币兑换积分
    public static final String ptbDuiURL = URL + "PointShop/point_convert_jifen";
    //    积分提现接口
    public static final String TixianURL =  URL + "PointShop/tixian";
    //    获取签到信息
    public static final String JifenXinURL =  URL + "Point/get_sign_in";
    //    用户信息
    public static final String UserInfoUrl =   URL + "user/get_user_info";
    //    绑定支付宝
    public static final String BandPay =   URL + "user/update_alipay";
    //    用户修改信息
    public static final String UserURL =   URL + "user/update_user";
    //    启动图
    public static final String ShanPingURL = URL+ "user/open_picture";
    //    关于我们
    public static final String VisonURL =   URL + "Base/about_us";
//    用户绑定手机验证码获取
    public static final String BindPhoneSmsUrl = URL + "User/send_sms";
//    用户绑定手机
    public static final String BIND_PHONE = URL + "User/bind_phone";
//    用户解绑手机
    public static final String UNBIND_PHONE = URL + "User/unbind_phone";
//    查询福利详情信息
    public static final String BuyShopDetUrl = URL + "PointShop/get_buy_record_detail";
    //    删除礼包记录
    public static final String DelGiftURL = URL + "Gift/delete_gift_record";
    //    积分签到
    public static final String SignURL =  URL + "Point/sign_in";
    //    积分兑换列表
    public static final String ShoplieUrl =  URL + "PointShop/get_lists";
    //    积分兑换详情
    public static final String ShopDetUrl =  URL + "PointShop/get_data";
    /**
     * ShopJiLuUrl and MyDHJLURL below both resolve to the same PointShop/get_user_buy_record
     * address, so either name reaches one endpoint.
     */
    public static final String BuyShopUrl = URL + "PointShop/buy";
    //    游戏积分的兑换详情
    public static final String ShopJiLuUrl =   URL + "PointShop/get_user_buy_record";
    //    积分记录
    public static final String MyDHJLURL =  URL + "PointShop/get_user_buy_record";
    //    ----------收货地址-------//
    //    获取地址列表
    public static final String HuoQuAddressURL = URL + "UserAddress/get_lists";
    //    获取默认地址
    public static final String DefaultAddressURL = URL + "UserAddress/get_default";
    //    新增地址
    public static final String SaveAddressURL = URL + "UserAddress/add";
    //    编辑地址
    public static final String BJAddressURL = URL + "UserAddress/edit";
    //    删除地址
    public static final String DelAddressURL = URL + "UserAddress/delete";
    //    设为默认地址
    public static final String ChageAddressURL = URL + "UserAddress/set_default";
    // 积分获取规则
    public static final String JFZNURL = URL + "Point/point_guide";
    // 提示对话框
    public static final String DialogURL = URL + "Base/dialog";
    // 邀请记录
    public static final String MyYaoqingURL = URL + "Share/get_my_invite_record";
    //    获取积分比例
    public static final String JIFEN_RATIO = URL + "user/get_jifen_ratio";
    //   获取账户余额比例
    public static final String POINT_RATIO = URL + "user/get_point_ratio";
    //    获取小号交易设置
    public static final String SMALL_ACCOUONT_OPEN = URL + "user/get_small_trade";
    //    第三方登录相关接口
    public static final String THIRED_LOGIN_OPEN = URL + "user/get_third_login_set";
    /**
     * No label of its own; the third-party login comment above covers this and THIRED_LOGIN_OPEN.
     */
    public static final String THIRED_LOGIN = URL + "user/user_third_login";
    //   预约游戏
    public static final String TO_RESERVE = URL + "game/add_to_appoint_game";
    //    获取可预约的列表
    public static final String RESERVE_GAME_LIST = URL + "game/get_open_test_games";
    //获取已预约的列表
    public static final String MY_RESERVE = URL + "game/already_appoint_game_list";
    /**
     * These two reservation addresses have no label; they share the game/ path prefix with
     * TO_RESERVE, RESERVE_GAME_LIST and MY_RESERVE.
     */
    public static final String GET_DOWN_RESERVE = URL + "game/already_appoint_game";
    public static final String DOWN_RESERVE_SUCCESS = URL + "game/is_downloaded";

    //    文章分享
    public static final String WenShareURL =  URL + "Article/get_share_info";
    //    推荐好友
    public static final String ShareURL =  URL + "Share/get_share_url";
    //    获取推荐好友的分享语
    public static final String YaoURL =  URL + "Share/get_user_invite_info";
    //    获取客服信息
    public static final String GET_SERVICE = URL + "User/get_promote_site";
    //    分享成功增加积分
    public static final String ShareJifenUrl =  URL + "Point/add_point_by_type";
    //      充值
    public static final String PayUrl =  URL + "Pay/recharge";
    //    ----------礼包领取-------//
    public static final String GiftDodownload =  URL + "Gift/gift_do_download";
    //    游戏领取保存
    public static final String GiftDoShare =  URL + "Gift/gift_do_share";
    //    实名认证接口
    public static final String RenZheng = URL + "User/idcard_change";
    //    获取实名认证状态
    public static final String REAL_NAME_OPEN = URL + "user/get_real_auth_status";
    //   获取免费脚本
    public static final String GET_TOOL_AGE = URL + "user/get_tool_age";
    //    检查账号
    public static final String REGISTER_ACCOUNT_VERFIY = URL + "user/check_account";
    //   限制手机注册
    public static final String REGISTER_PHONE_VERFIY = URL + "user/register_phone_verfiy";
    /**
     * Created on the first POST() call and reused by every later one; it supplies the promote_id
     * sent with each request.
     */
    private static FileUtil fileUtil;
    /**
     * Swaps the app.php/ entry point for the agreement page. A base ending in /app.php/ yields the
     * same host followed by /media.php?s=/Article/agreement.html. String.replace changes every
     * occurrence, and a base without app.php/ comes through unchanged.
     */
    public static String XieYi = URL.replace("app.php/", "media.php?s=/Article/agreement.html");
    /**
     * Display texts, independent of URL.
     */
    public static String guize = "活动规则解释权归示例网络所有";
    public static String fenxiang = "邀请您的好友在示例平台下载游戏并进行现金充值，您将会获得充值支付金额5%的平台币邀请奖励，每位好友给您的奖励100平台币封顶，邀请人数不限";
    ;

    /**
     * Returns at once; the outcome arrives later as a Message on handler. handler is used in every
     * callback that sends, so it must not be null.
     */
    public static void POST(final Handler handler, String url, Map<String, String> map, final boolean Decode) {
        // Every platform endpoint hangs off URL, whatever host the caller wrote.
        int api = url.indexOf("/app.php/");
        if (api >= 0) {
            // Example: an address ending in /app.php/user/user_login becomes URL +
            // "user/user_login", whatever host came before it. Only the first /app.php/ counts,
            // and a url without it is sent as written.
            url = URL + url.substring(api + "/app.php/".length());
        }
        RequestParams params = new RequestParams(url);
        // A null map sends only the two parameters appended below.
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // With Decode true, each value is Base64-encoded with DEFAULT flags, which wrap
                // long output and end it with a newline. The reply is then Base64-decoded in the
                // callbacks. Keys are always sent as given.
                if (Decode) {
                    String encoded = Base64.encodeToString(entry
                            .getValue().getBytes(), Base64.DEFAULT);
                    params.addBodyParameter(entry.getKey(), encoded);
                } else {
                    params.addBodyParameter(entry.getKey(), entry.getValue());
                }
            }
        }
        // Logs the address only: the values may hold passwords and tokens.
        Log.e("请求参数", params.getUri());
        //动态配置渠道标识
        if (fileUtil == null) {
            fileUtil = new FileUtil();
        }
        if (params.isUseCookie()) {
            params.setUseCookie(true);
        }
        //子渠道号
        String promoteId = fileUtil.getPromoteId();
        Log.e("获取渠道ID",""+promoteId);
            // Added after the caller's map, so these two go with every request.
            params.addBodyParameter("promote_id", promoteId);
            params.addBodyParameter("sdk_version", "1");
        // A single Message per call, filled by whichever callback fires; what 1 carries a body in
        // obj, what 2 an error with obj unset.
        final Message msg = new Message();
        x.http().post(params, new Callback.CacheCallback<String>() {

            @Override
            public void onSuccess(String result) {
                msg.what = 1;
                try {
                    // Copies the cookies xUtils holds into the shared
                    // VerifyCodeCookisStore.cookieStore on each successful reply, before the body
                    // is handled.
                    VerifyCodeCookisStore.cookieStore = DbCookieStore.INSTANCE.getCookies();
                    if (Decode) {
                        Log.e("返回数据", result);
                        // The decoded bytes are read as UTF-8. A reply that is not valid Base64
                        // throws, the catch below logs it, and the handler gets no message.
                        msg.obj = new String(Base64.decode(result, Base64.DEFAULT), "utf-8");
                        handler.sendMessage(msg);
                    } else {
                        // A null result skips the check and is sent as obj null with what 1.
                        if (result != null) {
                            // Drops a leading byte order mark, U+FEFF, so the text passed on
                            // starts with the payload itself.
                            if (result.startsWith("\ufeff")) {
                                result = result.substring(1);
                            }
                        }
                        msg.obj = result;
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    Log.e("POST+json成功回调出错：", e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("POST错误信息", ex.toString());
                // obj stays null on error; ex is only logged.
                msg.what = 2;
                handler.sendMessage(msg);
            }

            // No message is sent on cancellation, so the handler hears nothing in that case.
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            // Delivers a cached reply the same way as onSuccess, decoding when Decode is set, but
            // it neither strips a byte order mark nor copies cookies. Returning true tells xUtils
            // to accept the cached body.
            @Override
            public boolean onCache(String result) {
                msg.what = 1;
                try {
                    msg.obj = Decode ? new String(Base64.decode(result, Base64.DEFAULT), "utf-8") : result;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    Log.e("POST+json缓存回调出错：", e.toString());
                }
                return true;
            }
        });
    }

}
