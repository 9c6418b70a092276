/*
 * Shows the points balance, this week's sign-in grid, a sign-in button and a link to the rules,
 * above a two-page pager of point records. getSign runs on every onResume and fires two
 * independent requests: one fills the grid and the button text, the other fills the balance. A tap
 * on qiandao posts the sign-in, and a code 200 reply calls getSign again so both views refresh.
 * The pager and the radio group are kept in step by a listener on each side.
 */
package com.elnoren.gamebox.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elnoren.Tools.Utils;
import com.elnoren.bean.SignBean;
import com.elnoren.bean.UserInfo;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.adapter.JiFenFragmentAdapter;
import com.elnoren.gamebox.adapter.SignAdapter;
import com.elnoren.gamebox.base.BaseFragmentActivity;
import com.elnoren.gamebox.manager.TitleManger;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的积分：积分余额、每日签到（本周日历）、积分规则入口，下面两页是积分获取和积分使用记录。
 */
public class MyJiFenActivity extends BaseFragmentActivity implements View.OnClickListener {
    private TextView jifen;
    private TextView qiandao;
    private SignAdapter signAdapter;
    private ViewPager vp;
    private RadioButton huoqu;
    private RadioButton shiyong;

    @Override
    public void initView() {
        setContentView(R.layout.activity_myjifen);
        Utils.initActionBarPosition(this, findViewById(R.id.tou));
        // TitleManger is reached through a shared instance, so setContext must come before the
        // back and title calls for them to act on this screen.
        TitleManger insetance = TitleManger.getInsetance();
        insetance.setContext(this);
        insetance.setBack();
        insetance.setTitle("我的积分");
        jifen = findViewById(R.id.jifen);
        qiandao = findViewById(R.id.qiandao);
        qiandao.setOnClickListener(this);
        findViewById(R.id.guize).setOnClickListener(this);
        signAdapter = new SignAdapter(this);
        ((GridView) findViewById(R.id.sign_grid)).setAdapter(signAdapter);
        huoqu = findViewById(R.id.huoqu);
        shiyong = findViewById(R.id.shiyong);
        vp = findViewById(R.id.vp);
        vp.setAdapter(new JiFenFragmentAdapter(getSupportFragmentManager()));
        // Swiping selects the matching radio button: page 0 is huoqu and any other page is
        // shiyong.
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                (position == 0 ? huoqu : shiyong).setChecked(true);
            }
        });
        ((RadioGroup) findViewById(R.id.group)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The false argument switches pages without animation. The two listeners feed each
                // other, but the cycle stops because checking an already checked button or
                // selecting the current page raises no further event.
                vp.setCurrentItem(checkedId == R.id.huoqu ? 0 : 1, false);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, for example after the rules page, so the balance and
        // grid are reloaded each time.
        getSign();
    }

    /** 本周签到情况和积分余额 */
    private void getSign() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", Utils.getLoginUser().token);
        // Both requests share one params map and are answered independently, so the grid and the
        // balance may update in either order.
        HttpCom.POST(signListHandler, HttpCom.JifenXinURL, params, false);
        HttpCom.POST(userHandler, HttpCom.UserInfoUrl, params, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.qiandao:
                HashMap<String, String> params = new HashMap<>();
                params.put("token", Utils.getLoginUser().token);
                HttpCom.POST(qiandaoHandler, HttpCom.SignURL, params, false);
                break;
            case R.id.guize:
                startActivity(new Intent(this, JiFenguideActivity.class));
                break;
        }
    }

    Handler signListHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Failures are ignored here and in userHandler; only the sign-in reply shows a network
            // message.
            if (msg.what == 1) {
                List<SignBean> list = HttpUtils.DNSSign(msg.obj.toString());
                if (list != null) {
                    signAdapter.setList(list);
                    // Every bean with zhuagntai equal to 1 rewrites the button text, so if several
                    // match, the last one in the list wins.
                    for (SignBean bean : list) {
                        if (bean.zhuagntai == 1) {
                            qiandao.setText(bean.sign == 1 ? "已签到" : "签到");
                        }
                    }
                }
            }
        }
    };

    Handler userHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                UserInfo userInfo = HttpUtils.DNSUser(msg.obj.toString());
                if (userInfo != null) {
                    jifen.setText(userInfo.jifen);
                }
            }
        }
    };

    /** 签到结果：提示服务器的 msg，成功后刷新日历和积分 */
    Handler qiandaoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        ToastUtil.showToast(jsonObject.optString("msg"));
                        // getInt throws when code is missing, which lands in the catch below and
                        // shows the data error toast.
                        if (jsonObject.getInt("code") == 200) {
                            getSign();
                        }
                    } catch (Exception e) {
                        ToastUtil.showToast("数据异常");
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };
}
