// Stand-in for ShareSDK's Platform (cn.sharesdk.framework). QQ and WeChat sign-in are outside services that are
// not available here: showUser never signs a user in, it answers the app's listener as cancelled.
package cn.sharesdk.framework;

import android.util.Log;

public abstract class Platform {
    public static final int ACTION_USER_INFOR = 8;

    private PlatformActionListener listener;

    public abstract String getName();

    public void removeAccount(boolean removeCookie) {
    }

    public void setPlatformActionListener(PlatformActionListener l) {
        listener = l;
    }

    public void SSOSetting(boolean disable) {
    }

    public void showUser(String account) {
        Log.i("ShareSDK", getName() + " sign-in not available");
        if (listener != null) {
            listener.onCancel(this, ACTION_USER_INFOR);
        }
    }
}
