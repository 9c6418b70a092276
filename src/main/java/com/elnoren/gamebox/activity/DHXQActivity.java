/*
 * Shows the details of one exchange record. initView binds the views and posts the login token
 * together with the record id taken from the launching intent. The response arrives in handler,
 * which parses it into a DhBean and fills either the delivery section or the activation-code
 * section, depending on the item's type. onClick handles going back, copying the shown code, and
 * opening QQ contact with the configured number.
 */
package com.elnoren.gamebox.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elnoren.Tools.ErrorCodeUtils;
import com.elnoren.Tools.Utils;
import com.elnoren.bean.DhBean;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.base.BaseFragmentActivity;
import com.google.gson.Gson;
import com.mc.developmentkit.utils.ToastUtil;
import com.mchsdk.paysdk.bean.MCHServiceModel;

import http.HttpCom;

import java.util.HashMap;
import java.util.Map;

public class DHXQActivity extends BaseFragmentActivity {

    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.shuoming)
    TextView shuoming;
    @BindView(R.id.jihuoma)
    TextView jihuoma;
    @BindView(R.id.fuzhi)
    TextView fuzhi;
    @BindView(R.id.jihuo_layout)
    LinearLayout jihuoLayout;
    @BindView(R.id.qq)
    TextView qq;
    @BindView(R.id.mingzi)
    TextView mingzi;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.address_you)
    RelativeLayout addressYou;

    @Override
    public void initView() {
        setContentView(R.layout.activity_dhxq);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);

        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        title.setText("兑换详情");
        back.setVisibility(View.VISIBLE);

        // The request body pairs the login token with the record id, and the reply is delivered to
        // handler.
        Map<String, String> map = new HashMap<>();
        map.put("token", Utils.getLoginUser().token);
        map.put("id", id);
        HttpCom.POST(handler, "https://www.gamebox.example/app.php/PointShop/get_buy_record_detail", map, false);
    }

    /**
     * Created when the activity is constructed, on the main thread, so the view updates in
     * handleMessage run on the UI thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what 1 is handled; any other what value is ignored, and the views keep their
            // layout defaults.
            switch (msg.what) {
                case 1:
                    Log.e("兑换详情json",msg.obj.toString());
                    Gson gson = new Gson();
                    DhBean dhBean = gson.fromJson(msg.obj.toString(), DhBean.class);
                    if (dhBean != null) {
                        // Any code other than 200 is only logged through ErrorCodeUtils, and the
                        // views stay unfilled.
                        if (dhBean.getCode() == 200) {
                            DhBean.DataBean data = dhBean.getData();
                            name.setText(data.getGood_name());
                            Glide.with(DHXQActivity.this).load(data.getCover()).error(R.mipmap.tutu).into(icon);
                            shuoming.setText(data.getGood_usage());
                            // good_type arrives as a string. A non-numeric value makes
                            // Integer.valueOf throw, and a number other than 1 or 2 leaves both
                            // sections at their layout visibility.
                            int type = Integer.valueOf(data.getGood_type());
                            switch (type){
                                // Type 1 shows the recipient's name, phone and address block and
                                // hides the code block.
                                case 1:
                                    addressYou.setVisibility(View.VISIBLE);
                                    jihuoLayout.setVisibility(View.GONE);
                                    mingzi.setText(data.getUser_name());
                                    name.setText(data.getGood_name());
                                    phone.setText(data.getPhone());
                                    address.setText(data.getAddress());
                                    qq.setText(Utils.getQqNum());
                                    break;
                                // Type 2 shows the code block and displays only the first entry of
                                // good_key. A missing or empty list leaves jihuoma unchanged and
                                // shows a toast saying the activation code is empty.
                                case 2:
                                    addressYou.setVisibility(View.GONE);
                                    jihuoLayout.setVisibility(View.VISIBLE);
                                    if (data.getGood_key() == null||data.getGood_key().isEmpty()) {
                                        ToastUtil.showToast("激活码为空");
                                    } else {
                                        jihuoma.setText(data.getGood_key().get(0));
                                    }
                                    qq.setText(Utils.getQqNum());
                                    break;
                            }
                        } else {
                            Log.e("兑换返回码", ErrorCodeUtils.getErrorCode(dhBean.getCode()));
                        }
                    } else {
                        Log.e("dhBean为空", "");
                    }
                    break;
            }
        }
    };
    @OnClick({R.id.back,  R.id.fuzhi, R.id.qq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.fuzhi:
                // Copies whatever jihuoma currently shows, which is its layout default if no code
                // was loaded. The success toast is shown before the copy runs.
                String code = jihuoma.getText().toString();
                ToastUtil.showToast("复制成功");
                Utils.copy(code);
                break;
            case R.id.qq:
                // An empty configured QQ number stops here with a toast instead of calling
                // contactService.
                if (TextUtils.isEmpty(Utils.getQqNum())) {
                    ToastUtil.showToast("qq号为空");
                     return;
                }
                MCHServiceModel.getInstance().contactService(this,Utils.getQqNum());
                break;
        }
    }
}
