/*
 * Requests the rules text once from JFZNURL with no parameters and, on code 200, renders the HTML
 * string in data.content inside the WebView; other codes show the server's msg as a toast.
 */
package com.elnoren.gamebox.activity;

import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elnoren.Tools.Utils;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.base.BaseFragmentActivity;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;

import org.json.JSONObject;

/**
 * 积分规则：Point/point_guide 返回的说明显示在网页里。
 */
public class JiFenguideActivity extends BaseFragmentActivity {
    ImageView tou;
    RelativeLayout back;
    TextView title;
    WebView webview;

    @Override
    public void initView() {
        setContentView(R.layout.activity_jifen_guide);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);
        title.setText("积分规则");
        HttpCom.POST(handler, HttpCom.JFZNURL, null, false);
    }

    public void onClick() {
        finish();
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        if (jsonObject.getInt("code") == 200) {
                            // A missing data object throws and ends in the "数据异常" toast; a missing
                            // content field gives an empty page instead.
                            String content = jsonObject.getJSONObject("data").optString("content");
                            // The HTML is loaded as a string with no base URL, so relative links
                            // in it have nothing to resolve against.
                            webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                        } else {
                            ToastUtil.showToast(jsonObject.optString("msg"));
                        }
                    } catch (Exception e) {
                        ToastUtil.showToast("数据异常");
                    }
                    break;
                // what 2 is the only failure case handled; other values do nothing.
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };
}
