/*
 * Shows one image, loaded with Glide from the "url" intent extra, and closes the screen when the
 * image is tapped.
 */
package com.elnoren.gamebox.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.base.BaseActivity;

import org.xutils.x;

public class PictureActivity extends BaseActivity {

    private ViewPager vp;
    private ImageView vp_item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pic_list_item);

        String url = getIntent().getStringExtra("url");

        vp_item = findViewById(R.id.vp_item);
        // The load is tied to the application context, not this activity. The default background
        // stays up while the image loads and takes its place if the load fails.
        Glide.with(x.app())
                .load(url)
                .placeholder(R.mipmap.default_bg)
                .error(R.mipmap.default_bg)
                .into(vp_item);
        vp_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

}
