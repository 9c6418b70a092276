/*
 * Hosts the app's bottom-tab screen, a ViewPager and a RadioGroup kept in step both ways, where
 * some tabs open other activities instead of a page. Once storage and phone-state permissions are
 * granted, or at once before M, it posts an about-us request. That reply drives the version check,
 * is saved, and triggers a request for a server-driven popup that handler shows. It also loads the
 * customer-service QQ number and, for a logged-in user, fetches reserved games and downloads them
 * one at a time over Wi-Fi, with downPos stepping through listIds as gameDetHandler,
 * downUrlhandler or download-state callbacks finish. Download callbacks and EventBus events are
 * wired up in onResume and removed in onDestroy.
 */
package com.elnoren.gamebox.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.ServiceUtils;
import com.bumptech.glide.Glide;
import com.elnoren.Tools.DbUtils;
import com.elnoren.Tools.FileUtil;
import com.elnoren.Tools.FileUtils;
import com.elnoren.Tools.MiitHelper;
import com.elnoren.Tools.Utils;
import com.elnoren.bean.AboutUs;
import com.elnoren.bean.AppInfo;
import com.elnoren.bean.JumpPagerEventBean;
import com.elnoren.bean.RefreshEventBean;
import com.elnoren.bean.SettingInfo;
import com.elnoren.bean.UserInfo;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.adapter.MainPagerAdapter;
import com.elnoren.gamebox.base.BaseFragmentActivity;
import com.elnoren.gamebox.manager.DownloadManager;
import com.elnoren.gamebox.manager.DownloadObserver;
import com.elnoren.gamebox.manager.TimeService;
import com.elnoren.gamebox.view.ReserverDownSuccessDialog;
import com.elnoren.gamebox.view.VersionDialog;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.mc.developmentkit.utils.ToastUtil;
import com.mchsdk.paysdk.bean.MCHServiceModel;
import com.mchsdk.paysdk.utils.MCLog;
import com.xianwan.sdklibrary.helper.XWADPage;
import com.xianwan.sdklibrary.helper.XWADPageConfig;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import http.HttpCom;
import http.HttpUtils;
import http.NetWorkBroadcast;

import java.io.BufferedReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class MainActivity extends BaseFragmentActivity implements DownloadObserver {

    /**
     * Static handle set in initView and again when an about-us reply needs no update; the static
     * network receiver methods go through it and do nothing while it is null.
     */
    public static MainActivity mActivity;
    public static Activity mainactivity;
    private String TAG = "MainActivity";
    /**
     * Set to 1 only when the about-us version check returns 1; nothing in this class resets it, so
     * once set every later about-us reply shows the update dialog.
     */
    public int ver = 0;
    private BufferedReader bufferedReader;
    private StringBuffer stringBuffer;

    private RadioGroup radioGroup;
    private RadioButton rb_home, rb_gifts;
    public static RadioButton rb_shop;
    public static RadioButton rb_xianwan;
    private RadioButton rb_information;
    public RadioButton rb_mcenter;
    private ImageView ivService;
    private ViewPager viewPager;
    private MainPagerAdapter viewPagerAdapter;
    private DbManager db;

    private String qqNum;  //qq客服通道

    /**
     * Requested together on M and later; on denial the activity toasts and finishes, so neither
     * the about-us nor the reservation request is sent.
     */
    private String[] storagePermission = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.
                FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.main_guild);
        // Must be assigned before registerNetworkReceiver, which skips registration while
        // mActivity is null.
        mActivity = this;
        registerNetworkReceiver();
        // Runs whatever the permission outcome, so the QQ request in init is sent even if
        // permissions are later denied.
        init();
        // Below M there are no runtime permissions, so the same two requests the grant callback
        // sends run straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionsUtil.requestPermission(this, new PermissionListener() {
                @Override
                public void permissionGranted(String[] permissions) {
                    //获取后台版本号
                    HashMap<String, String> map = new HashMap<>();
                    map.put("promote_id", new FileUtil().getPromoteId());
                    map.put("version", "1");
                    // The reply goes to aboutUsHandler, which handles only success (what 1), so a
                    // failed request here shows nothing and skips the popup request.
                    HttpCom.POST(aboutUsHandler, "https://www.gamecenter.example/app.php/Base/about_us", map, false);
                    // Returns early without a logged-in user, so no automatic downloads start.
                    getReserved();
                }

                @Override
                public void permissionDenied(String[] permissions) {
                    Utils.TS("未获得读写授权");
                    finish();
                }
            }, storagePermission);
        } else {
            //获取后台版本号
            HashMap<String, String> map = new HashMap<>();
            map.put("promote_id", new FileUtil().getPromoteId());
            map.put("version", "1");
            HttpCom.POST(aboutUsHandler, "https://www.gamecenter.example/app.php/Base/about_us", map, false);
            getReserved();
        }
    }

    /**
     * 获取客服qq
     */
    private void getService() {
        HashMap<String, String> map = new HashMap<>();
        map.put("promote_id", new FileUtil().getPromoteId());
        map.put("version", "1");
        // serviceHandler sets qqNum on success or to empty on failure; until then qqNum is null
        // and the service button shows a toast instead of opening a chat.
        HttpCom.POST(serviceHandler, "https://www.gamecenter.example/app.php/User/get_promote_site", map, false);
    }

    private void init() {
        viewPager = findViewById(R.id.vp_content);
        radioGroup = findViewById(R.id.rg_group);
        rb_home = findViewById(R.id.rb_home);
        rb_gifts = findViewById(R.id.rb_gifts);
        rb_shop = findViewById(R.id.rb_shop);
        rb_xianwan = findViewById(R.id.rb_xianwan);
        rb_information = findViewById(R.id.rb_information);
        rb_mcenter = findViewById(R.id.rb_mcenter);

        setTabIcons();

        viewPagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        // Keeps up to five pages on each side of the current one alive, so tab switches don't
        // recreate fragments.
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(onPagerChangerListener);
        radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);

        // The change listener is attached just above, so this check fires setTabSelection and
        // starts the pager on page 0.
        rb_home.setChecked(true);

        ivService = findViewById(R.id.iv_main_service);
        ivService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Covers both the null value before serviceHandler replies and the empty value
                // after a failed request.
                if (TextUtils.isEmpty(qqNum)) {
                    ToastUtil.showToast("qq号为空");
                    return;
                }
                MCHServiceModel.getInstance().contactService(MainActivity.this, qqNum);
            }
        });

        getService();
    }

    private void setTabIcons() {
        // 20 dp is converted to pixels once and used as the bounds of every tab icon.
        int size = Utils.dipToPx(this, 20);

        Drawable draw_top_home_btn = ContextCompat.getDrawable(x.app(), R.drawable.tab_home_btn);
        draw_top_home_btn.setBounds(0, 0, size, size);//必须设置图片大小，否则不显示
        rb_home.setCompoundDrawables(null, draw_top_home_btn, null, null);

        Drawable draw_top_gift_btn = ContextCompat.getDrawable(x.app(), R.drawable.tab_gift_btn);
        draw_top_gift_btn.setBounds(0, 0, size, size);//必须设置图片大小，否则不显示
        rb_gifts.setCompoundDrawables(null, draw_top_gift_btn, null, null);

        Drawable draw_top_shop_btn = ContextCompat.getDrawable(x.app(), R.drawable.tab_shop_btn);
        draw_top_shop_btn.setBounds(0, 0, size, size);//必须设置图片大小，否则不显示
        // rb_xianwan gets tab_shop_btn, as rb_shop does below; a separate getDrawable call gives
        // each button its own instance and bounds.
        rb_xianwan.setCompoundDrawables(null, draw_top_shop_btn, null, null);

        Drawable draw_top_shop_btnone = ContextCompat.getDrawable(x.app(), R.drawable.tab_shop_btn);
        draw_top_shop_btnone.setBounds(0, 0, size, size);//必须设置图片大小，否则不显示
        rb_shop.setCompoundDrawables(null, draw_top_shop_btnone, null, null);

        Drawable draw_top_information_btn = ContextCompat.getDrawable(x.app(), R.drawable.tab_information_btn);
        draw_top_information_btn.setBounds(0, 0, size, size);//必须设置图片大小，否则不显示
        rb_information.setCompoundDrawables(null, draw_top_information_btn, null, null);

        Drawable draw_top_me_btn = ContextCompat.getDrawable(x.app(), R.drawable.tab_me_btn);
        draw_top_me_btn.setBounds(0, 0, size, size);//必须设置图片大小，否则不显示
        rb_mcenter.setCompoundDrawables(null, draw_top_me_btn, null, null);
    }

    RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            setTabSelection(checkedId);
        }
    };

    /**
     * Maps the checked button to a page: home 0, gifts 1, shop 2, mcenter 4; xianwan and
     * information open other screens and leave the pager where it is, while page 3 is reached only
     * through pagerHandler or a swipe.
     */
    private void setTabSelection(int checkedId) {
        switch (checkedId) {
            //点击首页tab
            case R.id.rb_home:
                viewPager.setCurrentItem(0, false);
                break;
            //点击领取礼包tab
            case R.id.rb_gifts:
                viewPager.setCurrentItem(1, false);
                break;
            //点击闲玩tab，需要登录
            case R.id.rb_xianwan:
                // Captured by the callback below, so the account used is the one logged in when
                // the tab was checked.
                UserInfo userInfo = Utils.getLoginUser();
                if (userInfo != null) {
                    // The page opens only from the OnIdsAvailed callback, passing the account and
                    // whatever oaid the helper reports.
                    new MiitHelper().getDeviceIds(this, new MiitHelper.AppIdsUpdater() {
                        @Override
                        public void OnIdsAvailed(boolean support, String oaid) {
                            Log.e("oaid", "" + oaid);
                            XWADPage.jumpToAD(new XWADPageConfig.Builder(userInfo.account).pageType(0).msaOAID(oaid).build());
                        }
                    });
                } else {
                    // Without a login the user is sent to LoginActivity and no page opens.
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.rb_shop:
                viewPager.setCurrentItem(2, false);
                break;
            //点击资讯tab
            case R.id.rb_information:
                startActivity(new Intent(this, ClassificationActivit.class));
                break;
            //点击我的tab
            case R.id.rb_mcenter:
                viewPager.setCurrentItem(4, false);
                break;
            default:
                break;
        }
    }

    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always takes the toast branch.
     */
    private long exitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Two presses within 2000 ms exit: with exitTime 10000, a press at 11500 (gap 1500)
            // exits, while one at 12500 (gap 2500) shows the toast again and restarts the window.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Utils.TS("再按一次退出程序！");

                //提示退出时暂停下载中的任务
                List<AppInfo> appInfoList = DownloadManager.getDownloadingAppList();
                if (appInfoList != null) {
                    for (int i = 0; i < appInfoList.size(); i++) {
                        DownloadManager.getInstance().pause(appInfoList.get(i));
                    }
                }
                exitTime = System.currentTimeMillis();

            } else {
                // The running checks use the service names from HttpCom while the stops use the
                // classes; both services are stopped before finish and System.exit end the
                // process.
                if (ServiceUtils.isServiceRunning(this, HttpCom.DownServer))
                    ServiceUtils.stopService(this, DownloadManager.class);
                if (ServiceUtils.isServiceRunning(this, HttpCom.TimeServer))
                    ServiceUtils.stopService(this, TimeService.class);
                finish();
                System.exit(0);
            }
            // Consuming the key stops the default back handling from finishing the activity on the
            // first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish, including the permission-denied path and the back-key exit, plays the
        // close-left animation.
        overridePendingTransition(R.anim.close_left_in, R.anim.close_left_out);
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.e("弹出框返回的数据：", String.valueOf(msg.obj));
            switch (msg.what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject((String) msg.obj);

                        // data arrives as a string holding a nested JSON object with is, picurl
                        // and intent; intent in turn holds Component, a class name, and Extra,
                        // another JSON object string.
                        JSONObject data = new JSONObject(jsonObject.getString("data"));
                        final String isShow = data.getString("is");
                        Log.e("弹出框返回的数据：", isShow);
                        // Only the string "1" shows the popup; any other value, or a missing key
                        // (which throws), shows nothing.
                        if (isShow.equals("1")) {

                            String picurl = data.getString("picurl");
                            final String intentJson = data.getString("intent");
                            Log.e("弹出框返回的数据aa：", intentJson);
                            Context mContext = MainActivity.this;
                            final Dialog dia = new Dialog(MainActivity.this, R.style.edit_AlertDialog_style);
                            dia.setContentView(R.layout.getui_touchuang);
                            ImageView startImg = dia.findViewById(R.id.start_img);
                            Glide.with(mContext).load(picurl).into(startImg);
                            // The dialog is shown before the class checks below, so if Component
                            // fails them it stays visible with only the close button working.
                            dia.show();
                            dia.setCanceledOnTouchOutside(false);

                            Window dialogWindow = dia.getWindow();
                            WindowManager.LayoutParams lp = dialogWindow.getAttributes();

                            lp.x = 0;// 新位置X坐标
                            // A y of -120 moves the window up from its gravity-based position; x
                            // stays at the default.
                            lp.y = -120; // 新位置Y坐标

                            dia.onWindowAttributesChanged(lp);

                            dia.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    dia.dismiss();
                                }
                            });

                            JSONObject intentObj = new JSONObject(intentJson);
                            //获取要启动的类名
                            final String Component = intentObj.getString("Component");
                            //获取要传递的参数
                            final String Extra = intentObj.getString("Extra");
                            final JSONObject json = new JSONObject(Extra);
                            //启动传递过来的类所在对应的页面
                            final Class clazz = Class.forName(Component, false, MainActivity.this.getClassLoader());
                            // This break leaves case 1 of the switch, so the image gets no click
                            // listener.
                            if (!Activity.class.isAssignableFrom(clazz)) {
                                Log.e("弹出框出错", "不是页面类：" + Component);
                                break;
                            }
                            //只启动本应用清单中声明的页面
                            getPackageManager().getActivityInfo(new ComponentName(MainActivity.this, clazz), 0);
                            dia.findViewById(R.id.start_img).setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    Log.e("弹出框返回的数据1：", intentJson);
                                    Log.e("弹出框返回的数据2：", Component);
                                    Log.e("弹出框返回的数据3：", Extra);

                                    Intent intent = new Intent(MainActivity.this, clazz);

                                    // Each Extra key becomes a string extra because every value
                                    // goes through toString, so {"id":5} arrives as id = "5".
                                    Iterator it = json.keys();
                                    while (it.hasNext()) {
                                        String key = (String) it.next();
                                        try {
                                            intent.putExtra(key, json.get(key).toString());
                                        } catch (JSONException e) {

                                        }
                                    }
                                    dia.dismiss();
                                    startActivity(intent);
                                }
                            });
                        }
                    } catch (Exception e) {
                        // All parse failures, missing keys and rejected classes end here with only
                        // a log line.
                        Log.e("弹出框出错请求异常，", "异常原因+");
                    }
                    break;
                case 2:
                    Log.e("弹出框出错", "handle错误+++++++" + msg.obj);
                    break;

            }
        }
    };


    /**
     * Keeps the radio buttons in step with swipes; each check fires setTabSelection, which sets
     * the pager to the page it is already on.
     */
    ViewPager.OnPageChangeListener onPagerChangerListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    rb_home.setChecked(true);
                    break;
                case 1:
                    rb_gifts.setChecked(true);
                    break;
                case 2:
                    rb_shop.setChecked(true);
                    break;
                // Checking rb_information fires setTabSelection, which starts
                // ClassificationActivit rather than staying on page 3.
                case 3:
                    rb_information.setChecked(true);
                    break;
                case 4:
                    rb_mcenter.setChecked(true);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }
    };


    @SuppressLint("HandlerLeak")
    Handler pagerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    viewPager.setCurrentItem(1, false);
                    break;
                case 2:
                    viewPager.setCurrentItem(2, false);
                    break;
                case 3:
                    viewPager.setCurrentItem(3, false);
                    break;
            }
        }
    };

    /**
     * Static so it can be called without an instance; it registers through mActivity and does
     * nothing while that is null.
     */
    public static void registerNetworkReceiver() {
        IntentFilter intentFilter = new IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION);
        if (mActivity != null)
            mActivity.registerReceiver(networkBroadcast, intentFilter);
    }

    /**
     * Android throws IllegalArgumentException when unregistering a receiver that isn't registered,
     * so calls must pair with a successful registerNetworkReceiver.
     */
    public static void unRegisterNetworkReceiver() {
        if (mActivity != null)
            mActivity.unregisterReceiver(networkBroadcast);
    }

    /**
     * One receiver instance shared by every MainActivity, registered through whichever one
     * mActivity points to.
     */
    private static NetWorkBroadcast networkBroadcast = new NetWorkBroadcast();

    @Subscribe
    public void getEventBus(JumpPagerEventBean beans) {
        final int doWhat = beans.pager;
        switch (doWhat) {
            case 1:
                pagerHandler.sendEmptyMessage(1);
                break;
            case 2:
                pagerHandler.sendEmptyMessage(2);
                break;
            case 3:
                pagerHandler.sendEmptyMessage(3);
                break;

        }

    }

    @SuppressLint("HandlerLeak")
    private Handler serviceHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    qqNum = HttpUtils.DNSQQService(msg.obj.toString());
                    Utils.setQQNum(qqNum);
                    break;
                case 2:
                    qqNum = "";
                    break;
            }
        }
    };


    /**
     * 传递客服QQ给个人中心
     */
    public String getQQ() {
        // Null before serviceHandler replies and empty after a failed request, so callers must
        // handle both.
        return qqNum;
    }
    /**
     * Only what 1 is handled, so a failed about-us request neither checks the version nor requests
     * the popup.
     */
    Handler aboutUsHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        AboutUs us = HttpUtils.DNSAboutUs(msg.obj.toString());
                        String url = "https://www.gamecenter.example/app.php/Base/dialog";
                        // Requested before the version check, so the popup request goes out even
                        // when us failed to parse.
                        HttpCom.POST(handler, url, null, false);

                        // A null parse gives 0, which matches no case; 1 marks an update as due, 3
                        // and 4 only show toasts, and 2 changes nothing.
                        int version = us == null ? 0 : Utils.verison_update(us.version_hao, us.versionUrl);
                        switch (version) {
                            case 1:
                                ver = 1;
                                break;
                            case 2:
                                break;
                            case 3:
                                ToastUtil.showToast("后台版本号格式填写有误");
                                break;
                            case 4:
                                ToastUtil.showToast("服务端版本小于本地版本");
                                break;
                        }

                        if (us != null) {
                            // Saved with the fixed id 2, so each reply overwrites the same row.
                            us.id = 2;
                            DbUtils.getDB().saveOrUpdate(us);
                        }

                        Log.e("ver的值", ver + "");
                        if (ver == 1) {//更新
                            // The update dialog can't be cancelled, so the user has to act on it.
                            VersionDialog dialog = new VersionDialog(MainActivity.this, R.style.loading_dialog);
                            dialog.setCancelable(false);
                            dialog.show();
                        } else {//不更新
                            FileUtils.verifyStoragePermissions(MainActivity.this);
                            mActivity = MainActivity.this;
                            // Opens db here so down() can reuse it without opening it again.
                            db = DbUtils.getDB();
                            try {
                                SettingInfo si = db.findById(SettingInfo.class, 1);
                                if (si != null) {
                                    int wlti = si.wlti;
                                }
                            } catch (DbException e) {
                                e.printStackTrace();
                            }

                        }
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Created in getReserved for each reservation fetch; Status shows it when an automatic
     * download completes.
     */
    private ReserverDownSuccessDialog downSuccessDialog;
    /**
     * Reset to true before each download; the first completion report clears it, so the install
     * and dialog happen once per download.
     */
    private boolean needInstall = true;      //是否需要安装
    /**
     * Same once-per-download guard for the state 5 branch of Status.
     */
    private boolean del = true;

    /**
     * 把 downPos赋值为0
     */
    private int downPos = 0;
    /**
     * The game being downloaded automatically; each game detail reply replaces it, and
     * onDownloadStateChanged matches reports against its id.
     */
    private AppInfo appInfo = new AppInfo();

    //默认下载对话框状态
    private boolean isShowDialog = false;

    /**
     * 获取预约成功后的游戏id
     */

    private void getReserved() {
        // Without a login nothing is fetched, and listIds, downPos and the dialog keep their
        // earlier values.
        UserInfo userInfo = Utils.getLoginUser();
        if (userInfo == null) {
            return;
        }
        downSuccessDialog = new ReserverDownSuccessDialog(this, R.style.MillionDialogStyle);
        HashMap<String, String> map = new HashMap<>();
        map.put("token", userInfo.token);
        map.put("account", userInfo.account);
        HttpCom.POST(reserveHander, "https://www.gamecenter.example/app.php/game/already_appoint_game", map, false);
    }

    /**
     * Game ids from the latest reservation reply, in server order.
     */
    private List<Integer> listIds = new ArrayList<>();

    /**
     * 游戏预约
     */
    Handler reserveHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e("获取已经开测可以自动下载的游戏", msg.obj.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        int code = jsonObject.getInt("code");
                        // Only code 200 with a non-empty game_ids array restarts the chain; a
                        // missing data object throws and ends in the catch below.
                        if (code == 200) {
                            JSONObject data = jsonObject.optJSONObject("data");
                            JSONArray game_ids = data.optJSONArray("game_ids");
                            if (game_ids != null && game_ids.length() > 0) {
                                listIds.clear();
                                downPos = 0;
                                for (int i = 0; i < game_ids.length(); i++) {
                                    // Each entry goes through its string form, so 12 and "12" both
                                    // become 12; a non-numeric entry throws before any download
                                    // starts.
                                    listIds.add(Integer.valueOf(game_ids.get(i).toString()));
                                }
                                // Only the first id starts here; later ids are started only by the
                                // failure branches below and by Status.
                                downNext(listIds.get(downPos));
                            }
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "获取可自动下载的游戏数据异常：" + e.toString());
                    }
                    break;
            }
        }
    };

    /**
     * Waits 2000 ms on the calling thread's looper, then requests details only on Wi-Fi; off Wi-Fi
     * the chain stops and the remaining ids are not tried.
     */
    private void downNext(final int gameID) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!Utils.isWifi(MainActivity.this)) {
                    Log.e(TAG, "当前网络环境不是Wifi网络，不执行自动下载");
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("game_id", gameID + "");
                UserInfo userInfo = Utils.getLoginUser();
                // Token and account are sent only when someone is logged in at the moment the
                // delayed task runs.
                if (userInfo != null) {
                    map.put("token", userInfo.token);
                    map.put("account", Utils.getLoginUser().account);
                }
                HttpCom.POST(gameDetHandler, "https://www.gamecenter.example/app.php/Game/get_game_detail", map, false);
            }
        }, 2000);
    }

    /**
     * 游戏详情
     */
    Handler gameDetHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The parsed game becomes appInfo so later download reports can match its id;
                    // the download is reported to the server before the download URL is fetched.
                    appInfo = HttpUtils.DNSGameDel(msg.obj.toString());
                    pushDownSuccess(appInfo.id);
                    Utils.getDownLoadUrl(downUrlhandler, appInfo.id);
                    break;
                case 2:
                    Log.e(TAG, "获取游戏详情失败，网络异常");
                    // Advance rule used in every branch: move on unless downPos is already the
                    // last index. With three ids, positions 0 and 1 advance and position 2 ends
                    // the chain.
                    if (downPos != listIds.size() - 1) {
                        downPos++;
                        downNext(listIds.get(downPos));
                    }
                    break;
            }
        }
    };

    /**
     * 游戏下载地址
     */
    Handler downUrlhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.w("真实下载地址", msg.obj.toString());
                    String url = HttpUtils.DNSdownUrl(msg.obj.toString());
                    // An empty URL starts no download and doesn't advance, so the chain stops at
                    // this game.
                    if (!TextUtils.isEmpty(url)) {
                        appInfo.url = url;
                        // Both once-only guards are re-armed for the new download before it
                        // starts.
                        needInstall = true;
                        del = true;
                        DownloadManager.getInstance().down(appInfo);
                    }
                    break;
                case 2:
                    Log.e(TAG, "自动下载失败，网络异常");
                    if (downPos != listIds.size() - 1) {
                        downPos++;
                        downNext(listIds.get(downPos));
                    }
                    break;
            }
        }
    };

    @Override
    public void onDownloadStateChanged(DownloadManager manager, AppInfo appInfo2) {
        // Only reports for the current appInfo's id reach Status; reports for other downloads are
        // ignored.
        if (appInfo != null && appInfo.id == appInfo2.id) {
            Status(appInfo2);
        }
    }

    public void Status(AppInfo appInfo2) {
        switch (appInfo2.btnStatus) {
            //下载中
            case 2:
                // Percent rounded to the nearest whole: 512 of 2048 gives 25.0 + 0.5, cast to 25;
                // 1023 of 2048 gives 49.95 + 0.5 = 50.45, cast to 50.
                int current = (int) ((appInfo2.progress * 100.0f / appInfo2.zsize) + 0.5f);
                Log.w(appInfo2.name + "自动下载中", "进度：" + current + "%" + "======");
                break;
            //下载完成
            case 3:
                MCLog.e("下载完成", downPos + "");
                // needInstall makes sure repeated completion reports install and show the dialog
                // only once, while the advance below still runs on each report.
                if (needInstall) {
                    needInstall = false;
                    an();
                    inStall(appInfo2);
                    downSuccessDialog.show();
                }
                if (downPos != listIds.size() - 1) {
                    downPos++;
                    downNext(listIds.get(downPos));
                }
                break;
            // State 4 advances to the next id without installing anything.
            case 4:
                if (downPos != listIds.size() - 1) {
                    downPos++;
                    downNext(listIds.get(downPos));
                }
                break;
            // State 5 calls an once per download, guarded by del.
            case 5:
                if (del) {
                    del = false;
                    an();
                }
                break;
            default:
                break;
        }
    }

    //下载成功上报
    Handler pushHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    MCLog.w(TAG, "上报自动下载返回数据：" + msg.obj.toString());
                    break;
                case 2:
                    MCLog.w(TAG, "上报失败");
                    break;
            }
        }
    };

    /**
     * Reports the game id, plus token and account when logged in; pushHandler only logs the reply.
     */
    private void pushDownSuccess(int gameId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("game_id", gameId + "");
        UserInfo info = Utils.getLoginUser();
        if (info != null) {
            map.put("token", info.token);
            map.put("account", Utils.getLoginUser().account);
        }
        HttpCom.POST(pushHandler, "https://www.gamecenter.example/app.php/game/is_downloaded", map, false);
    }

    //安装
    public void inStall(AppInfo ai) {
        // Uses the stored database record for this id when one exists, otherwise the passed
        // object.
        ai = down(ai);
        DownloadManager.getInstance().install(ai);
    }

    /**
     * Runs the isInstall check on the current appInfo, using the database copy when one exists.
     */
    public void an() {
        if (appInfo != null) {
            AppInfo ai = down(appInfo);
            DownloadManager.getInstance().isInstall(ai);
        }
    }

    /**
     * Returns the row with ai's id if found, ai itself if not, and null when the lookup throws; db
     * is opened on first use if needed.
     */
    public AppInfo down(AppInfo ai) {
        AppInfo appInfo2 = null;
        try {
            if (db == null) db = DbUtils.getDB();
            appInfo2 = db.findById(AppInfo.class, ai.id);
        } catch (Exception e) {
            Log.e(TAG, "安装异常：" + e.toString());
            return null;
        }
        if (appInfo2 == null) {
            appInfo2 = ai;
        }
        return appInfo2;
    }

    @Subscribe
    public void refreshList(RefreshEventBean eventBean) {
        // Only what 1 fetches the reserved games again, which restarts the chain from the first id
        // if the reply has any.
        if (eventBean.what == 1)
            getReserved();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The observer is added on every resume but removed only in onDestroy; EventBus throws if
        // the same subscriber registers twice, hence the check.
        DownloadManager.getInstance().addObserver(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DownloadManager.getInstance().deleteObserver(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Unregisters through the static mActivity, whichever instance set it last.
        unRegisterNetworkReceiver();
    }
}
