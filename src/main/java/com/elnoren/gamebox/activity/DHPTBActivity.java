/*
 * Converts the jifen balance at a server-supplied ratio, previewing the result in xhjifen while
 * the user types and posting the typed amount to the convert endpoint. onResume sends two
 * independent requests: handler shows the balance and mHandler stores ratio, whose replies may
 * arrive in either order. The text watcher reads ratio; duihuanHandler handles the convert reply
 * and, after success, requests the ratio again and opens MyDHJLActivity. Every request reads
 * Utils.getLoginUser().token, so a logged-in user is expected.
 */
package com.elnoren.gamebox.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.elnoren.Tools.Utils;
import com.elnoren.bean.UserInfo;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.base.BaseFragmentActivity;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.math.BigInteger;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class DHPTBActivity extends BaseFragmentActivity {
    RelativeLayout back;
    TextView jifen;
    TextView bili;
    EditText shuliang;
    TextView xhjifen;
    TextView duihuan;
    /**
     * Stays 0 until mHandler receives the server ratio, so previews typed before then show 0.
     */
    private int ratio;
    ImageView tou;
    @Override
    public void initView() {
        setContentView(R.layout.activity_dhptb);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this,tou);
        shuliang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if(text!=null&&!"".equals(text)){
                    // Only the exact text "0" is rejected; "05" passes and parses as 5. Clearing
                    // the field fires afterTextChanged again with empty text, which clears the
                    // preview.
                    if("0".equals(text)){
                        shuliang.setText("");
                        ToastUtil.showToast("不能以0开头");
                        return;
                    }
                    // BigInteger keeps long digit strings from overflowing; with ratio 10, typing
                    // 25 shows 250.
                    BigInteger amount = new BigInteger(text);
                    xhjifen.setText(amount.multiply(BigInteger.valueOf(ratio))+"");
                }else {
                    xhjifen.setText("");
                }
            }
        });
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.duihuan:
               // Unlike the preview, the value posted is the raw typed amount; it is empty when
               // nothing has been typed.
               String num = shuliang.getText().toString();
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("token", Utils.getLoginUser().token);
                params.put("num",num);
                HttpCom.POST(duihuanHandler, "https://www.games.example/app.php/PointShop/point_convert_coin", params, false);
                break;
            default:
                break;
        }
    }
    Handler duihuanHandler= new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    Log.e("兑换结果json", msg.obj.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        int code = jsonObject.getInt("code");
                        if (code==200) {
                            ToastUtil.showToast("兑换成功");
                            // Clearing the input also clears the preview through the watcher; the
                            // balance is requested again by onResume when the user comes back from
                            // MyDHJLActivity.
                            shuliang.setText("");
                            getPoint();
                            startActivity(new Intent(DHPTBActivity.this,MyDHJLActivity.class));
                        } else {
                            ToastUtil.showToast(jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e("解析兑换结果异常", e.toString());
                    }
                    break;
                case 2:
                    ToastUtils.showShortToast("网络错误");
                    break;
            }

        }
    };
    /**
     * Only what 1 is handled, so a failed user-info request leaves the previous jifen text
     * unchanged.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    UserInfo userInfo = HttpUtils.DNSUser(msg.obj.toString());
                    if (userInfo != null) {
                        jifen.setText(userInfo.jifen);
                    }
                    break;
            }

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        getUserInfo();
        getPoint();//获得ratio
    }

    public void getUserInfo() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", Utils.getLoginUser().token);
        HttpCom.POST(handler, "https://www.games.example/app.php/user/get_user_info", params, false);
    }
    Handler mHandler= new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    Log.e("平台币兑换比例",msg.obj.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        int code = jsonObject.getInt("code");
                        String msg1 = jsonObject.getString("msg");
                        if (code == 200) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            ratio = data.getInt("ratio");
                            // The label puts ratio first, so a ratio of 10 reads "10:1".
                            bili.setText(ratio+":"+1);
                        } else {
                            ToastUtil.showToast(msg1);
                        }
                    } catch (JSONException e) {
                        ToastUtil.showToast("解析兑换比例数据异常");
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    ToastUtil.showToast("请求兑换比例网络异常");
                    break;
            }

        }
    };
    private void getPoint() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", Utils.getLoginUser().token);
        HttpCom.POST(mHandler,  "https://www.games.example/app.php/user/get_point_ratio", params, false);
    }
}
