/*
 * Shows one web page from Intent extras: "url" is loaded, "name" becomes the title, and a
 * non-empty "id" reveals a share button. initdata sets up the WebView with wide viewport,
 * cache-first loading and JavaScript, then loads the page. Tapping share sends a user who is not
 * logged in to LoginActivity; otherwise Share posts the article id, and shareHandler parses the
 * reply into a ShareInfo and opens ShareActivity with it.
 */
package com.elnoren.gamebox.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnoren.Tools.Utils;
import com.elnoren.bean.ShareInfo;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.base.BaseFragmentActivity;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

public class WebGuanWangActivity extends BaseFragmentActivity {

    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.share)
    ImageView share;


    private final static String TAG = "WebGuanWangActivity";
    /**
     * These three come from the launching Intent in initView; url and id may be null.
     */
    private String url;
    private String name;
    private String id;
    @Override
    public void initView() {
        setContentView(R.layout.activity_web_guanwang);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);
        back.setVisibility(View.VISIBLE);
        url = getIntent().getStringExtra("url");
        name = getIntent().getStringExtra("name");
        id = getIntent().getStringExtra("id");
        title.setText(name);
        // Without an id the share button stays in its layout state, so sharing is offered only for
        // articles.
        if(!TextUtils.isEmpty(id)){
            share.setVisibility(View.VISIBLE);
        }
        initdata();

    }
    private void initdata() {
        // An empty url leaves the WebView unconfigured and blank; errorLayout is not shown on this
        // path.
        if(TextUtils.isEmpty(url)){
            Log.e(TAG, "url is null!");
            return;
        }
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setAppCacheEnabled(true);//WebView是否启动应用缓存
        // LOAD_CACHE_ELSE_NETWORK uses a cached copy even if it has expired, and goes to the
        // network only when nothing is cached.
        webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webview.setHorizontalScrollBarEnabled(false);//水平不显示滚动条
        webview.setVerticalScrollBarEnabled(false);//垂直不显示滚动条
        webview.setScrollbarFadingEnabled(true);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.loadUrl(this.url);
        webview.setWebChromeClient(new WebChromeClient());
        /**
         * WebViewClient就是帮助WebView处理各种通知、请求事件的。
         */
        WebViewClient webviewclient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时不加载页面
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

        };
        webview.setWebViewClient(webviewclient);
    }

    @OnClick({R.id.back, R.id.share})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.share:
                // Both a missing login and a missing id lead to the login screen, so Share only
                // runs with a user and an id.
                if(Utils.getLoginUser() == null|| TextUtils.isEmpty(id)){
                    startActivity(new Intent(this, LoginActivity.class));

                }else {
                    Share();
                }
                break;
            default:
                break;
        }
    }

    private void Share(){
        HashMap<String,String> map = new HashMap<>();
        map.put("article_id",""+id);
        HttpCom.POST(shareHandler,"https://www.app.example/app.php/Article/get_share_info",map,false);
    }
    Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages other than what 1, such as a network error, are ignored with no toast.
            if (msg.what == 1) {
                ShareInfo shareInfo = HttpUtils.DNSShare(msg.obj + "");
                if (shareInfo != null) {
                    Intent intent = new Intent(WebGuanWangActivity.this, ShareActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("shareInfo", shareInfo);
                    intent.putExtras(bundle);
                    // Here "name" carries the int 3, unlike the String "name" extra this activity
                    // reads.
                    intent.putExtra("name",3);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast("分享失败");
                }
            }
        }
    };
}
