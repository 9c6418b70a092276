/*
 * Screen for buying platform currency: it reads the account, price and coin amount from the
 * launching intent, shows them, and lets the user pick one of two payment methods. On confirm it
 * hands the order to the matching payment helper. The listeners on the two check boxes keep them
 * mutually exclusive, and the method rows and the confirm button share one click handler. Once a
 * payment starts, the confirm button turns gray and later confirm taps are ignored for the life of
 * this screen.
 */
package com.elnoren.gamebox.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.elnoren.Tools.Utils;
import com.elnoren.Tools.WFTmessage;
import com.elnoren.Tools.ZFBmessage;
import com.elnoren.gamebox.R;

import org.xutils.x;

public class PayActivity extends Activity implements View.OnClickListener {
    private TextView mingcheng, jieshao, zongjia;
    private View zfb, wx, queren;
    private CheckBox zhifubao, weixinzhifu;
    private String shangpinName, shangpinDel, shangpinJai;
    private String jine, zhanghao, jinbi;
    /**
     * Cleared once a payment attempt starts and never set back, so one screen allows at most one
     * Pay call.
     */
    private Boolean canPay = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_activity);
        // These three extras are read before initdata, which displays them and passes zhanghao and
        // jinbi on to the payment helpers.
        zhanghao = getIntent().getStringExtra("zhanghao");
        jine = getIntent().getStringExtra("jine");
        jinbi = getIntent().getStringExtra("jinbi");
        init();
        initdata();

    }

    private void init() {
        mingcheng = findViewById(R.id.mc);
        jieshao = findViewById(R.id.js);
        zongjia = findViewById(R.id.zj);
        zfb = findViewById(R.id.popo);
        wx = findViewById(R.id.wowo);
        queren = findViewById(R.id.queren);
        zhifubao = findViewById(R.id.zfb);
        weixinzhifu = findViewById(R.id.wxzf);
    }

    /**
     * Must run after init, since every listener and label set here uses views found there.
     */
    private void initdata() {
        zhifubao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only checking a box clears the other one. Unchecking leaves both boxes empty,
                // which Pay reports as no method chosen.
                if (isChecked) {
                    weixinzhifu.setChecked(false);
                }
            }
        });
        weixinzhifu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    zhifubao.setChecked(false);
                }
            }
        });
        mingcheng.setText("平台币充值");
        jieshao.setText(jinbi + "平台币");
        zongjia.setText("" + jine);
        // The product fields are copied back from the labels, so they hold exactly what the user
        // sees; for example, jinbi "100" gives the description "100平台币".
        shangpinName = mingcheng.getText().toString();
        shangpinDel = jieshao.getText().toString();
        shangpinJai = zongjia.getText().toString();


        zfb.setOnClickListener(this);
        wx.setOnClickListener(this);
        queren.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.queren:
                if (Utils.getLoginUser() == null) {   // nobody logged in: log in first, as the home tab's 充值 does
                    startActivity(new Intent(this, LoginActivity.class));
                    break;
                }
                // This gate makes repeated confirm taps start at most one payment.
                if (canPay) {
                    Pay();
                }
                break;
            case R.id.popo:
                // Tapping a whole row selects its method. The explicit uncheck repeats what the
                // box listeners already do.
                zhifubao.setChecked(true);
                weixinzhifu.setChecked(false);
                break;
            case R.id.wowo:
                zhifubao.setChecked(false);
                weixinzhifu.setChecked(true);
                break;
        }
    }

    private void Pay() {
        // The box listeners allow at most one checked box, so at most one of the helpers below
        // runs.
        if (zhifubao.isChecked() || weixinzhifu.isChecked()) {
            if (zhifubao.isChecked()) {
                zfbPay();
            }
            if (weixinzhifu.isChecked()) {
                weixinpay();
            }
            queren.setBackgroundColor(ContextCompat.getColor(x.app(),R.color.gray1));
            canPay = false;
        } else {
            Utils.TS("未选择支付方式");
        }
    }

    private void weixinpay() {
        // An empty account string stops the order and shows failure code 154 instead of calling
        // the helper.
        if (shangpinName != null && shangpinDel != null && shangpinJai != null && !"".equals(zhanghao)) {
            new WFTmessage(PayActivity.this).weixinpay(shangpinName, shangpinDel, shangpinJai, jinbi, zhanghao);
        } else Utils.TS("支付失败 代码：154");
    }

    private void zfbPay() {
        // Same guard and failure message as weixinpay; only the helper class differs.
        if (shangpinName != null && shangpinDel != null && shangpinJai != null && !"".equals(zhanghao)) {
            new ZFBmessage(PayActivity.this).pay(shangpinName, shangpinDel, shangpinJai, jinbi, zhanghao);
        } else Utils.TS("支付失败 代码：154");
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish, so every call to finish on this screen plays the same
        // closing animation.
        overridePendingTransition(R.anim.close_left_in, R.anim.close_left_out);
    }

}
