/*
 * Invite-friends screen. It shows the rule text with "5%" highlighted and, for a logged-in user,
 * the number of invited friends and the coins earned. Clicks from the view binding reach onClick.
 * Without a login, the friends and invite views send the user to LoginActivity. With a login, the
 * invite view calls Share, which fetches the about-us data. shareHandler turns that reply into a
 * ShareInfo for ShareAppActivity, while handler fills the invite counters.
 */
package com.elnoren.gamebox.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpannableStringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elnoren.Tools.ErrorCodeUtils;
import com.elnoren.Tools.Utils;
import com.elnoren.bean.AboutUs;
import com.elnoren.bean.AboutUsBean;
import com.elnoren.bean.ShareInfo;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.base.BaseFragmentActivity;
import com.google.gson.Gson;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MyShareActivity extends BaseFragmentActivity {

    ImageView tou;
    RelativeLayout back;
    TextView title;
    TextView pingtaibi;
    TextView haoyou;
    TextView guize;
    TextView yaoqing;

    @Override
    public void initView() {
        setContentView(R.layout.activity_myhomeyao);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);
        title.setText("邀请好友");
        back.setVisibility(View.VISIBLE);
        // WenZi runs for every user; initdata runs only with a login because it reads the user's
        // token.
        WenZi();
        if (Utils.getLoginUser() != null) {
            initdata();
        }


    }

    private void WenZi() {
        SpannableStringBuilder styles = new SpannableStringBuilder(HttpCom.fenxiang);
        int start = HttpCom.fenxiang.indexOf("5%");
        // The span covers exactly the two characters "5%", starting where indexOf found them in
        // HttpCom.fenxiang.
        int end = start + 2;
        // Exclusive-exclusive spans do not grow over text inserted at their edges. The match is
        // drawn red at 1.3 times the normal size.
        styles.setSpan(new ForegroundColorSpan(Color.RED), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        styles.setSpan(new RelativeSizeSpan(1.3f), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        guize.setText(styles);
    }

    //获取数据
    private void initdata() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Callers check first that a login user exists, since the token is read without a null
        // check.
        hashMap.put("token", Utils.getLoginUser().token);
        HttpCom.POST(handler, "https://www.app-host.example/app.php/Share/get_user_invite_info", hashMap, false);

    }

    /**
     * Called for the back, haoyou and yaoqing views, and dispatches on the view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.haoyou:
                //点击进入我的好友
                if (Utils.getLoginUser() == null) {
                    Intent intent = new Intent(MyShareActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MyShareActivity.this, MyInvitationActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.yaoqing:
                if (Utils.getLoginUser() == null) {
                    Intent intent = new Intent(MyShareActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Share();
                }
                break;
        }
    }

    Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            // Only a what of 1 is handled, so any other reply to the about-us request does
            // nothing.
            if (msg.what == 1) {
                try {
                    Log.e(TAG, "关于我们返回的数据" + msg.obj.toString());
                    // The parsed bean and the AboutUs built from it are stored in fields and
                    // replaced on every reply.
                    aboutUsBean = new Gson().fromJson(msg.obj.toString(), AboutUsBean.class);
                    about = new AboutUs();
                    if (aboutUsBean.getCode() == 200) {
                        about.iconUrl = aboutUsBean.getData().getAbout_ico();
                        about.appname = aboutUsBean.getData().getApp_name();
                        about.guanwang = aboutUsBean.getData().getNetwork();
                        about.appmsg = aboutUsBean.getData().getApp_introduce();

                        // Copies the icon, the value in guanwang, the introduction and the app
                        // name into the logo, share URL, text and title that ShareAppActivity
                        // receives.
                        ShareInfo shareInfo = new ShareInfo();
                        shareInfo.logoUrl = about.iconUrl;
                        shareInfo.shareUrl = about.guanwang;
                        shareInfo.text = about.appmsg;
                        shareInfo.title = about.appname;
                        Intent intent = new Intent(MyShareActivity.this, ShareAppActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("shareInfo", shareInfo);
                        intent.putExtras(bundle);
                        intent.putExtra("name", 1);
                        startActivity(intent);


                    } else {
                        // A non-200 code is turned into a message by ErrorCodeUtils and shown as a
                        // short toast.
                        ToastUtils.showShortToast(ErrorCodeUtils.getErrorCode(aboutUsBean.getCode()));
                    }


                } catch (Exception e) {
                    Log.e(TAG, "请求关于我们异常：" + e.toString());
                    ToastUtil.showToast("数据异常");
                }
            }
        }
    };
    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {

            switch (msg.what) {
                case 1:
                    Log.e("用户分享json", msg.obj.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        int code = jsonObject.getInt("code");
                        if (code == 200) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            // Both values are read with getString, which also returns numeric JSON
                            // values in string form, so they go straight into the TextViews.
                            String invite_num = data.getString("invite_num");
                            String award_coin = data.getString("award_coin");
                            pingtaibi.setText(award_coin);
                            // The underlined count with LinkMovementMethod looks like a link; the
                            // tap itself is handled by onClick through the binding.
                            haoyou.setMovementMethod(LinkMovementMethod.getInstance());
                            haoyou.setText(SpannableStringUtils.getBuilder(invite_num).setUnderline().create());

                        } else {
                            Log.e("用户分享返回码", ErrorCodeUtils.getErrorCode(code));
                            // A non-200 code shows zero for both counters, keeping the underline
                            // style.
                            pingtaibi.setText("0");
                            haoyou.setMovementMethod(LinkMovementMethod.getInstance());
                            haoyou.setText(SpannableStringUtils.getBuilder("0").setUnderline().create());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e("解析用户分享出错", e.toString());
                        // A parse error also shows zeros, but as plain text without the underline.
                        pingtaibi.setText("0");
                        haoyou.setText("0");
                    }


                    break;
                case 2:
                    // Sets both counters to "0", the same as a parse error.
                    pingtaibi.setText("0");
                    haoyou.setText("0");
                    break;
            }
        }
    };
    /**
     * Declared after the handlers that use them, which works because the fields are only read when
     * a message is handled.
     */
    private AboutUsBean aboutUsBean;
    private AboutUs about;
    private final String TAG = "MyShareActivity";

    private void Share() {
        // The about-us request sends no parameters; its reply goes to shareHandler, not handler.
        HttpCom.POST(shareHandler, "https://www.app-host.example/app.php/Base/about_us", null, false);
    }
}
