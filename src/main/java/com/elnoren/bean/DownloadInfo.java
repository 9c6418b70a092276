package com.elnoren.bean;

import org.xutils.common.Callback;

public class DownloadInfo {

    public int id; // 游戏id
    public String savePath; // 保存路径(不含文件名)
    public String downloadUrl; // 下载链接
    public long size; // 总大小
    public long progress; // 下载进度
    public int state; // 0 表示刚刚进入并且未开始 1 点击暂停 2 下载失败 3 重试下载 4 下载完成 5 安装游戏 6 正在安装
    public Runnable task;
    public String packageName;

    /**
     * Handle for the running xUtils request. It stays null until setCancelable is called, so check
     * it before cancelling.
     */
    private Callback.Cancelable cancelable;


    public Callback.Cancelable getCancelable() {
        return cancelable;
    }

    public void setCancelable(Callback.Cancelable cancelable) {
        this.cancelable = cancelable;
    }
}
