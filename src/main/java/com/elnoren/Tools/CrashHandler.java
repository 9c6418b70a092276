/*
 * Writes each uncaught exception to a log file and then passes it on. init can be called with any
 * context. It stores the application context and makes the singleton the JVM-wide default handler,
 * keeping the previous handler. uncaughtException writes a report through saveCrashInfo and then
 * hands the exception to that previous handler. The context is stored before the handler is
 * installed, so saveCrashInfo always has a context for finding the files directory.
 */
package com.elnoren.Tools;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 崩溃现场：程序未捕获的异常写入应用目录下的 crash 文件，再交给原来的处理器。
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";
    private static CrashHandler instance = new CrashHandler();

    private Context context;
    private Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return instance;
    }

    public void init(Context context) {
        // The application context is preferred; the given context is kept only when
        // getApplicationContext returns null.
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // 重复初始化时不把自己当作原来的处理器
        if (current != this) {
            defaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Any failure while writing the report, including an Error, is only logged, so the
        // previous handler still runs.
        try {
            saveCrashInfo(thread, ex);
        } catch (Throwable e) {
            Log.e(TAG, "保存崩溃信息失败", e);
        }
        // If no handler was installed before init, the exception stops here once it has been
        // saved.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    /**
     * 崩溃信息保存到 files/crash/crash-时间.log，返回文件
     */
    private File saveCrashInfo(Thread thread, Throwable ex) throws Exception {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        // The report holds the time, the thread name, the device model and the SDK level, followed
        // by the full stack trace.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        pw.println("time=" + time);
        pw.println("thread=" + thread.getName());
        pw.println("model=" + Build.MODEL + " sdk=" + Build.VERSION.SDK_INT);
        ex.printStackTrace(pw);
        pw.flush();
        File dir = new File(context.getFilesDir(), "crash");
        // The result of mkdirs is ignored; if the directory cannot be made, opening the stream
        // throws, and uncaughtException logs that.
        dir.mkdirs();
        File file = new File(dir, "crash-" + new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.CHINA).format(new Date()) + ".log");
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(sw.toString().getBytes("UTF-8"));
        } finally {
            out.close();
        }
        Log.e(TAG, sw.toString());
        return file;
    }
}
