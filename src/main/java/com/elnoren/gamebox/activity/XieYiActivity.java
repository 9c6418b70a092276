/*
 * Shows the agreement page at HttpCom.XieYi in a WebView, using view fields bound by ButterKnife.
 */
package com.elnoren.gamebox.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elnoren.Tools.Utils;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.base.BaseFragmentActivity;

import http.HttpCom;

/**
 * 用户协议：网页显示 HttpCom.XieYi。
 */
public class XieYiActivity extends BaseFragmentActivity {
    ImageView tou;
    RelativeLayout back;
    TextView title;
    WebView webview;

    @Override
    public void initView() {
        setContentView(R.layout.activity_xieyi);
        // Must run after setContentView, because binding looks up views in the inflated layout,
        // and before tou, title, back and webview are used below.
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);
        title.setText("用户协议");
        back.setVisibility(View.VISIBLE);
        webview.loadUrl(HttpCom.XieYi);
    }

    /**
     * Finishes the activity.
     */
    public void onClick() {
        finish();
    }
}
