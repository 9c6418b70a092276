/*
 * Callback that gets the new download count whenever it changes.
 */
package com.elnoren.gamebox.manager;

//下载数量改变之后的监听
public interface DownloadnumObserver {

	public void onDownloadnumChanged(int downloadnum);

}
