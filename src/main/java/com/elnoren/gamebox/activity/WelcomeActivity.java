/*
 * Runs the splash screen. onCreate registers the push services, shows the welcome layout and posts
 * a request for the splash image, and the reply arrives in the handler. A what 1 reply is parsed
 * for the image URL, which is loaded into splashImage. A 3000 ms Timer then leads to next(), going
 * through the runtime permission request on Android 6.0 and later. next() reads the stored privacy
 * flag and either shows the privacy dialog or opens MainActivity. A what 2 reply, or any exception
 * while handling a what 1 reply, skips the splash and opens MainActivity at once.
 */
package com.elnoren.gamebox.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.elnoren.Tools.Utils;
import com.elnoren.gamebox.R;
import com.getui.demo.DemoIntentService;
import com.getui.demo.DemoPushService;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.igexin.sdk.PushManager;
import com.lahm.library.EmulatorCheckCallback;

import http.HttpCom;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;
import org.xutils.x;

public class WelcomeActivity extends Activity {
    public String string;
    private ImageView splashImage;
    private final String TAG = WelcomeActivity.class.getSimpleName();

    // 用于检查权限
    private String[] storagePermission =
            {
                    Manifest.permission.READ_PHONE_STATE,//
                    Manifest.permission.READ_EXTERNAL_STORAGE,//
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,//
            };
    /**
     * Preference key for the privacy answer. showPrivacy writes true on enter and false on exit,
     * and next() reads it with a default of false.
     */
    private String SP_PRIVACY = "sp_privacy";
    private String SP_VERSION_CODE = "sp_version_code";
    /**
     * Filled by next() from the value stored under SP_PRIVACY. False, which is also the value when
     * nothing has been stored, means the dialog must be shown.
     */
    private boolean isCheckPrivacy = false;
    /**
     * Holds the splash's three seconds; cancelled in onDestroy, so a splash that is left starts
     * nothing.
     */
    private Timer timer;

    /**
     * Created in a field initializer, so it binds to the looper of the thread that constructs the
     * activity, the UI thread. handleMessage runs there, which the Glide load into splashImage
     * needs.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A reply that comes after the splash was left opens nothing.
            if (isDestroyed()) {
                return;
            }
            // what 1 carries the reply body in obj as a String. what 2 is treated as a failed
            // request. Any other value is ignored and leaves the splash open.
            switch (msg.what) {
                case 1:
                    try {
                        Log.e("请求启动页面图片返回的数据：", msg.obj.toString());
                        // Expects a JSON object whose data key holds the image URL. A body that is
                        // not JSON or has no data key throws JSONException, a null obj throws
                        // NullPointerException at the log above, and both end in the catch below.
                        JSONObject jsonObject = new JSONObject((String) msg.obj);
                        String url = jsonObject.getString("data");
                        // The application context from xUtils keeps the load from being tied to
                        // this activity. default_bg shows while loading and stays if the URL
                        // fails, and the 3000 ms timer below is scheduled either way.
                        Glide.with(x.app()).load(url).placeholder(R.mipmap.default_bg).error(R.mipmap.default_bg).into(splashImage);
                        // The splash stays for 3000 ms. The TimerTask runs on the Timer's own
                        // thread, not the UI thread, which is why next() prepares a Looper on the
                        // older-SDK path; the permission request goes back to the UI thread, as its
                        // answer (and so the privacy dialog) may come at once.
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // 判断是否为Android6.0系统版本，如果是，需要动态添加权限
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The granted callback continues to next(). The denied
                                            // callback shows the message and finishes the
                                            // activity, so MainActivity is not opened on that
                                            // path.
                                            PermissionsUtil.requestPermission(WelcomeActivity.this, new PermissionListener() {
                                                @Override
                                                public void permissionGranted(String[] permission) {
                                                    next();
                                                }

                                                @Override
                                                public void permissionDenied(String[] permission) {
                                                    Utils.TS("未获得读写授权");
                                                    finish();
                                                }
                                            }, storagePermission);
                                        }
                                    });
                                } else {
                                    // Below Android 6.0 there is no runtime prompt, so next() runs
                                    // directly on the Timer thread.
                                    next();
                                }
                            }
                        }, 3000);
                    } catch (Exception e) {
                        Log.e("启动页面请求图片异常，", "异常原因+" + e);
                        e.printStackTrace();
                        Intent intent = new Intent();
                        intent.setClass(WelcomeActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    break;
                case 2:
                    Log.e("启动页面", "handle错误+++++++" + msg.obj);
                    startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                    finish();
                    break;
                default:
                    break;
            }

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, the activity was started into a
        // task that was brought forward. This instance then finishes before it registers push or
        // requests the image.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Both push calls use the application context, so the registration is not tied to this
        // activity, which finishes within seconds.
        PushManager.getInstance().initialize(this.getApplicationContext(), DemoPushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(),DemoIntentService.class);

        setContentView(R.layout.welcome);
        splashImage = findViewById(R.id.kj);
        // The handler is passed with the request so the reply comes back through handleMessage.
        // Nothing else continues the launch flow, so the splash stays if no message arrives.
        HttpCom.POST(handler, "https://www.appserver.example/app.php/user/open_picture", null, false);

    }


    /**
     * Shows the privacy dialog with the two key phrases of the tips string styled as blue 18 dp
     * links. Entering records acceptance and opens MainActivity; exiting records refusal and
     * closes the activity. It runs on whichever thread next() runs on.
     */
    private void showPrivacy() {
        final PrivacyDialog mPrivacyDialog = new PrivacyDialog(WelcomeActivity.this);
        TextView mTipsText = mPrivacyDialog.findViewById(R.id.tv_privacy_tips);
        TextView mExisButton = mPrivacyDialog.findViewById(R.id.btn_exit);
        TextView mEnterbutton = mPrivacyDialog.findViewById(R.id.btn_enter);
        mPrivacyDialog.show();
        String tips = getResources().getString(R.string.privacy_tips);
        String termsKey = getResources().getString(R.string.privacy_tips_key1);
        String privacyKey = getResources().getString(R.string.privacy_tips_key2);
        // indexOf finds only the first occurrence. Both keys must appear in tips, because a -1
        // index would make the setSpan calls below throw IndexOutOfBoundsException.
        int termsIndex = tips.indexOf(termsKey);
        int privacyIndex = tips.indexOf(privacyKey);
        SpannableString mSpannableString = new SpannableString(tips);
        mSpannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBlue)), termsIndex, termsIndex + termsKey.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mSpannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBlue)), privacyIndex, privacyIndex + privacyKey.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //字体大小
        mSpannableString.setSpan(new AbsoluteSizeSpan(18, true), termsIndex, termsIndex + termsKey.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mSpannableString.setSpan(new AbsoluteSizeSpan(18, true), privacyIndex, privacyIndex + privacyKey.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        ClickableSpan termsSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(WelcomeActivity.this, TermsActivity.class);
                startActivity(intent);
            }

            // Overridden without calling super, so the span only turns the underline off and
            // applies no link colour of its own. The blue from the ForegroundColorSpan stays.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(WelcomeActivity.this, PrivacyPolicyActivity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // The clickable spans cover the same ranges as the colour and size spans, so exactly the
        // styled text responds to taps.
        mSpannableString.setSpan(termsSpan, termsIndex, termsIndex + termsKey.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mSpannableString.setSpan(privacySpan, privacyIndex, privacyIndex + privacyKey.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mTipsText.setHighlightColor(Color.TRANSPARENT); //设置点击后的颜色为透明，否则会一直出现高亮
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpans, and the
        // terms and privacy links would do nothing.
        mTipsText.setMovementMethod(LinkMovementMethod.getInstance());
        mTipsText.setText(mSpannableString);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = mPrivacyDialog.getWindow().getAttributes();
        // The dialog width is 80% of the display width in pixels, truncated to an int. For
        // example, a display 1080 px wide gives 864.
        params.width = (int) (display.getWidth() * 0.8);
        mPrivacyDialog.getWindow().setAttributes(params);
        mExisButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPrivacyDialog.dismiss();
                // Storing false makes next() show this dialog again on every later launch until
                // the user enters.
                SPUtil.put(WelcomeActivity.this, SP_PRIVACY, false);
                finish();
            }
        });
        mEnterbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPrivacyDialog.dismiss();
                // Storing true makes later launches skip the dialog and go from next() straight to
                // MainActivity.
                SPUtil.put(WelcomeActivity.this, SP_PRIVACY, true);
                Toast.makeText(WelcomeActivity.this, getString(R.string.confirmed), Toast.LENGTH_SHORT).show();
                startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                finish();
            }
        });
    }

    /**
     * Chooses between the privacy dialog and MainActivity from the stored flag. On Android 6.0 and
     * later it is reached on the UI thread after permissions are granted; below that it runs on
     * the Timer thread.
     */
    private void next() {
        isCheckPrivacy = (boolean) SPUtil.get(this, SP_PRIVACY, false);
        EmulatorCheckCallback callback = new EmulatorCheckCallback() {
            @Override
            public void findEmulator(String emuName) {
            }
        };
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Log.e("检测模拟器", "是模拟器+++++++");
            // Looper.loop() below processes this thread's queue and does not return while the
            // looper runs. The Timer thread therefore stays in this call and handles the dialog's
            // events.
            Looper.prepare();
            if (!isCheckPrivacy) {
                showPrivacy();
            } else {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
            Looper.loop();
        } else {
            Log.e("检测模拟器", "不是+++++++");
            if (!isCheckPrivacy) {
                showPrivacy();
            } else {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer stays null when no what 1 reply was handled, for example after a failed request or
        // a brought-to-front finish.
        if (timer != null) {
            timer.cancel();
        }
    }

    private boolean isTabletDevice(Context mContext) {
        // Returns true for the large and xlarge screen-size buckets, by comparing the masked size
        // bits against SCREENLAYOUT_SIZE_LARGE.
        return (mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

}
