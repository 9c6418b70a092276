// Stand-in for ShareSDK's one-key share (cn.sharesdk.onekeyshare.OnekeyShare): sharing to QQ or WeChat is an
// outside service that is not available here, so show() answers the app's callback with an error.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.util.Log;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {
    public static final int ACTION_SHARE = 9;

    private String platform;
    private PlatformActionListener callback;

    public void setTitle(String title) {
    }

    public void setText(String text) {
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setUrl(String url) {
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        Log.i("ShareSDK", platform + " share not available");
        if (callback != null) {
            callback.onError(ShareSDK.getPlatform(platform), ACTION_SHARE, new UnsupportedOperationException("share not available"));
        }
    }
}
