/*
 * Shows the logged-in user's invite page. It starts from the ShareInfo passed in the intent, then
 * sends two POSTs with the user's token. The reply to the first replaces the invite link, and the
 * reply to the second fills in the invite count and coin reward. Both replies arrive on Handlers,
 * which update the url and info views that initView binds before sending the requests. Copy and
 * share both use the current shareInfo.shareUrl, so they use the server link once it has arrived
 * and the intent's link before that.
 */
package com.elnoren.gamebox.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elnoren.Tools.Utils;
import com.elnoren.bean.ShareInfo;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.base.BaseFragmentActivity;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;

import java.util.HashMap;

import org.json.JSONObject;
import org.xutils.x;

/**
 * 邀请好友下载盒子：用户自己的邀请链接（Share/get_share_url）与邀请成绩（Share/get_user_invite_info），
 * 复制链接，或带着邀请链接去分享（ShareActivity）。
 */
public class ShareAppActivity extends BaseFragmentActivity implements View.OnClickListener {
    private final String TAG = "ShareAppActivity";
    /**
     * Shared by initView, the link handler and onClick. The link handler overwrites shareUrl in
     * place, so later copy or share actions use the server-supplied link.
     */
    private ShareInfo shareInfo;
    private TextView url;
    private TextView info;

    @Override
    public void initView() {
        setContentView(R.layout.activity_share_app);
        Utils.initActionBarPosition(this, findViewById(R.id.tou));
        ((TextView) findViewById(R.id.title)).setText("邀请好友");
        shareInfo = (ShareInfo) getIntent().getSerializableExtra("shareInfo");
        Glide.with(x.app()).load(shareInfo.logoUrl).placeholder(R.mipmap.default_bg).error(R.mipmap.default_bg)
                .into((ImageView) findViewById(R.id.shareapp_icon));
        ((TextView) findViewById(R.id.shareapp_title)).setText(shareInfo.title);
        ((TextView) findViewById(R.id.shareapp_text)).setText(shareInfo.text);
        url = findViewById(R.id.shareapp_url);
        info = findViewById(R.id.shareapp_info);
        url.setText(shareInfo.shareUrl);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.shareapp_copy).setOnClickListener(this);
        findViewById(R.id.shareapp_share).setOnClickListener(this);
        // The same token map goes to both endpoints. Each reply goes to its own Handler, so
        // neither result depends on the other.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", Utils.getLoginUser().token);
        HttpCom.POST(handler, HttpCom.ShareURL, map, false);
        HttpCom.POST(inviteHandler, HttpCom.YaoURL, map, false);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 1 is handled. Any other what value is ignored, and the intent's link
            // stays on screen.
            if (msg.what == 1) {
                try {
                    JSONObject object = new JSONObject(msg.obj.toString());
                    // A code other than 200 leaves the previous link in place. A reply without
                    // data.url throws, and the exception is only logged.
                    if (object.getInt("code") == 200) {
                        shareInfo.shareUrl = object.getJSONObject("data").getString("url");
                        url.setText(shareInfo.shareUrl);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "邀请链接解析异常：" + e.toString());
                }
            }
        }
    };

    Handler inviteHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                try {
                    JSONObject object = new JSONObject(msg.obj.toString());
                    if (object.getInt("code") == 200) {
                        JSONObject data = object.getJSONObject("data");
                        // Both fields are read as strings. A reply with invite_num 3 and
                        // award_coin 30 displays 已邀请3位好友，获得30平台币.
                        info.setText("已邀请" + data.getString("invite_num") + "位好友，获得" + data.getString("award_coin") + "平台币");
                    }
                } catch (Exception e) {
                    Log.e(TAG, "邀请信息解析异常：" + e.toString());
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.shareapp_copy:
                Utils.copy(shareInfo.shareUrl);
                ToastUtil.showToast("邀请链接已复制");
                break;
            case R.id.shareapp_share:
                Intent intent = new Intent(this, ShareActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("shareInfo", shareInfo);
                intent.putExtras(bundle);
                // Forwards the caller's name extra. It defaults to 1, so ShareActivity titles the
                // page 分享游戏盒子 when no name was given.
                intent.putExtra("name", getIntent().getIntExtra("name", 1));
                startActivity(intent);
                break;
        }
    }
}
