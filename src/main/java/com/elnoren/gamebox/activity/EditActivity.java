/*
 * Shows the stored login user and lets them change nickname, sex and avatar, or open the screens
 * for password, addresses, verification, phone and Alipay. show() always re-reads the user from
 * Utils.getLoginUser() and closes the screen when none is stored; onResume calls it, then asks the
 * server for the current user through userHandler. Nickname and sex go through update(), the
 * avatar through a multipart upload, and both replies reach handler, which reports success when
 * HttpUtils.DNSUser parses the body. Logout deletes the stored users and posts a RefreshEventBean
 * with what 2.
 */
package com.elnoren.gamebox.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elnoren.Tools.DbUtils;
import com.elnoren.Tools.Utils;
import com.elnoren.bean.RefreshEventBean;
import com.elnoren.bean.UserInfo;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.base.BaseFragmentActivity;

import de.greenrobot.event.EventBus;

import http.HttpCom;
import http.HttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 个人资料：头像、账号、昵称、性别、密码、收货地址、实名认证、手机绑定、支付宝，以及退出登录。
 * 每次回到本页都按本地保存的登录用户重新显示。
 */
public class EditActivity extends BaseFragmentActivity {
    /**
     * Tags the image-picker request so onActivityResult ignores results of other requests.
     */
    private static final int REQUEST_HEAD = 1;
    ImageView tou;
    RelativeLayout back;
    TextView title;
    ImageView icon;
    Button copy;
    RelativeLayout touxiang;
    ImageView xx;
    TextView nickname;
    RelativeLayout XGNickname;
    ImageView imgzfb;
    TextView xingbie;
    RelativeLayout XGPassword;
    RelativeLayout XGshouhuo;
    TextView tuichu;
    RelativeLayout xingbieLay;
    RelativeLayout renzheng;
    TextView tvState;
    TextView tvAccount;
    TextView tvPhone;
    RelativeLayout rlBindPhone;
    TextView renzhengState1;
    RelativeLayout bangdingPay;
    private UserInfo user;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Success is judged by whether DNSUser yields a user from the body; show()
                    // then reads the stored user again rather than using the parsed one.
                    if (HttpUtils.DNSUser(msg.obj.toString()) != null) {
                        Utils.TS("修改成功");
                        show();
                    } else {
                        Utils.TS("修改失败");
                    }
                    break;
                case 2:
                    Utils.TS("网络异常");
                    break;
            }
        }
    };

    @Override
    public void initView() {
        setContentView(R.layout.activity_edit);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);
        title.setText("个人资料");
        back.setVisibility(View.VISIBLE);
    }

    /** The user as the server has them now: the Alipay account is bound on another screen. */
    Handler userHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Failures are dropped silently, leaving the locally shown values.
            if (msg.what == 1 && HttpUtils.DNSUser(msg.obj.toString()) != null) {
                show();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The local values are painted first so the screen is filled before the request returns;
        // show() sets user, and it is null only when show() has already closed the screen.
        show();
        if (user != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("token", user.token);
            HttpCom.POST(userHandler, HttpCom.UserInfoUrl, map, false);
        }
    }

    private void show() {
        user = Utils.getLoginUser();
        // After a logout no user is stored, so resuming this screen just closes it.
        if (user == null) {
            finish();
            return;
        }
        Glide.with(this).load(user.tou).error(R.mipmap.default_bg).into(icon);
        tvAccount.setText(user.account);
        nickname.setText(user.nickname);
        // sex 1 and 2 are the same codes the sex dialog sends; any other value shows as unset.
        xingbie.setText(user.sex == 1 ? "男" : user.sex == 2 ? "女" : "未设置");
        // age_status 2 or 3 counts as verified, anything else as not.
        tvState.setText(user.age_status == 2 || user.age_status == 3 ? "已认证" : "未认证");
        tvPhone.setText(TextUtils.isEmpty(user.phone) ? "未绑定" : Utils.hindPhone(user.phone));
        renzhengState1.setText(TextUtils.isEmpty(user.alipay) ? "去绑定" : "已绑定");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button5:// 复制账号
                Utils.copy(user.account);
                Utils.TS("复制成功");
                break;
            case R.id.touxiang:// 换头像
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_HEAD);
                break;
            case R.id.XG_nickname:
                final EditText edit = new EditText(this);
                edit.setText(user.nickname);
                new AlertDialog.Builder(this).setTitle("修改昵称").setView(edit)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The trimmed text is sent without a further check.
                                update("nickname", edit.getText().toString().trim());
                            }
                        }).setNegativeButton("取消", null).show();
                break;
            case R.id.xingbie_lay:
                new AlertDialog.Builder(this).setTitle("选择性别")
                        .setItems(new String[]{"男", "女"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The list index is shifted by one: picking the second item, which
                                // 1, sends "2", which show() renders as 女.
                                update("sex", String.valueOf(which + 1));
                            }
                        }).show();
                break;
            case R.id.XG_password:// 通过绑定的手机重设密码
                startActivity(new Intent(this, ForgetPassActivity.class));
                break;
            case R.id.XG_shouhuo:
                startActivity(new Intent(this, ShouHuoActivity.class));
                break;
            case R.id.renzheng_lay:
                startActivity(new Intent(this, RenZhengActivity.class));
                break;
            case R.id.rl_bind_phone:
                // Without a stored phone the row opens BindPhoneActivity; with one it opens
                // BindedPhoneActivity.
                startActivity(new Intent(this, TextUtils.isEmpty(user.phone) ? BindPhoneActivity.class : BindedPhoneActivity.class));
                break;
            case R.id.bangding_pay:
                startActivity(new Intent(this, BandPayActivity.class));
                break;
            case R.id.tuichu:// 退出登录
                try {
                    // A failed delete is only printed; the event is still posted and the screen
                    // still closes.
                    DbUtils.getDB().delete(UserInfo.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                RefreshEventBean bean = new RefreshEventBean();
                // MyFragment's refreshList reloads its data on what 2.
                bean.what = 2;
                bean.msg = "退出登录";
                EventBus.getDefault().post(bean);
                finish();
                break;
        }
    }

    private void update(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        // Each call carries the token and exactly one changed field, so nickname and sex are saved
        // by separate requests.
        map.put("token", user.token);
        map.put(key, value);
        HttpCom.POST(handler, HttpCom.UserURL, map, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_HEAD || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // 选中的图片先拷到缓存目录，再随 token 一起上传
        File file = new File(getCacheDir(), "head.png");
        // Both streams are closed by the try-with-resources block, also when copying fails; each
        // pick overwrites the same head.png in the cache directory.
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             FileOutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop; the copy moves chunks
            // of up to 8192 bytes.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        } catch (Exception e) {
            Utils.TS("读取图片失败");
            return;
        }
        RequestParams params = new RequestParams(HttpCom.TouXiangURL);
        params.setMultipart(true);
        params.addBodyParameter("token", user.token);
        params.addBodyParameter("file", file);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The upload's outcome is routed into the same handler as update(), so both end in
                // the same toasts: what 1 carries the body, what 2 stands for an error.
                handler.sendMessage(handler.obtainMessage(1, result));
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handler.sendEmptyMessage(2);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
