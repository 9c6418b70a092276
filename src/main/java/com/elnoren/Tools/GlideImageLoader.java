/*
 * Adapts Glide to the banner library's ImageLoader, so each slide's path is loaded into its
 * ImageView.
 */
package com.elnoren.Tools;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elnoren.gamebox.R;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图的图片加载：用 Glide 把图片地址加载进轮播的 ImageView。
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The path arrives as an Object, so it is turned into a string; the same banner image is
        // shown while loading and on failure.
        Glide.with(context).load(String.valueOf(path)).placeholder(R.mipmap.default_bg_banner).error(R.mipmap.default_bg_banner).into(imageView);
    }
}
