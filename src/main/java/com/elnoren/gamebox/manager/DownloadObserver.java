/*
 * Callback that gets an app's new download state along with its DownloadManager.
 */
package com.elnoren.gamebox.manager;

import com.elnoren.bean.AppInfo;

//下载状态改变之后的监听
public interface DownloadObserver {

	public void onDownloadStateChanged(DownloadManager downloadManager, AppInfo app);

}
