/*
 * Shows a share preview built from the ShareInfo passed in the intent and hands it to ShareSDK's
 * one-key share for QQ or WeChat. initView reads shareInfo first, fills the preview and wires
 * three buttons. onClick routes each button either to finish or to share, and share reads the same
 * shareInfo when it builds the request. A successful share closes the screen, while an error or a
 * cancel only shows a toast and leaves the screen open.
 */
package com.elnoren.gamebox.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.bumptech.glide.Glide;
import com.elnoren.Tools.Utils;
import com.elnoren.bean.ShareInfo;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.base.BaseFragmentActivity;
import com.mc.developmentkit.utils.ToastUtil;

import java.util.HashMap;

import org.xutils.x;

/**
 * 分享：显示要分享的标题、内容和链接，交给分享SDK分享到QQ或微信。
 * name 1 游戏盒子 2 游戏 3 资讯 4 礼包。
 */
public class ShareActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Set once in initView from the "shareInfo" extra. The preview and every share call read its
     * title, text, logoUrl and shareUrl.
     */
    private ShareInfo shareInfo;

    @Override
    public void initView() {
        setContentView(R.layout.activity_share);
        shareInfo = (ShareInfo) getIntent().getSerializableExtra("shareInfo");
        Utils.initActionBarPosition(this, findViewById(R.id.tou));
        String[] titles = {"分享", "分享游戏盒子", "分享游戏", "分享资讯", "分享礼包"};
        // The name extra indexes titles. A missing extra gives 0, and out-of-range values such as
        // 7 or -1 also fall back to titles[0], the plain 分享 title.
        int name = getIntent().getIntExtra("name", 0);
        ((TextView) findViewById(R.id.title)).setText(titles[name >= 0 && name < titles.length ? name : 0]);
        // Glide loads with the application context from xutils, and default_bg shows both while
        // the logo loads and when it fails.
        Glide.with(x.app()).load(shareInfo.logoUrl).placeholder(R.mipmap.default_bg).error(R.mipmap.default_bg)
                .into((ImageView) findViewById(R.id.share_icon));
        ((TextView) findViewById(R.id.share_title)).setText(shareInfo.title);
        ((TextView) findViewById(R.id.share_text)).setText(shareInfo.text);
        ((TextView) findViewById(R.id.share_url)).setText(shareInfo.shareUrl);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.share_qq).setOnClickListener(this);
        findViewById(R.id.share_wechat).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share_qq:
                share(QQ.NAME);
                break;
            case R.id.share_wechat:
                share(Wechat.NAME);
                break;
        }
    }

    /**
     * Builds a OnekeyShare set to the given platform name (QQ.NAME or Wechat.NAME), filled from
     * shareInfo, and shows it. The SDK is initialised again on every click, and the result comes
     * back through the callback below.
     */
    private void share(String platform) {
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        oks.setPlatform(platform);
        oks.setTitle(shareInfo.title);
        oks.setText(shareInfo.text);
        oks.setImageUrl(shareInfo.logoUrl);
        oks.setUrl(shareInfo.shareUrl);
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                ToastUtil.showToast("分享成功");
                // Only success finishes the activity. onError and onCancel keep the screen, so the
                // user can still try the other platform.
                finish();
            }

            @Override
            public void onError(Platform platform, int action, Throwable t) {
                ToastUtil.showToast("分享失败，暂不支持分享");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                ToastUtil.showToast("取消分享");
            }
        });
        oks.show(this);
    }
}
