/*
 * Shows the logged-in user's real-name verification. initView looks up views by id and reads the
 * stored user. When age_status is 2 or 3, it swaps the input form for read-only text with the name
 * and a masked ID number. Otherwise the ok button runs Verification. Verification validates the
 * name and a 15- or 18-character ID, then posts them with the user's token. mHandler closes the
 * screen when HttpUtils.DNSYanZheng accepts the response.
 */
package com.elnoren.gamebox.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.elnoren.Tools.Utils;
import com.elnoren.bean.UserInfo;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.base.BaseFragmentActivity;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class RenZhengActivity extends BaseFragmentActivity implements View.OnClickListener {
    private RelativeLayout back;
    private TextView btnOk, tvHInt;
    private EditText etName, etIdCard;
    private TextView tvName, tvIdCard;
    private ImageView toubu;
    private String token;
    private String idCard;
    private String realName;

    /**
     * what 1 carries the response text, which HttpUtils.DNSYanZheng judges; the screen stays open
     * when it returns false. what 2 is a network failure.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (HttpUtils.DNSYanZheng(msg.obj.toString())) {
                        finish();
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };

    @Override
    public void initView() {
        setContentView(R.layout.activity_ren_zheng);
        ButterKnife.bind(this);
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        toubu = findViewById(R.id.toubu);
        btnOk = findViewById(R.id.ok);
        tvHInt = findViewById(R.id.tvHint);
        btnOk.setOnClickListener(this);
        etName = findViewById(R.id.et_name);
        etIdCard = findViewById(R.id.et_idcard);
        tvName = findViewById(R.id.tvName);
        tvIdCard = findViewById(R.id.tvIdCard);
        Utils.initActionBarPosition(this, toubu);
        UserInfo userInfo = Utils.getLoginUser();
        // The token is read once here and reused by every later submission.
        token = userInfo.token;
        // INVISIBLE keeps the ok button's space in the layout, while the inputs and hint are
        // removed entirely with GONE.
        if (userInfo.age_status == 2 || userInfo.age_status == 3) {
            btnOk.setVisibility(View.INVISIBLE);
            etName.setVisibility(View.GONE);
            etIdCard.setVisibility(View.GONE);
            tvHInt.setVisibility(View.GONE);
            tvName.setVisibility(View.VISIBLE);
            tvIdCard.setVisibility(View.VISIBLE);
            tvName.setText(userInfo.real_name);
            // Keeps the first and the last character, so a 15- or an 18-character ID both give
            // 1 + 16 asterisks + 1 = 18 characters, with only the first and last visible.
            tvIdCard.setText(userInfo.idcard.substring(0,1) + "****************" + userInfo.idcard.substring(userInfo.idcard.length() - 1));
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ok:
                Verification();
                break;
        }
    }

    /**
     * The checks run in order and stop at the first failure: name empty, name format, ID empty, ID
     * format.
     */
    private void Verification() {
        if (EmptyUtils.isEmpty(etName.getText().toString())) {
            ToastUtil.showToast("请输入姓名");
            return;
        } else if (!Utils.isREGULAR_NAME(etName.getText().toString())) {
            ToastUtil.showToast("姓名格式有误");
            return;
        } else if (EmptyUtils.isEmpty(etIdCard.getText().toString())) {
            ToastUtil.showToast("请输入身份证号");
            return;
        } else if (!RegexUtils.isIDCard15(etIdCard.getText().toString()) && !RegexUtils.isIDCard18(etIdCard.getText().toString())) {
            ToastUtil.showToast("身份证号码格式有误");
            return;
        }
        // The fields are set only after every check has passed.
        idCard = etIdCard.getText().toString();
        realName = etName.getText().toString();

        Map<String, String> map = new HashMap<>();
        map.put("idcard", idCard);
        map.put("real_name", realName);
        map.put("token", token);

        HttpCom.POST(mHandler, "https://www.games-portal.example/app.php/User/idcard_change", map, false);


    }
}
