/*
 * Login screen. It checks the typed account and password and posts them to the login endpoint. On
 * a 200 result it records the account in a local table of at most five recent accounts, broadcasts
 * a refresh event and closes. initView binds the views, sizes the wave header once, prefills the
 * account box from stored accounts, asks the server which third-party logins are enabled and
 * registers with EventBus. Replies come back on two Handlers created on the main thread: handler
 * for password login and thirdHandler for the third-party switch. The progress dialog is shown
 * with each request and dismissed on the reply or on pause.
 */
package com.elnoren.gamebox.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.elnoren.Tools.DbUtils;
import com.elnoren.Tools.ThirdLoginCallBack;
import com.elnoren.Tools.Utils;
import com.elnoren.bean.AccountBean;
import com.elnoren.bean.EventBusAccountsBean;
import com.elnoren.bean.RefreshEventBean;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.base.BaseFragmentActivity;
import com.elnoren.gamebox.view.ChuliDialog;
import com.elnoren.gamebox.view.PopupWindow_account;
import com.elnoren.gamebox.view.WaveHelper;
import com.elnoren.gamebox.view.WaveView;
import com.mc.developmentkit.utils.ToastUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class LoginActivity extends BaseFragmentActivity {
    /**
     * These view fields are filled by ButterKnife.bind in initView. They are null before that
     * call.
     */
    WaveView wave;
    ImageView tou;
    RelativeLayout back;
    TextView setting;
    RelativeLayout toubu;
    ImageView haoDelete;
    ImageView passDelete;
    TextView teLogin;
    TextView zhuce;
    TextView forgetPassword;
    EditText edHao;
    EditText edPass;
    TextView lebazhuce;
    ImageView btnXiala;
    LinearLayout layputLogin;
    LinearLayout layoutThidrLogin;
    ImageView btnQQLogin;
    ImageView btnWeChatLogin;
    private String TAG = "LoginActivity";
    private WaveHelper mWaveHelper;
    /**
     * Set only by Login. SaveAccount reads hao later, when the reply arrives, so it stores the
     * account as it was when the request was sent, not what is in the box at reply time.
     */
    private String hao, pass;
    /**
     * Fetched lazily by SaveAccount or getAccount, whichever runs first, and then reused.
     */
    private DbManager db;
    private PopupWindow_account popupWindow_account;
    private List<AccountBean> accounts;
    private ChuliDialog chuliDialog;
    /**
     * Guards the pre-draw listener so the wave height is copied from the header only on the first
     * pass.
     */
    private boolean hasMeasured = false;
    private int offsetX;
    private int offsetY;
    /**
     * Receives the login request result: what 1 carries the response text and what 2 a failure.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:// 请求成功
                    // HttpUtils.DNSLogin turns the response text into a code. Only 200 saves the
                    // account and closes the screen; any other code just hides the dialog and
                    // leaves the user on this screen.
                    int code = HttpUtils.DNSLogin(msg.obj.toString());
                    if (code == 200) {
                        // The account is saved and the refresh event posted before finish(), so
                        // listeners see the login while this activity is still alive.
                        SaveAccount();//保存账户
                        RefreshEventBean bean = new RefreshEventBean();
                        bean.what = 1;
                        bean.msg="用户登录";
                        EventBus.getDefault().post(bean);
                        dialogDismiss();
                        finish();
                    } else {
                        dialogDismiss();
                    }
                    break;
                case 2:// 请求失败
                    dialogDismiss();
                    Utils.TS("网络异常");
                    break;
            }
        }
    };

    @Override
    public void initView() {
        setContentView(R.layout.activity_login_sy);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(LoginActivity.this, tou);
        // onPreDraw fires before every frame. The hasMeasured flag makes the resize happen once,
        // after toubu has a measured height. Returning true lets each frame draw.
        toubu.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (!hasMeasured) {
                    int toubuHeight = toubu.getMeasuredHeight();
                    ViewGroup.LayoutParams layoutParams = wave.getLayoutParams();
                    Log.e("toubu的高",toubuHeight+"");
                    layoutParams.height = toubuHeight;
                    wave.setLayoutParams(layoutParams);
                    wave.setBorder(0, 0);
                    hasMeasured = true;
                }
                return true;
            }
        });
        //隐藏第三方登录按钮
        layoutThidrLogin.setVisibility(View.GONE);
        //获取账号
        accounts = getAccount();
        // accounts must be loaded before initdata, which prefills the account box from this list.
        setting.setText("用户登录");
        mWaveHelper = new WaveHelper(wave);
        chuliDialog = new ChuliDialog(LoginActivity.this, R.style.MillionDialogStyle);
        initdata();
        getThirdLoginOpen();
        // The isRegistered check keeps EventBus from throwing when the activity is already
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initdata() {
        edHao.addTextChangedListener(new TextChang());
        edPass.addTextChangedListener(new TextChang2());
        // Prefills with the last element that findAll returned. SaveAccount gives the most recent
        // login the highest id. setSelection puts the cursor after the text.
        if (accounts != null && accounts.size() > 0) {
            edHao.setText(accounts.get(accounts.size() - 1).account);
            edHao.setSelection(edHao.getText().toString().length());
        }
    }

    /**
     * Dispatched by the binding for the eight clickable ids. Any other id falls through and does
     * nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:// 返回
                finish();
                break;
            case R.id.hao_delete:// 清除账号内容
                haoDelete.setVisibility(View.GONE);
                edHao.setText("");
                break;
            case R.id.pass_delete:// 清除密码内容
                passDelete.setVisibility(View.GONE);
                edPass.setText("");
                break;
            case R.id.te_login:// 登录按钮
                Login();
                break;
            case R.id.zhuce:// 手机注册
                startActivity(new Intent(LoginActivity.this, RegisterPhoneActivity.class));
                break;
            case R.id.forget_password:// 忘记密码
                startActivity(new Intent(LoginActivity.this, ForgetPassActivity.class));
                break;
            case R.id.lebazhuce:// 乐吧注册
                startActivity(new Intent(LoginActivity.this, RegisterAccActivity.class));
                break;
            case R.id.btn_xiala:// 下拉历史账号列表
                // The list is re-read on every tap, so accounts saved since initView appear. A
                // null or empty table opens no popup.
                accounts = getAccount();
                if (accounts != null && accounts.size() != 0) {
                    popupWindow_account = new PopupWindow_account(LoginActivity.this, accounts);
                    popupWindow_account.showAsDropDown(layputLogin);
                } else {
                    return;
                }
                break;
        }
    }

    /**
     * The checks run in order and only the first failure shows a toast. For example, "abc12" (five
     * characters after trimming) gets the format message. The trimmed length is used only for this
     * check; the untrimmed hao is what gets sent. The dialog is shown only after every check
     * passes and the POST has been issued.
     */
    private void Login() {
        hao = edHao.getText().toString();
        pass = edPass.getText().toString();
        if (TextUtils.isEmpty(hao)) {
            ToastUtil.showToast("请输入账号");
        } else if (hao.trim().length() < 6) {
            ToastUtil.showToast("账号格式不正确");
        } else if (TextUtils.isEmpty(pass)) {
            ToastUtil.showToast("请输入密码");
        } else if (!Utils.isPassword(pass)) {
            ToastUtil.showToast("密码格式不正确");
        } else {
            HashMap<String, String> parmas = new HashMap<String, String>();
            parmas.put("account", hao);
            parmas.put("password", pass);
            HttpCom.POST(handler, "https://www.api.example/app.php/user/user_login", parmas, false);
            chuliDialog.show();
        }
    }

    /**
     * Shows the account clear icon while the box has text and hides it when the box is empty.
     * TextChang2 does the same for the password box.
     */
    class TextChang implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if ("".equals(s.toString())) {
                haoDelete.setVisibility(View.GONE);
            } else {
                haoDelete.setVisibility(View.VISIBLE);
            }
        }
    }

    class TextChang2 implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if ("".equals(s.toString())) {
                passDelete.setVisibility(View.GONE);
            } else {
                passDelete.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Keeps at most five AccountBean rows with ids 1..n, where the most recent login has the
     * highest id. A null result from findAll is treated as an empty table. Failures are only
     * printed, so the login itself still completes.
     */
    private void SaveAccount() {
        try {
            if (db == null)
                db = DbUtils.getDB();
            List<AccountBean> list = db.findAll(AccountBean.class);
            if (list == null || list.size() < 5) {
                AccountBean bean = new AccountBean();
                // Empty table: the first stored account gets id 1.
                if (list == null) {
                    bean.id = 1;
                } else {
                    boolean isExist = false;
                    AccountBean existBean = null;
                    for (int i = 0; i < list.size(); i++) {
                        AccountBean bean1 = list.get(i);
                        if (bean1.account.equals(hao)) {
                            isExist = true;
                            existBean = bean1;
                            break;
                        }
                    }
                    // An account already stored is moved to the end rather than saved again. For
                    // example, with a=1, b=2, c=3, logging in as b deletes b, reloads [a, c],
                    // clears the table, rewrites a=1 and c=2, and then saves b=3.
                    if (isExist) {
                        // With only one row, that row is already the last one, so nothing changes.
                        if (list.size() > 1) {
                            db.delete(existBean);
                            List<AccountBean> list2 = db.findAll(AccountBean.class);
                            if (list2 != null) {
                                db.delete(AccountBean.class);
                                for (int i = 0; i < list2.size(); i++) {
                                    AccountBean bean1 = list2.get(i);
                                    bean1.id = i + 1;
                                    db.saveOrUpdate(bean1);
                                }
                                existBean.id = list2.size() + 1;
                                db.saveOrUpdate(existBean);
                            }
                        }
                        // Returns so the new bean built above is never saved, which avoids a
                        // duplicate row.
                        return;
                    } else {
                        // A new account under the limit is appended: with three rows it gets id 4.
                        bean.id = list.size() + 1;
                    }
                }
                bean.account = hao;
                db.save(bean);
            } else {
                if (list != null) {
                    List<AccountBean> list2 = db.findAll(AccountBean.class);
                    boolean isExist = false;
                    AccountBean existBean = null;
                    for (int i = 0; i < list2.size(); i++) {
                        AccountBean bean1 = list2.get(i);
                        if (bean1.account.equals(hao)) {
                            isExist = true;
                            existBean = bean1;
                            break;
                        }
                    }
                    // A new account evicts the row with id 1, the least recent. The remaining rows
                    // are renumbered 1..4 and the new one gets id 5. For example, a..e with ids
                    // 1..5 plus a login as f becomes b=1, c=2, d=3, e=4, f=5.
                    if (!isExist) {
                        db.deleteById(AccountBean.class, 1);//如果已经有了五个账号这删掉一个ID为1的
                        List<AccountBean> list3 = db.findAll(AccountBean.class);
                        for (int i = 0; i < list3.size(); i++) {
                            AccountBean bean1 = list3.get(i);
                            bean1.id = i + 1;//重新排列账号的ID
                            db.saveOrUpdate(bean1);
                        }
                        AccountBean bean = new AccountBean();
                        bean.id = 5;
                        bean.account = hao;
                        db.saveOrUpdate(bean);
                    } else {
                        // An existing account among the five is moved to id 5, in the same way as
                        // in the branch above.
                        if (list.size() > 1) {
                            db.delete(existBean);
                            List<AccountBean> list4 = db.findAll(AccountBean.class);
                            if (list4 != null) {
                                db.delete(AccountBean.class);
                                for (int i = 0; i < list4.size(); i++) {
                                    AccountBean bean = list4.get(i);
                                    bean.id = i + 1;
                                    db.saveOrUpdate(bean);
                                }
                                existBean.id = list4.size() + 1;
                                db.saveOrUpdate(existBean);
                            }
                        }
                    }
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the read fails and, if findAll does so, when the table is empty. Callers
     * check for both null and size 0.
     */
    public List<AccountBean> getAccount() {
        List<AccountBean> list = null;
        try {
            if (db == null)
                db = DbUtils.getDB();
            list = db.findAll(AccountBean.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * The isShowing check lets this run on every reply path and in onPause without dismissing a
     * dialog twice.
     */
    public void dialogDismiss() {
        if (chuliDialog.isShowing()) {
            chuliDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // If a user is already logged in, for example after a third-party login or a registration
        // screen, this screen closes as soon as it comes back into view.
        if (Utils.getLoginUser() != null) {
            finish();
        }
        // The wave animation starts one second after each resume. The postDelayed runnable is not
        // removed in onPause.
        wave.postDelayed(new Runnable() {
            @Override
            public void run() {
                mWaveHelper.start();
            }
        }, 1000);
    }

    @Subscribe
    public void setText(EventBusAccountsBean bean) {
        switch (bean.what) {
            case 5:
                btnXiala.setRotation(0);
                break;
            case 4:
                btnXiala.setRotation(180);
                break;
            case 3:
                edHao.setText(bean.bean.account);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus stops delivering to this destroyed activity. The wave animation
        // is cancelled only if initView created it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mWaveHelper != null)
            mWaveHelper.cancel();
    }

    /**
     * 获取第三方登录开关
     */
    Handler thirdHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 1 is handled. Any other message leaves the third-party area hidden, as
            // initView set it.
            switch (msg.what) {
                case 1:
                    try {
                        Log.e(TAG+"第三方登陆功能开关返回的数据", msg.obj.toString());
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        // The switches are read only when the response code is 200. A missing key
                        // or bad JSON goes to the catch, which only logs the error.
                        if (jsonObject.getInt("code")==200){
                            JSONObject data = jsonObject.getJSONObject("data");
                            int qq_switch = data.getInt("qq_switch");
                            int wx_switch = data.getInt("wx_switch");
                            // A switch value of 1 shows that button. When neither switch is 1,
                            // none of these branches runs and layoutThidrLogin stays GONE.
                            if (qq_switch==1&&wx_switch==1){
                                layoutThidrLogin.setVisibility(View.VISIBLE);
                                btnQQLogin.setVisibility(View.VISIBLE);
                                btnWeChatLogin.setVisibility(View.VISIBLE);
                            }else if (qq_switch==1){
                                layoutThidrLogin.setVisibility(View.VISIBLE);
                                btnQQLogin.setVisibility(View.VISIBLE);
                                btnWeChatLogin.setVisibility(View.GONE);
                            }else if (wx_switch==1){
                                layoutThidrLogin.setVisibility(View.VISIBLE);
                                btnQQLogin.setVisibility(View.GONE);
                                btnWeChatLogin.setVisibility(View.VISIBLE);
                            }
                            // The click listeners are attached whenever the code is 200, whether
                            // or not the button was made visible.
                            btnQQLogin.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    chuliDialog.show();
                                    // The static ThirdLoginCallBack.loginType is set before
                                    // authorization starts, so it must be written before
                                    // plat.showUser runs. It is "4" here and "2" for the WeChat
                                    // button.
                                    ThirdLoginCallBack.loginType = "4";
                                    ShareSDK.initSDK(LoginActivity.this);
                                    Platform  plat = ShareSDK.getPlatform(QQ.NAME);
                                    // removeAccount and removeCookieOnAuthorize clear any stored
                                    // authorization, so each tap starts a new login instead of
                                    // reusing a previous one.
                                    plat.removeAccount(true);
                                    ShareSDK.removeCookieOnAuthorize(true);
                                    plat.setPlatformActionListener(new ThirdLoginCallBack(LoginActivity.this));
                                    plat.SSOSetting(false);
                                    // showUser starts authorization for the selected platform. Its
                                    // result goes to the ThirdLoginCallBack installed above, and
                                    // the progress dialog shown at the start stays up until
                                    // something dismisses it.
                                    plat.showUser(null);
                                }
                            });
                            btnWeChatLogin.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    chuliDialog.show();
                                    ThirdLoginCallBack.loginType = "2";
                                    ShareSDK.initSDK(LoginActivity.this);
                                    Platform  plat = ShareSDK.getPlatform(Wechat.NAME);
                                    plat.removeAccount(true);
                                    ShareSDK.removeCookieOnAuthorize(true);
                                    plat.setPlatformActionListener(new ThirdLoginCallBack(LoginActivity.this));
                                    plat.SSOSetting(false);
                                    plat.showUser(null);
                                }
                            });
                        }
                    } catch (Exception e) {
                        Log.e(TAG+"第三方登陆功能开关数据异常", e.toString());
                    }
                    break;
            }
        }
    };
    /**
     * 获取第三方登录开关数据
     */
    private void getThirdLoginOpen() {
        // Sends an empty parameter map. The reply is handled by thirdHandler.
        HashMap<String, String> parmas = new HashMap<String, String>();
        HttpCom.POST(thirdHandler, "https://www.api.example/app.php/user/get_third_login_set", parmas, false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the progress dialog when the screen is no longer in front.
        dialogDismiss();
    }
}
