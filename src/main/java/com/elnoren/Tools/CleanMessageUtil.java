/*
 * Works out the size of the app's internal cache directory and empties it, together with its
 * external cache directory when external storage is mounted. getTotalCacheSize adds up file
 * lengths through the recursive getFolderSize and turns the byte total into text with
 * getFormatSize. clearAllCache goes through the same directories with deleteDir. Both public
 * methods check the mount state in the same way, so they cover the same directories.
 */
package com.elnoren.Tools;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存（内部与外部缓存目录）的大小与清除。
 */
public class CleanMessageUtil {

    /**
     * 缓存总大小的文字，如 "0KB"、"1.25MB"。
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        // The external cache is counted only while storage is mounted; otherwise the total is the
        // internal cache alone.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * 删除目录里的全部内容（目录本身保留）。
     */
    private static void deleteDir(File dir) {
        // A null directory, or one that listFiles cannot list (it returns null), is left
        // untouched.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Subdirectories are emptied first because File.delete removes a directory only
                // when it is empty; failed deletes are ignored.
                deleteDir(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        long size = 0;
        File[] children = file == null ? null : file.listFiles();
        if (children == null) {
            return 0;
        }
        for (File child : children) {
            // A directory adds the sum of its contents and a file adds its byte length; directory
            // entries add nothing of their own.
            size += child.isDirectory() ? getFolderSize(child) : child.length();
        }
        return size;
    }

    private static String getFormatSize(double size) {
        // Example: 1536 bytes gives kb 1.5 and "1.50KB", 3145728 bytes gives mb 3 and "3.00MB",
        // and anything under 1024 bytes shows as "0KB".
        double kb = size / 1024;
        if (kb < 1) {
            return "0KB";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return new BigDecimal(mb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
