/*
 * Gives the app's cache directory and asks for external storage read and write permissions at
 * runtime.
 */
package com.elnoren.Tools;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import org.xutils.x;

import java.io.File;

/**
 * 文件目录与存储权限。
 */
public class FileUtils {

    private static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 应用的缓存目录。
     */
    public static File getCacheDir() {
        return x.app().getCacheDir();
    }

    /**
     * 没有读写存储权限时向用户申请。
     */
    public static void verifyStoragePermissions(Activity activity) {
        // Only the write permission is checked, but both permissions are requested together with
        // request code 1. The activity's onRequestPermissionsResult receives that code later,
        // asynchronously.
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, 1);
        }
    }
}
