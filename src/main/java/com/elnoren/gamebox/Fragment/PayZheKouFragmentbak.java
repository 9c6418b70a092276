/*
 * Recharges a chosen game at a discount set for each game. initview binds the views, ticks zfb,
 * makes the two boxes exclusive, adds a price watcher and posts the user token so that handler can
 * fill linkAgeInfos with the games the user may recharge. Tapping xuanze opens a LinkAgeWindow
 * over that list. Picking a game stores game_id and requests that game's discount, which zHandler
 * writes into discount and bili. On confirm, Pay checks the game, the amount and the payment box,
 * then sends a GetPaidInfo with good_type 2 and the game_id to ZFB or WX.
 */
package com.elnoren.gamebox.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elnoren.Tools.FileUtil;
import com.elnoren.Tools.Utils;
import com.elnoren.bean.UserInfo;
import com.elnoren.gamebox.R;
import com.mc.developmentkit.bean.GetPaidInfo;
import com.mc.developmentkit.bean.LinkAgeInfo;
import com.mc.developmentkit.callback.AliPayListener;
import com.mc.developmentkit.callback.LinkAgeListener;
import com.mc.developmentkit.pay.MCThirdPartyPay;
import com.mc.developmentkit.utils.ToastUtil;
import com.mc.developmentkit.views.LinkAgeWindow;

import http.HttpCom;
import http.HttpUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

public class PayZheKouFragmentbak extends Fragment implements View.OnClickListener,AliPayListener{

    private TextView name,jine,bangjin,queren,bili;
    private EditText qian;
    private String game_id;
    private View xuanze;
    private CheckBox wx, zfb;
    private LinkAgeWindow linkAgeWindow;
    private List<LinkAgeInfo> linkAgeInfos;
    private TextView gamename;
    /**
     * The shown price is the amount times discount/10, so the default of 10.0 shows the full
     * amount.
     */
    private Double discount = 10.0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_zhekou,null);
        initview(view);
        return view;
    }

    private void initview(View view) {
        name = (TextView) view.findViewById(R.id.name);
        gamename = (TextView) view.findViewById(R.id.gamename);
        bili = (TextView) view.findViewById(R.id.bili);
        jine = (TextView) view.findViewById(R.id.jine);
        bangjin = (TextView) view.findViewById(R.id.bangjin);
        xuanze =  view.findViewById(R.id.xuanze);
        qian = (EditText) view.findViewById(R.id.qian);
        queren = (TextView) view.findViewById(R.id.queren);
        zfb = (CheckBox) view.findViewById(R.id.zfb);
        wx = (CheckBox) view.findViewById(R.id.wx);
        // xuanze and queren share onClick, which tells them apart by view id.
        xuanze.setOnClickListener(this);
        queren.setOnClickListener(this);
        // zfb is ticked before the listeners are attached, so this default does not run the
        // unticking logic.
        zfb.setChecked(true);
        zfb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    wx.setChecked(false);
                }
            }
        });
        wx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    zfb.setChecked(false);
                }
            }
        });
        qian.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String qian = s.toString();
                if(!"".equals(qian)){
                    // For example, typing "100" with a discount of 8.5 gives 100 × 0.85 = 85.0,
                    // which is shown as "85.00元", while bangjin shows "100个".
                    Double ptb = Double.valueOf(qian)*(discount/10);
                    // The pattern always prints two decimals and at least one digit before the
                    // point, so 0.5 is shown as "0.50".
                    DecimalFormat df = new DecimalFormat("######0.00");
                    String price  = df.format(ptb);
                    jine.setText(price+"元");
                    bangjin.setText(qian+"个");
                }else{
                    jine.setText("");
                    bangjin.setText("");
                }
            }
        });
        UserInfo userInfo = Utils.getLoginUser();
        name.setText(userInfo.account);
        HashMap<String,String> map = new HashMap<>();
        map.put("version","1");
        map.put("token",userInfo.token);
        String url = "https://www.gamebox.example/app.php/Game/get_user_recharge_game";
        // The game list is requested each time the view is created. Until handler receives it,
        // linkAgeInfos stays null and XuanZe only shows a toast.
        HttpCom.POST(handler,url,map,false);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.queren:
                Pay();
                break;
            case R.id.xuanze:
                XuanZe();
                break;
        }
    }
    private void XuanZe() {
        // linkAgeInfos is set only by handler, so this test tells whether the game list has
        // arrived yet.
        if(linkAgeInfos!=null){
            // The window is created once and reused on later taps. showPop gets the selector's
            // width, a height of 500 and xuanze as the anchor.
            if(linkAgeWindow==null){
                linkAgeWindow = new LinkAgeWindow(getActivity());
            }
            linkAgeWindow.showPop(xuanze.getWidth(), 500, xuanze, linkAgeInfos, linkAgeListener, false);
            linkAgeWindow.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }else{
            ToastUtil.showToast("当前无代充游戏");
        }
    }
    private void Pay() {
        String qian = this.qian.getText().toString();

        // A game counts as chosen once gamename no longer shows this exact text; linkAgeListener
        // is what replaces it with the game's name.
        if("请选择充值游戏".equals(gamename.getText().toString())){
            ToastUtil.showToast("请选择充值游戏");
            return;
        }

        if("".equals(qian)){
            ToastUtil.showToast("请输入充值金额");
            return;
        }
        if(!zfb.isChecked() && !wx.isChecked()){
            ToastUtil.showToast("请选择一种支付方式");
            return;
        }
        UserInfo userInfo = Utils.getLoginUser();
        FileUtil util = new FileUtil();
        String promoteId = util.getPromoteId();
        GetPaidInfo mPayInfo = new GetPaidInfo();
        // pay_amount is the raw amount the user typed, not the discounted price shown in jine.
        mPayInfo.pay_amount = qian;
        mPayInfo.good_type = 2;
        mPayInfo.user_sign = userInfo.token;
        mPayInfo.promote_id = promoteId;
        // game_id stays null until a game is picked, but the placeholder check above returns first
        // in that case.
        mPayInfo.game_id = game_id;
        if(zfb.isChecked()){
            mPayInfo.payType = "1";
            ZFB(mPayInfo);
        }else if(wx.isChecked()){
            mPayInfo.payType = "2";
            WX(mPayInfo);
        }
    }
    /**
     * Returns true only when the first character is a digit from 1 to 9, because Character.digit
     * gives -1 for anything that is not a digit.
     */
    public boolean jin(String pay){
        int jin = Character.digit(pay.charAt(0), 10);
        if(jin>=1){
            return true;
        }
        return false;
    }
    private void WX(GetPaidInfo mPayInfo) {
        try {
            MCThirdPartyPay.getInstance().
                    wx2wftPay(getActivity(), "https://www.gamebox.example/app.php/Pay/recharge", mPayInfo, "YOUR_WX_APP_ID");
        } catch (Exception e) {
            ToastUtil.showToast("微信支付失败:支付参数异常");
        }
    }

    /**
     * Passing this fragment as the AliPayListener makes the library report the outcome through
     * zfbPayResult.
     */
    private void ZFB(GetPaidInfo mPayInfo) {
        try {
            MCThirdPartyPay.getInstance().
                    aliPay(getActivity(), "https://www.gamebox.example/app.php/Pay/recharge", mPayInfo,  this);
        } catch (Exception e) {
            ToastUtil.showToast("支付宝支付失败:支付参数异常");
        }
    }

    @Override
    public void zfbPayResult(String result) {
        Log.e("支付宝返回",result);
    }
    Handler zHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // String.valueOf prints "null" when obj is null, so this log line works for failure
            // messages too.
            Log.i("折扣充值-获取折扣信息",String.valueOf(msg.obj));
            switch (msg.what){
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        // optString returns an empty string when "data" is missing. Double.valueOf
                        // then throws NumberFormatException, which is caught below and leaves
                        // discount unchanged. For example, data "8.5" sets discount to 8.5 and
                        // bili to "8.5折".
                        String json = jsonObject.optString("data");
                        double disc = Double.valueOf(json);
                        // A discount of 0 falls back to 10.0, which means full price. Both
                        // branches clear qian, and clearing it makes the TextWatcher blank jine
                        // and bangjin, so no price stays on screen at the old rate.
                        if(disc!=0){
                            discount = disc;
                            jine.setText("");
                            qian.setText("");
                            bangjin.setText("");
                            bili.setText(disc+"折");
                        }else{
                            bili.setText("10.0折");
                            discount = 10.0;
                            qian.setText("");
                            bangjin.setText("");
                        }
                    } catch (JSONException | NumberFormatException e) {
                        e.printStackTrace();
                    }

                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };
    LinkAgeListener linkAgeListener = new LinkAgeListener() {
        @Override
        public void checkedResult(String name, int id) {
            // The id is kept as a string because both the GetPaidInfo and the discount request
            // take it in that form.
            game_id = id+"";
            gamename.setText(name);
            gamename.setTextColor(ContextCompat.getColor(x.app(),R.color.zi_hui));
            HashMap<String,String> map = new HashMap<>();
            map.put("game_id",id+"");
            map.put("version","1");
            // The new discount arrives later in zHandler; until then, discount keeps the value set
            // for the previously chosen game.
            HttpCom.POST(zHandler,"https://www.gamebox.example/app.php/Game/get_game_recharge_discount",map,false);
        }
    };
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    // HttpUtils.DNSGameCanPay turns the reply into the list that XuanZe shows. Any
                    // other what value, including a network failure, leaves linkAgeInfos
                    // unchanged.
                    linkAgeInfos = HttpUtils.DNSGameCanPay(msg.obj.toString());
                    break;
            }
        }
    };
}
