// Stand-in for youth banner 1.4.x (com.youth:banner), not served by any registry: the loader the app
// extends (GlideImageLoader) to put one banner image into its ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

public abstract class ImageLoader implements Serializable {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
