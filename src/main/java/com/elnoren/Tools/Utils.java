/*
 * Static helpers shared across the app: toasts, the logged-in user and settings read from DbUtils,
 * input-format checks, view sizing, time text, download requests, and APK files and installation.
 * Most helpers use the xUtils application context from x.app(). The only state kept here is the
 * customer-service QQ number. Methods that read the database return null on a DbException rather
 * than throwing.
 */
package com.elnoren.Tools;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.elnoren.bean.SettingInfo;
import com.elnoren.bean.UserInfo;

import org.xutils.common.Callback;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import http.HttpCom;

/**
 * 常用工具：提示、登录用户、设置、格式校验、尺寸与文件。
 */
public class Utils {

    /**
     * 客服QQ，MainActivity 取到后存入。
     */
    private static String qqNum = "";

    public static Context getContext() {
        // Returns the xUtils application context, which lives as long as the process.
        return x.app();
    }

    /**
     * 短提示。
     */
    public static void TS(String text) {
        // Uses the application context, so a toast can be shown from code that has no activity.
        Toast.makeText(x.app(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 当前登录的用户：数据库里的 UserInfo，未登录时为 null。
     */
    public static UserInfo getLoginUser() {
        try {
            // Whatever UserInfo row comes first is taken as the login user; a DbException also
            // gives null, which looks the same as not being logged in.
            return DbUtils.getDB().findFirst(UserInfo.class);
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 设置（id 为 1 的 SettingInfo），没有时写入默认值：全部开启（1 开 2 关）。
     */
    public static SettingInfo getSettingBean() {
        try {
            // The settings row is looked up by the fixed id 1.
            SettingInfo info = DbUtils.getDB().findById(SettingInfo.class, 1);
            if (info == null) {
                info = new SettingInfo();
                info.id = 1;
                info.delete = 1;
                info.tan = 1;
                info.wlti = 1;
                // Saving the defaults means later calls find the row instead of building it again.
                DbUtils.getDB().saveOrUpdate(info);
            }
            return info;
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 沉浸式状态栏：把顶部占位控件的高度设为状态栏高度。
     */
    public static void initActionBarPosition(Activity activity, View view) {
        if (view == null) {
            return;
        }
        int height = 0;
        // Before KitKat, or when the status_bar_height dimen is missing (resId 0), the height
        // stays 0 and the placeholder collapses.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resId > 0) {
                height = activity.getResources().getDimensionPixelSize(resId);
            }
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view without layout params, for example one not yet added to a parent, is left
        // unchanged.
        if (params != null) {
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    /**
     * 截取名称：去掉括号及其后的说明，如 "游戏名(安卓版)" 显示为 "游戏名"。
     */
    public static String getJieQu(String name) {
        if (name == null) {
            return "";
        }
        int end = name.length();
        int paren = name.indexOf('(');
        int fullWidthParen = name.indexOf('（');
        // Only a bracket after the first character cuts the name, so "(Beta)Abc" stays whole while
        // "Abc(Beta)（x）" becomes "Abc"; the earlier of the two bracket kinds wins.
        if (paren > 0) end = Math.min(end, paren);
        if (fullWidthParen > 0) end = Math.min(end, fullWidthParen);
        return name.substring(0, end).trim();
    }

    /**
     * 向服务器请求游戏的下载地址（Down/down）。成功时 what=1、obj 为返回内容；
     * 失败时 what=2、obj 为异常本身（超时重试看它的 toString）。
     */
    public static void getDownLoadUrl(final Handler handler, int id) {
        RequestParams params = new RequestParams(HttpCom.GetdownURL);
        params.addBodyParameter("game_id", String.valueOf(id));
        params.addBodyParameter("promote_id", new FileUtil().getPromoteId());
        params.addBodyParameter("sdk_version", "1");
        // The request runs asynchronously, and the result reaches the handler on the handler's own
        // looper.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Message msg = handler.obtainMessage(1);
                msg.obj = result;
                handler.sendMessage(msg);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("获取下载地址失败", ex.toString());
                Message msg = handler.obtainMessage(2);
                msg.obj = ex;
                handler.sendMessage(msg);
            }

            // A cancelled request sends no message, so the handler hears nothing for it.
            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 下载进度文字，如 "12.50M/100.00M"。
     */
    public static String getSize(long progress, long total) {
        float m = 1024f * 1024f;
        // Bytes are divided by 1048576; for example, 0 and 1048576 give "0.00M/1.00M".
        return String.format(Locale.CHINA, "%.2fM/%.2fM", progress / m, total / m);
    }

    public static String getQqNum() {
        return qqNum;
    }

    public static void setQQNum(String qq) {
        // Null is stored as an empty string, so getQqNum never returns null.
        qqNum = qq == null ? "" : qq;
    }

    /**
     * 11位手机号。
     */
    public static boolean isMobileNO(String phone) {
        // A 1 followed by a digit from 3 to 9 and nine more digits; "12345678901" fails on its
        // second digit.
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 密码为6-15位字母或数字组合。
     */
    public static boolean isPassword(String password) {
        // Any character other than an ASCII letter or digit fails, as does a length outside 6 to
        // 15; "abc12" is too short.
        return password != null && password.matches("^[A-Za-z0-9]{6,15}$");
    }

    public static boolean isMail(String mail) {
        return mail != null && mail.matches("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    }

    /**
     * 全部是汉字。
     */
    public static boolean isChinese(String str) {
        // Accepts only characters from U+4E00 to U+9FA5; an empty string fails because at least
        // one is needed.
        return str != null && str.matches("^[\\u4e00-\\u9fa5]+$");
    }

    /**
     * 真实姓名：至少两个汉字，少数民族姓名可用 "·" 分隔。
     */
    public static boolean isREGULAR_NAME(String name) {
        // Every part between "·" marks must be one or more Han characters; "王五" passes, while "李"
        // is too short and "李·" fails the pattern.
        return name != null && name.length() >= 2
                && name.matches("^[\\u4e00-\\u9fa5]+(·[\\u4e00-\\u9fa5]+)*$");
    }

    /**
     * 纯数字（轮播图的链接为纯数字时代表游戏id）。
     */
    public static boolean isNumericZidai(String str) {
        // An empty string, a sign or a decimal point fails; "007" passes.
        return str != null && str.matches("^[0-9]+$");
    }

    public static boolean isWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service, or no active network, gives false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * ScrollView 里的 ListView：高度设为全部条目的高度。
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        // Each row is built with getView and no convertView, then measured against the list's
        // current width, which is 0 before layout.
        int width = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
        int total = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            total += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows: three rows of 100px with a 2px divider give 304.
        params.height = total + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    /**
     * ScrollView 里的 GridView：高度设为全部行的高度。
     */
    public static void setGridViewHeight(GridView gridView) {
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null) {
            return;
        }
        int columns = Math.max(1, gridView.getNumColumns());
        // Rounds up: 7 items in 3 columns make 3 rows.
        int rows = (adapter.getCount() + columns - 1) / columns;
        int total = 0;
        for (int r = 0; r < rows; r++) {
            // Only the first cell of each row is measured, and its height stands for the whole
            // row.
            View item = adapter.getView(r * columns, null, gridView);
            item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            total += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // Spacing sits only between rows: rows of 120px, 120px and 120px with 10px spacing give
        // 380.
        params.height = total + gridView.getVerticalSpacing() * Math.max(0, rows - 1);
        gridView.setLayoutParams(params);
    }

    /**
     * 安装包保存位置：应用目录下 apk/<key>.apk（"1" 为盒子自身的更新包）。
     */
    public static File getApkFile(String key) {
        File dir = new File(x.app().getFilesDir(), "apk");
        // Creates the apk directory on first use; the result of mkdirs is not checked.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, key + ".apk");
    }

    /**
     * 打开系统安装界面。
     */
    public static void installApp(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a non-activity context start the installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * 隐藏手机号中间四位：138****1234。
     */
    public static String hindPhone(String phone) {
        // Null and strings shorter than 11 characters come back unchanged.
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        // Characters 3 to 6 are replaced: "13812345678" becomes "138****5678"; anything after the
        // eleventh character is kept.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 文章时间（秒）：今天的显示 "今天 HH:mm"，其余显示 "yyyy-MM-dd"。
     */
    public static String getTodayDateTimes(String time) {
        try {
            // The text holds seconds, so it is multiplied by 1000 to get milliseconds.
            Date date = new Date(Long.parseLong(time.trim()) * 1000L);
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            // "Today" means the same yyyy-MM-dd in the device's time zone.
            if (day.format(date).equals(day.format(new Date()))) {
                return "今天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
            }
            return day.format(date);
        } catch (Exception e) {
            // Null or non-numeric input, which makes trim or parseLong throw, is returned as it
            // was given.
            return time;
        }
    }

    /**
     * 开服时间（秒）是否已到。
     */
    public static boolean getFu(String time) {
        try {
            // True once the time has been reached: "0" gives true, and input that cannot be parsed
            // gives false.
            return Long.parseLong(time.trim()) * 1000L <= System.currentTimeMillis();
        } catch (Exception e) {
            return false;
        }
    }

    public static int dipToPx(Context context, int dip) {
        // Adding 0.5 rounds to the nearest pixel: 3dp at density 1.5 is 4.5, which becomes 5.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 复制到剪贴板。
     */
    public static void copy(String text) {
        ClipboardManager cm = (ClipboardManager) x.app().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // The clip label is the fixed word "text".
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /**
     * 比较后台版本号与本地 versionCode：1 后台较新，2 相同，3 后台版本号格式有误，4 后台较旧。
     */
    public static int verison_update(String version, String url) {
        int server;
        try {
            // A null or non-numeric server version gives 3 before the local version is read.
            server = Integer.parseInt(version.trim());
        } catch (Exception e) {
            return 3;
        }
        int local = 0;
        try {
            // If the package lookup fails, the local version stays 0, so any positive server
            // version counts as newer.
            local = x.app().getPackageManager().getPackageInfo(x.app().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Example: server "12" against local 10 gives 1, "10" gives 2, and "9" gives 4.
        if (server > local) {
            return 1;
        } else if (server == local) {
            return 2;
        }
        return 4;
    }
}
