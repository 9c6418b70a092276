/*
 * Runs the verification-code countdown on the main thread through a Handler. StratTime resets the
 * value to 60 and sends at once, and each send re-posts tick one second later while time is above
 * 0, so tick and send form a chain that stops by itself. A new start first removes any pending
 * tick, so only one chain runs.
 */
package com.elnoren.gamebox.manager;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.elnoren.bean.EvenBean;

import de.greenrobot.event.EventBus;

/**
 * 短信验证码倒计时：StratTime() 开始 60 秒倒计时，每秒在主线程通过 EventBus 发出 EvenBean：
 * 倒计时中 type=2、time 为按钮上显示的文字（如 "59秒"）；结束时 type=1。
 * countdown.time 为剩余秒数（没有倒计时时为 0）。
 */
public class TimeService extends Service {

    private static TimeService instance;

    public Time countdown;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Decrements before sending: after 60 ticks the time reaches 0, and send posts type 1
            // without scheduling again.
            countdown.time--;
            send();
        }
    };

    public static class Time {
        public int time;
    }

    public static TimeService getInstance() {
        if (instance == null) {
            instance = new TimeService();
        }
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (instance == null) {
            instance = this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 开始（或重新开始）60 秒倒计时。
     */
    public void StratTime() {
        handler.removeCallbacks(tick);
        countdown = new Time();
        countdown.time = 60;
        send();
    }

    private void send() {
        EvenBean bean = new EvenBean();
        if (countdown.time > 0) {
            bean.type = 2;
            bean.time = countdown.time + "秒";
            handler.postDelayed(tick, 1000);
        } else {
            bean.type = 1;
            bean.time = "获取验证码";
        }
        EventBus.getDefault().post(bean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance != null) {
            // Removes the stored instance's pending tick and clears the instance, so getInstance
            // builds a new one next time.
            instance.handler.removeCallbacks(instance.tick);
            instance = null;
        }
    }
}
