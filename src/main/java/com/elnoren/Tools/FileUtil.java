/*
 * Reads the channel id from the manifest meta-data through the xUtils application context, and
 * falls back to "0".
 */
package com.elnoren.Tools;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import org.xutils.x;

/**
 * 渠道信息：读取打包时写入的渠道标识。
 */
public class FileUtil {

    /**
     * 子渠道号：清单里 meta-data "promote_id" 的值，没有时为 "0"。
     */
    public String getPromoteId() {
        try {
            ApplicationInfo info = x.app().getPackageManager()
                    .getApplicationInfo(x.app().getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("promote_id") != null) {
                // String.valueOf also covers numeric meta-data, which the manifest stores as an
                // Integer, so 123 becomes "123"; lookup failures are printed and give "0".
                return String.valueOf(info.metaData.get("promote_id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }
}
