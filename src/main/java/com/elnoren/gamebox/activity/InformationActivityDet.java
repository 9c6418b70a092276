/*
 * Shows an article in a WebView and lets a signed-in user share it. onCreate binds views, reads
 * the serializable "info" InformationBean and the "title" extra, and then calls initView, which
 * configures the WebView and loads info.url, followed by initData, which installs the client that
 * stays in place. A share click posts info.id to the article share endpoint, and shareHandler
 * opens ShareActivity with the result. Unlike the gift screens, it extends FragmentActivity
 * directly and calls its own private initView from onCreate.
 */
package com.elnoren.gamebox.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elnoren.Tools.Utils;
import com.elnoren.bean.InformationBean;
import com.elnoren.bean.ShareInfo;
import com.elnoren.gamebox.R;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

public class InformationActivityDet extends FragmentActivity {

    ImageView tou1;
    RelativeLayout back;
    TextView title;
    WebView informationWebview;
    ImageView share;
    RelativeLayout con;
    private InformationBean info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_det);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this,tou1);
        // Null when the extra is missing, and initView then throws on info.url.
        info = (InformationBean) getIntent().getSerializableExtra("info");
        title.setText(getIntent().getStringExtra("title"));
        back.setVisibility(View.VISIBLE);
        share.setVisibility(View.VISIBLE);
        initView();
        initData();

    }

    private void initView() {

        WebSettings setting = informationWebview.getSettings();
        // Wide viewport together with overview mode fits the page to the screen width.
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        setting.setDisplayZoomControls(false);
        setting.setPluginState(WebSettings.PluginState.ON);// 支持插件
        informationWebview.loadUrl(info.url);
        informationWebview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the url in the same view and returning true keeps links inside this
                // WebView.
                view.loadUrl(url);
                return true;
            }
        });

    }
    private void initData() {
        // A WebView holds one client, so this one replaces the client set in initView. It too
        // keeps links in-app, and its other overrides add nothing beyond the defaults.
        informationWebview.setWebViewClient(new WebViewClient() {


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);

                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }
        });

    }

    public void onClick(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.share:
                // Sharing needs both a signed-in user and info. Otherwise LoginActivity opens,
                // even for a signed-in user when info is null.
                if (Utils.getLoginUser()!=null&&info!=null) {
                    Share();
                }else {
                    startActivity(new Intent(this,LoginActivity.class));
                }
                break;
        }
    }

    private void Share() {
        HashMap<String,String> par= new HashMap<>();
        // The article id is sent as a string.
        par.put("article_id",""+info.id);
        HttpCom.POST(shareHandler, "https://www.server.example/app.php/Article/get_share_info",par,false);
    }
    /**
     * Only what 1 is handled; a null ShareInfo shows a toast, and "name" 3 is passed to
     * ShareActivity.
     */
    Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    ShareInfo shareInfo = HttpUtils.DNSShare( msg.obj.toString());
                    if (shareInfo!=null){
                        Intent intents = new Intent(InformationActivityDet.this, ShareActivity.class);
                        Bundle b = new Bundle();
                        b.putSerializable("shareInfo", shareInfo);
                        intents.putExtras(b);
                        intents.putExtra("name", 3);
                        startActivity(intents);
                    }else {
                        ToastUtil.showToast("分享失败");
                    }
                    break;

            }
        }
    };

}
