/*
 * Plain Activity that shows the privacy policy title and text from string resources, with a back
 * button that closes the screen.
 */
package com.elnoren.gamebox.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elnoren.gamebox.R;

/**
 * 隐私政策。
 */
public class PrivacyPolicyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared text layout provides the title, the body TextView and the back button filled
        // in below.
        setContentView(R.layout.activity_text);
        ((TextView) findViewById(R.id.title)).setText(R.string.privacy_tips_key2);
        ((TextView) findViewById(R.id.text)).setText(R.string.privacy_text);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
