/*
 * Shows the web page named by the intent's url extra in a WebView, with a visible back button that
 * finishes the activity.
 */
package com.elnoren.gamebox.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.elnoren.Tools.Utils;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.base.BaseFragmentActivity;

/**
 * 小号交易：打开平台给的小号交易网页
 */
public class SmallAccountTransactionActivity extends BaseFragmentActivity {

    @Override
    public void initView() {
        setContentView(R.layout.activity_small_account_transaction);
        Utils.initActionBarPosition(this, findViewById(R.id.tou));
        ((TextView) findViewById(R.id.title)).setText("小号交易");
        View back = findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webview = findViewById(R.id.webview);
        WebSettings settings = webview.getSettings();
        // JavaScript is enabled, and the page is laid out to a wide viewport and zoomed out to fit
        // the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps link clicks inside this WebView instead of passing them to
        // an outside browser.
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(getIntent().getStringExtra("url"));
    }
}
