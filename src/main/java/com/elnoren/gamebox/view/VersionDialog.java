/*
 * Update dialog that downloads and installs a new app package. The constructor sets the layout,
 * reads the AboutUs row with id 2 from the local database once, and shows its version name. The
 * update button starts an xUtils HTTP download of that record's versionUrl into the file from
 * Utils.getApkFile. During the download the button text becomes a percent counter, and on success
 * the file goes to Utils.installApp. The downloading flag ignores taps while a download runs.
 */
package com.elnoren.gamebox.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elnoren.Tools.DbUtils;
import com.elnoren.Tools.Utils;
import com.elnoren.bean.AboutUs;
import com.elnoren.gamebox.R;
import com.mc.developmentkit.utils.ToastUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;

/**
 * 强制更新：下载后台的新版本（AboutUs id 2 的 versionUrl）并安装。
 */
public class VersionDialog extends Dialog {

    private TextView update;
    private boolean downloading;

    public VersionDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_version);
        TextView msg = findViewById(R.id.version_msg);
        update = findViewById(R.id.version_update);
        // Captured by the click listener, so the address used is the one in the database when the
        // dialog was built.
        final AboutUs about = getAboutUs();
        if (about != null && about.version_name != null) {
            msg.setText("最新版本：" + about.version_name);
        }
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (downloading) {
                    return;
                }
                if (about == null || about.versionUrl == null || "".equals(about.versionUrl)) {
                    ToastUtil.showToast("下载地址为空");
                    return;
                }
                startDown(about.versionUrl);
            }
        });
    }

    /**
     * Any database error comes back as null, which the click handler reports as an empty download
     * address.
     */
    private AboutUs getAboutUs() {
        try {
            return DbUtils.getDB().findById(AboutUs.class, 2);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void startDown(String versionUrl) {
        downloading = true;
        RequestParams params = new RequestParams(versionUrl);
        // Auto-resume lets an interrupted download continue from the partial file. Turning off
        // auto-rename keeps the exact path that onSuccess installs from.
        params.setAutoResume(true);
        params.setAutoRename(false);
        params.setSaveFilePath(Utils.getApkFile(String.valueOf(1)).getAbsolutePath());
        x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onSuccess(File result) {
                update.setText("安装");
                // Clearing the flag lets a later tap start the download again.
                downloading = false;
                Utils.installApp(Utils.getContext(), Utils.getApkFile(String.valueOf(1)));
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Resetting the flag and the label lets the user retry after a failed download.
                downloading = false;
                update.setText("立即更新");
                ToastUtil.showToast("更新失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
                update.setText("0%");
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                if (total > 0) {
                    // Rounds to the nearest percent: 1023 of 2048 bytes gives 49.95 + 0.5, shown
                    // as 50%. When the total is unknown (0 or less) the previous text stays.
                    update.setText((int) (current * 100f / total + 0.5f) + "%");
                }
            }
        });
    }
}
