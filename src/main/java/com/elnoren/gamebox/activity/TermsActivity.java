/*
 * A plain Activity that shows the terms text from string resources under the privacy_tips_key1
 * title, with a back button that finishes it. Unlike the screens around it, it does not extend
 * BaseFragmentActivity.
 */
package com.elnoren.gamebox.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elnoren.gamebox.R;

/**
 * 用户协议。
 */
public class TermsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        ((TextView) findViewById(R.id.title)).setText(R.string.privacy_tips_key1);
        ((TextView) findViewById(R.id.text)).setText(R.string.terms_text);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
