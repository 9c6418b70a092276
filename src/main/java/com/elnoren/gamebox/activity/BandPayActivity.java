/*
 * Lets a logged-in user bind an Alipay account. Three text fields are checked in order, and only
 * when all pass are they sent with the user's token in a POST whose reply comes back through the
 * handler. TiJiao checks the account, then the real name, then the password, and stops at the
 * first failure with a toast. The handler treats what 1 as a server reply and what 2 as a network
 * failure. A reply with code 200 closes the screen; any other code shows the server's msg text.
 */
package com.elnoren.gamebox.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elnoren.Tools.Utils;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.base.BaseFragmentActivity;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定支付宝
 */
public class BandPayActivity extends BaseFragmentActivity {
    RelativeLayout back;
    TextView title;
    EditText editHao;
    EditText editName;
    EditText editPass;
    TextView btnTijiao;
    ImageView tou;
    /**
     * Created as the activity is constructed on the main thread, so replies are handled on the
     * thread where toasts and finish may be called.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        // The reply body is parsed as JSON. A body that is not JSON or lacks code
                        // or msg lands in the catch block and shows a generic data-error toast.
                        JSONObject object = new JSONObject(msg.obj.toString());
                        if(object.getInt("code")==200){
                            Utils.TS("绑定成功");
                            finish();
                        }else{
                            ToastUtil.showToast(object.getString("msg"));
                        }
                    } catch (JSONException e) {
                       Log.e("绑定支付宝解析异常",e.toString());
                        ToastUtil.showToast("数据异常");
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络错误");
                    break;
            }
        }
    };

    /**
     * back closes the screen without sending anything; btn_tijiao starts the checks in TiJiao.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_tijiao:
                TiJiao();
                break;
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_bandpay);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this,tou);

    }

    private void TiJiao() {
        String zhanghao = editHao.getText().toString() ;
        String name = editName.getText().toString() ;
        String mima = editPass.getText().toString() ;
        // Because the checks are nested, an empty account is reported first, then an empty name,
        // then an empty password, each from its own else branch.
        if(zhanghao!=null&&!zhanghao.equals("")){
            // The account must look like either a mobile number or an email address, as judged by
            // Utils.
            if(!Utils.isMobileNO(zhanghao)&&!Utils.isMail(zhanghao)){
                Utils.TS("支付宝账号格式有误");
                return;
            }
            if(name!=null&&!name.equals("")){
                if(!Utils.isChinese(name)){
                    Utils.TS("输入姓名不合法");
                    return;
                }
                // Past the check above, the name is known to be Chinese, so only the length rule
                // applies and a one-character name is rejected.
                if(Utils.isChinese(name)){
                    if(name.length()<2){
                        Utils.TS("真实姓名必须大于两个汉字");
                        return;
                    }
                }
                if(mima!=null&&!mima.equals("")){
                    if(!Utils.isPassword(mima)){
                        Utils.TS("密码格式不正确");
                        return;
                    }
                    // The form fields alipay, token, alipay_real_name and pwd are sent together.
                    // The result arrives later on handler as message 1 or 2.
                    Map<String,String> maps = new HashMap<>();
                    maps.put("alipay",zhanghao);
                    maps.put("token",Utils.getLoginUser().token);
                    maps.put("alipay_real_name",name);
                    maps.put("pwd",mima);
                    HttpCom.POST(handler, "https://www.gamebox.example/app.php/user/update_alipay",maps,false);
                }else{
                    Utils.TS("请输入登录密码");
                }
            }else{
                Utils.TS("请输入姓名");
            }
        }else{
            Utils.TS("请输入支付宝账号");
        }
    }
}
