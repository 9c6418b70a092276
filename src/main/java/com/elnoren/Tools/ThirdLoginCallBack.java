/*
 * Turns a QQ or WeChat authorization result into a box login. The SDK callbacks put the user data
 * or the reason into a message and post it to a handler on the main looper. Message 5 sends the
 * third-party login request with the static loginType. That request is given the same handler,
 * whose cases 1 and 2 deal with the server reply and a network failure. loginType has to be set
 * before authorization starts. The activity has to be a LoginActivity, because the handler casts
 * it to one.
 */
package com.elnoren.Tools;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.elnoren.bean.RefreshEventBean;
import com.elnoren.bean.ThirdLoginBean;
import com.elnoren.gamebox.activity.LoginActivity;

import de.greenrobot.event.EventBus;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

/**
 * QQ/微信授权的回调：拿到第三方用户后向服务器登录（user_third_login），成功后存为登录用户并关闭登录页。
 * SDK 的回调不在主线程，这里都转到主线程处理。
 */
public class ThirdLoginCallBack implements PlatformActionListener {
    /**
     * 登录方式，随请求发给服务器：2 微信，4 QQ。
     */
    public static String loginType;
    private Activity activity;

    public ThirdLoginCallBack(Activity activity) {
        this.activity = activity;
    }

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Message 5 only starts the server request, so the progress dialog stays open until
            // the reply arrives as a later message.
            if (msg.what != 5) {
                ((LoginActivity) activity).dialogDismiss();   // the sign-in has ended
            }
            switch (msg.what) {
                case 1:
                    // Only a DNSLogin result of 200 posts a RefreshEventBean with what 1 and
                    // closes the login page; any other result leaves the page open.
                    if (HttpUtils.DNSLogin(msg.obj.toString()) == 200) {
                        RefreshEventBean bean = new RefreshEventBean();
                        bean.what = 1;
                        bean.msg = "用户登录";
                        EventBus.getDefault().post(bean);
                        activity.finish();
                    }
                    break;
                case 2:
                    Utils.TS("网络异常");
                    break;
                case 3:
                    Utils.TS("授权失败：" + msg.obj);
                    break;
                case 4:
                    Utils.TS("已取消授权");
                    break;
                case 5:
                    ThirdLoginBean bean = (ThirdLoginBean) msg.obj;
                    HashMap<String, String> map = new HashMap<>();
                    map.put("login_type", loginType);
                    map.put("openid", bean.id);
                    map.put("nickname", bean.nickname);
                    map.put("icon", bean.icon);
                    map.put("access_token", bean.token);
                    // Passing this handler means the request's outcome comes back into the switch
                    // above.
                    HttpCom.POST(handler, HttpCom.THIRED_LOGIN, map, false);
                    break;
            }
        }
    };

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        ThirdLoginBean bean = new ThirdLoginBean();
        // String.valueOf turns a missing key into the text "null", which is then sent to the
        // server unchanged.
        bean.id = String.valueOf(res.get("id"));
        bean.nickname = String.valueOf(res.get("nickname"));
        bean.icon = String.valueOf(res.get("icon"));
        bean.token = String.valueOf(res.get("token"));
        handler.sendMessage(handler.obtainMessage(5, bean));
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        // The throwable's message is shown after the 授权失败 prefix; a null message shows as "null".
        handler.sendMessage(handler.obtainMessage(3, t.getMessage()));
    }

    @Override
    public void onCancel(Platform platform, int action) {
        handler.sendEmptyMessage(4);
    }
}
