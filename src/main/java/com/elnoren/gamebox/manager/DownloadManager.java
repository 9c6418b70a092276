/*
 * Runs game package downloads through xUtils and keeps each game's AppInfo row in the database in
 * step with its state. down() records a task in tasks under the game id. Its callbacks, together
 * with pause, install, isInstall and delete, change btnStatus and go through save or
 * notifyChanged, which inform every DownloadObserver and recount waiting and downloading rows for
 * DownloadnumObserver instances. A callback acts only while its own task is still the one stored
 * in tasks.
 */
package com.elnoren.gamebox.manager;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.util.Log;

import com.elnoren.Tools.DbUtils;
import com.elnoren.Tools.Utils;
import com.elnoren.bean.AppInfo;
import com.elnoren.bean.SettingInfo;
import com.mc.developmentkit.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.common.task.PriorityExecutor;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 下载管理：下载服务，也是单例。游戏包用 xUtils 下载到应用存储，状态存在 AppInfo 表：
 * btnStatus 0 下载 1 等待 2 下载中 3 安装 4 重试 5 打开 6 继续。
 * 回调都在主线程，观察者可直接刷新界面。
 */
public class DownloadManager extends Service {

    private static DownloadManager instance;

    private final List<DownloadObserver> observers = new ArrayList<>();
    private final List<DownloadnumObserver> numObservers = new ArrayList<>();
    /** 正在进行的下载任务，按游戏id */
    private final Map<Integer, Callback.Cancelable> tasks = new HashMap<>();
    /**
     * A pool of size 2, so at most two downloads run together; others keep the waiting state 1
     * until onStarted moves them to 2.
     */
    private final PriorityExecutor exec = new PriorityExecutor(2, true);
    /**
     * -1 matches no real count, so the first notifyChanged always reports to the count observers,
     * even when the count is 0.
     */
    private int downloadnum = -1;

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void addObserver(DownloadObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void deleteObserver(DownloadObserver observer) {
        observers.remove(observer);
    }

    public void addnumObserver(DownloadnumObserver observer) {
        if (!numObservers.contains(observer)) {
            numObservers.add(observer);
        }
        observer.onDownloadnumChanged(getDownloadingAppList().size());
    }

    public void deletenumObserver(DownloadnumObserver observer) {
        numObservers.remove(observer);
    }

    /**
     * 下载(或继续下载) app.url 到 Utils.getApkFile(id)，断点续传。
     */
    public void down(final AppInfo app) {
        // An id still in tasks is queued or running, so a repeated tap does not start a second
        // download into the same file.
        if (tasks.containsKey(app.id)) {
            return;
        }
        RequestParams params = new RequestParams(app.url);
        //断点续传
        params.setAutoResume(true);
        params.setAutoRename(false);
        params.setCancelFast(true);
        params.setExecutor(exec);
        params.setSaveFilePath(Utils.getApkFile(String.valueOf(app.id)).getAbsolutePath());
        // A one-element array lets the callback refer to the Cancelable, which is only assigned
        // after get returns; live() compares it by identity with the entry in tasks.
        final Callback.Cancelable[] task = new Callback.Cancelable[1];
        task[0] = x.http().get(params, new Callback.ProgressCallback<File>() {
            private long lastTime;
            private long lastSize;

            /** 暂停或删除之后，旧任务迟到的回调不再改状态 */
            private boolean live() {
                return tasks.get(app.id) == task[0];
            }

            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
                if (!live()) {
                    return;
                }
                app.btnStatus = 2;
                lastTime = System.currentTimeMillis();
                lastSize = app.progress;
                save(app);
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                if (!live()) {
                    return;
                }
                long now = System.currentTimeMillis();
                // Bytes since the last callback per elapsed millisecond, scaled to KB/s: 512000
                // bytes in 500 ms gives 512000*1000/500/1024 = 1000, shown as "1000kb/s". The
                // check skips the division when two callbacks share a millisecond.
                if (now > lastTime) {
                    app.spent = (current - lastSize) * 1000 / (now - lastTime) / 1024 + "kb/s";
                }
                lastTime = now;
                lastSize = current;
                app.zsize = total;
                app.progress = current;
                app.btnStatus = 2;
                save(app);
            }

            @Override
            public void onSuccess(File result) {
                if (!live()) {
                    return;
                }
                // Leaving tasks first lets a later down() for this id start again; the sizes come
                // from the finished file, and state 3 offers installing.
                tasks.remove(app.id);
                app.zsize = result.length();
                app.progress = result.length();
                app.btnStatus = 3;
                save(app);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (!live()) {
                    return;
                }
                Log.e("下载失败", String.valueOf(ex));
                tasks.remove(app.id);
                app.btnStatus = 4;
                save(app);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // pause/delete 已经移走任务并改了状态
            }

            @Override
            public void onFinished() {
            }
        });
        // Registering the task makes live() true for its callbacks and blocks a second down() for
        // the id; the row is then saved as waiting.
        tasks.put(app.id, task[0]);
        app.btnStatus = 1;
        save(app);
    }

    /**
     * 暂停：取消任务，状态改为继续(6)，已下载的部分留着续传。
     */
    public void pause(AppInfo app) {
        // Removing the task before cancelling makes live() false, so the cancelled task's
        // callbacks change nothing; the partial file stays for autoResume.
        Callback.Cancelable task = tasks.remove(app.id);
        if (task != null) {
            task.cancel();
        }
        app.btnStatus = 6;
        save(app);
    }

    /**
     * 把下载好的安装包交给系统安装器；安装包不在了就回到下载(0)。
     */
    public void install(AppInfo app) {
        File apk = Utils.getApkFile(String.valueOf(app.id));
        if (apk.exists()) {
            Utils.installApp(x.app(), apk);
        } else {
            ToastUtil.showToast("安装包不存在，请重新下载");
            reset(app);
        }
    }

    /**
     * 查看游戏是否已安装：装了就是打开(5)，设置了安装后删除安装包就删掉；卸载了就回到安装(3)或下载(0)。
     */
    public boolean isInstall(AppInfo app) {
        boolean installed = isInstalled(app.packname);
        File apk = Utils.getApkFile(String.valueOf(app.id));
        // Only two transitions happen here. A game that is installed but not in state 5 becomes 5.
        // A game no longer installed that was 5 falls back to 3 if its package file remains, or to
        // 0 otherwise. Every other combination keeps its state.
        if (installed && app.btnStatus != 5) {
            SettingInfo setting = Utils.getSettingBean();
            if (setting != null && setting.delete == 1) {
                apk.delete();
            }
            app.btnStatus = 5;
            save(app);
        } else if (!installed && app.btnStatus == 5) {
            if (apk.exists()) {
                app.btnStatus = 3;
                save(app);
            } else {
                reset(app);
            }
        }
        return installed;
    }

    public void open(AppInfo app) {
        // With no package name, or no launch intent for it, the call falls back to isInstall,
        // which corrects a state 5 row whose game is gone.
        Intent intent = app.packname == null ? null : x.app().getPackageManager().getLaunchIntentForPackage(app.packname);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            x.app().startActivity(intent);
        } else {
            isInstall(app);
        }
    }

    /**
     * 删除下载：停止任务，删掉安装包和表里的记录。
     */
    public void delete(AppInfo app) {
        Callback.Cancelable task = tasks.remove(app.id);
        if (task != null) {
            task.cancel();
        }
        Utils.getApkFile(String.valueOf(app.id)).delete();
        try {
            DbUtils.getDB().deleteById(AppInfo.class, app.id);
        } catch (DbException e) {
            e.printStackTrace();
        }
        // The row was just removed, so the fields are reset and observers told through
        // notifyChanged rather than save, which would write the row back.
        app.btnStatus = 0;
        app.progress = 0;
        app.zsize = 0;
        notifyChanged(app);
    }

    /**
     * 等待中和下载中的游戏
     */
    public static List<AppInfo> getDownloadingAppList() {
        List<AppInfo> list = null;
        try {
            // States 1 and 2 are counted; a failed query or a null result yields an empty list, so
            // callers can take size() directly.
            list = DbUtils.getDB().selector(AppInfo.class).where("Status", "in", new int[]{1, 2}).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return list == null ? new ArrayList<AppInfo>() : list;
    }

    private boolean isInstalled(String packname) {
        if (packname == null || packname.isEmpty()) {
            return false;
        }
        try {
            x.app().getPackageManager().getPackageInfo(packname, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void reset(AppInfo app) {
        app.btnStatus = 0;
        app.progress = 0;
        app.zsize = 0;
        save(app);
    }

    private void save(AppInfo app) {
        try {
            // Observers are notified even when the write fails, so the screen follows the
            // in-memory AppInfo.
            DbUtils.getDB().saveOrUpdate(app);
        } catch (DbException e) {
            e.printStackTrace();
        }
        notifyChanged(app);
    }

    private void notifyChanged(AppInfo app) {
        // Copies of the observer lists are iterated, so an observer may add or remove itself
        // during its callback.
        for (DownloadObserver observer : new ArrayList<>(observers)) {
            observer.onDownloadStateChanged(this, app);
        }
        // The count is re-queried on every change, and count observers hear only when it differs
        // from the last reported value.
        int num = getDownloadingAppList().size();
        if (num != downloadnum) {
            downloadnum = num;
            for (DownloadnumObserver observer : new ArrayList<>(numObservers)) {
                observer.onDownloadnumChanged(num);
            }
        }
    }
}
