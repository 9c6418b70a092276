/*
 * Fetches the about page once in initView by posting to the version URL with no parameters, then
 * fills the icon, name, version, introduction and the four contact rows from the reply. The parsed
 * DataBean is kept in data, which onClick needs: until a reply with code 200 has been parsed,
 * every click but back does nothing. The website row opens WebGuanWangActivity, the QQ row starts
 * a service session, and the WeChat and group rows copy their text.
 */
package com.elnoren.gamebox.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.blankj.utilcode.util.ToastUtils;
import com.elnoren.Tools.ErrorCodeUtils;
import com.elnoren.Tools.Utils;
import com.elnoren.bean.AboutUsBean;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.base.BaseFragmentActivity;
import com.google.gson.Gson;
import com.mc.developmentkit.utils.ToastUtil;
import com.mchsdk.paysdk.bean.MCHServiceModel;

import http.HttpCom;

import org.xutils.x;

/**
 * 关于我们：盒子图标、名称、版本与简介，官网、客服QQ、公众号、玩家群（Base/about_us）。
 */
public class AboutUsActivity extends BaseFragmentActivity implements View.OnClickListener {
    private final String TAG = "AboutUsActivity";
    private AboutUsBean.DataBean data;

    @Override
    public void initView() {
        setContentView(R.layout.activity_about_us);
        Utils.initActionBarPosition(this, findViewById(R.id.tou));
        ((TextView) findViewById(R.id.title)).setText("关于我们");
        for (int id : new int[]{R.id.back, R.id.about_guanwang, R.id.about_qq, R.id.about_weixin, R.id.about_qun}) {
            findViewById(id).setOnClickListener(this);
        }
        HttpCom.POST(handler, HttpCom.VisonURL, null, false);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any reply other than what 1 is treated as a network failure.
            if (msg.what != 1) {
                ToastUtil.showToast("网络异常");
                return;
            }
            // Parsing and filling share one try, so a malformed body or a missing data object ends
            // in the "数据异常" toast instead of a crash.
            try {
                AboutUsBean bean = new Gson().fromJson(msg.obj.toString(), AboutUsBean.class);
                // A non-200 code shows the message ErrorCodeUtils gives for that code and leaves
                // data null, so the contact rows stay inert.
                if (bean.getCode() != 200) {
                    ToastUtils.showShortToast(ErrorCodeUtils.getErrorCode(bean.getCode()));
                    return;
                }
                data = bean.getData();
                // The default image stands in both while loading and when the icon URL fails.
                Glide.with(x.app()).load(data.getAbout_ico()).placeholder(R.mipmap.default_bg)
                        .error(R.mipmap.default_bg).into((ImageView) findViewById(R.id.about_icon));
                ((TextView) findViewById(R.id.about_name)).setText(data.getApp_name());
                ((TextView) findViewById(R.id.about_version)).setText("版本 " + data.getVersion_name());
                ((TextView) findViewById(R.id.about_introduce)).setText(data.getApp_introduce());
                ((TextView) findViewById(R.id.about_guanwang_text)).setText(data.getNetwork());
                ((TextView) findViewById(R.id.about_qq_text)).setText(data.getQq());
                ((TextView) findViewById(R.id.about_weixin_text)).setText(data.getWeixin());
                ((TextView) findViewById(R.id.about_qun_text)).setText(data.getQq_group());
            } catch (Exception e) {
                Log.e(TAG, "关于我们解析异常：" + e.toString());
                ToastUtil.showToast("数据异常");
            }
        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
            return;
        }
        // The rows read their targets from data, which is null until the request has succeeded.
        if (data == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.about_guanwang:
                Intent intent = new Intent(this, WebGuanWangActivity.class);
                // WebGuanWangActivity gets the title under "name" and the address under "url".
                intent.putExtra("name", "官网");
                intent.putExtra("url", data.getNetwork());
                startActivity(intent);
                break;
            case R.id.about_qq:
                if (TextUtils.isEmpty(data.getQq())) {
                    ToastUtil.showToast("获取客服QQ异常！");
                } else {
                    MCHServiceModel.getInstance().contactService(this, data.getQq());
                }
                break;
            case R.id.about_weixin:
                copy(data.getWeixin());
                break;
            case R.id.about_qun:
                copy(data.getQq_group());
                break;
        }
    }

    private void copy(String text) {
        // An empty value copies nothing and shows no toast.
        if (!TextUtils.isEmpty(text)) {
            Utils.copy(text);
            ToastUtil.showToast("已复制：" + text);
        }
    }
}
