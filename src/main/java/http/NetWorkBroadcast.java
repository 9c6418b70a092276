/*
 * Turns each connectivity broadcast into a NetworkChangeEventBean and posts it on the default
 * EventBus. The network type is -1 when there is no connection, 1 for Wi-Fi and 0 for any other
 * connected type. When the type is 0, settings exist with wlti set to 1, and downloads are in
 * progress, every downloading app is paused and a toast is shown. The pausing happens before the
 * post, so subscribers get the event after the downloads have stopped.
 */
package http;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.elnoren.Tools.Utils;
import com.elnoren.bean.AppInfo;
import com.elnoren.bean.NetworkChangeEventBean;
import com.elnoren.bean.SettingInfo;
import com.elnoren.gamebox.manager.DownloadManager;
import com.mc.developmentkit.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 网络切换监听：发出 NetworkChangeEventBean；开了移动网络提示(SettingInfo.wlti == 1)时，
 * 切到移动网络就暂停正在下载的游戏，由用户自己点继续。
 */
public class NetWorkBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        NetworkChangeEventBean bean = new NetworkChangeEventBean();
        // A missing active network and one that is not connected both map to -1, so subscribers
        // cannot tell these two cases apart.
        if (info == null || !info.isConnected()) {
            bean.networkType = -1;
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            bean.networkType = 1;
        } else {
            bean.networkType = 0;
        }
        SettingInfo setting = Utils.getSettingBean();
        List<AppInfo> downloading = DownloadManager.getDownloadingAppList();
        // Without saved settings nothing is paused, even on mobile data.
        if (bean.networkType == 0 && setting != null && setting.wlti == 1 && downloading.size() > 0) {
            for (AppInfo app : downloading) {
                DownloadManager.getInstance().pause(app);
            }
            ToastUtil.showToast("当前为移动网络，已暂停下载");
        }
        EventBus.getDefault().post(bean);
    }
}
