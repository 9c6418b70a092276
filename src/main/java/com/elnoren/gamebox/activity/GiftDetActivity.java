/*
 * Shows one gift bag's details and lets the user claim or share it. initView takes the gift id
 * from the intent and posts it, with the login token when there is one, to the gift detail
 * endpoint. It also fills the customer-service QQ text from the locally stored AboutUs row. The
 * reply reaches handler, which parses it with Gson into GiftDetBean and fills the icon, remaining
 * count, cost label, validity date and texts, and it decides whether duihuan stays enabled. Clicks
 * come in through onClick: duihuan posts a claim whose reply goes to lingquHandler, and share
 * posts a request whose reply goes to shareHandler.
 */
package com.elnoren.gamebox.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elnoren.Tools.DbUtils;
import com.elnoren.Tools.ErrorCodeUtils;
import com.elnoren.Tools.Utils;
import com.elnoren.bean.AboutUs;
import com.elnoren.bean.GiftDetBean;
import com.elnoren.bean.ShareInfo;
import com.elnoren.bean.UserInfo;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.base.BaseFragmentActivity;
import com.elnoren.gamebox.view.GiftDialog;
import com.google.gson.Gson;
import com.mc.developmentkit.utils.MCUtils;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class GiftDetActivity extends BaseFragmentActivity {

    ImageView tou;
    RelativeLayout back;
    TextView title;
    ImageView icon;
    TextView shuliang;
    TextView riqi;
    TextView qq;
    TextView shuming;
    TextView duihuan;
    TextView giftCont;

    /**
     * Gift id from the launching intent, reused by the detail, claim and share requests.
     */
    private String id;
    /**
     * Filled only from a successful detail reply, so it is null until that reply arrives.
     */
    private String gameid;
    TextView tvJifen;
    ImageView share;

    @Override
    public void initView() {
        setContentView(R.layout.activity_giftdet);
        // Binding looks up views in the window's decor view, so it must come after setContentView.
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this,tou);
        // Hidden until the first reply reaches handler, which makes it visible for any message,
        // including a network failure.
        duihuan.setVisibility(View.GONE);

        back.setVisibility(View.VISIBLE);
        share.setVisibility(View.VISIBLE);

        id = getIntent().getStringExtra("id");
        UserInfo loginUser = Utils.getLoginUser();
        HashMap<String,String> par= new HashMap<>();
        par.put("gift_id",id);
        // The token is added only for a signed-in user, so guests still send a request with just
        // gift_id.
        if (loginUser!=null) {
            par.put("token",loginUser.token);
        }
        HttpCom.POST(handler,"https://www.server.example/app.php/Gift/get_detail",par,false);

        DbManager db = DbUtils.getDB();
        try {
            // Reads the AboutUs row with id 2; if there is none, qq keeps its layout text, and a
            // DbException is only printed.
            AboutUs aboutUs = db.findById(AboutUs.class, 2);
            if (aboutUs != null) {
                qq.setText("客服QQ：" + aboutUs.kefuQQ);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * A Handler built without a Looper binds to the creating thread's looper, here the main
     * thread, so it can update views. what 1 carries the response body in obj, and what 2 shows
     * the network-error toast.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            duihuan.setVisibility(View.VISIBLE);
            switch (msg.what) {
                case 1:
                    try {
                        Log.e("礼包详情json",msg.obj.toString());
                        // A parse error, a null data, or a null num throws and is caught below,
                        // which only logs it, so the screen may stay partly filled.
                        GiftDetBean giftDetBean = new Gson().fromJson(msg.obj.toString(), GiftDetBean.class);
                        if (giftDetBean != null) {
                            if (giftDetBean.getCode()==200){
                                GiftDetBean.DataBean data = giftDetBean.getData();
                                Glide.with(x.app()).load(data.getIcon()).placeholder(R.mipmap.default_bg).error(R.mipmap.default_bg).into(icon);
                                shuliang.setText("剩余："+data.getNum());
                                gameid = data.getGame_id();
                                // A score of 0 gives the free label; otherwise score_type 1 picks
                                // the platform-coin label and any other value picks the points
                                // label.
                                if (data.getScore()==0){
                                    tvJifen.setText("免费领取");
                                    duihuan.setText("立即领取");
                                }else {
                                    if (data.getScore_type()!=1) {
                                        tvJifen.setText(data.getScore() + "积分兑换");
                                    }else {
                                        tvJifen.setText(data.getScore() + "平台币兑换");
                                    }
                                    duihuan.setText("立即兑换");
                                }
                                // The count is a String and is compared to "0" exactly; when it
                                // matches, the button is greyed out and disabled.
                                if (data.getNum().equals("0")){
                                    duihuan.setText("已领完");
                                    duihuan.setBackgroundResource(R.drawable.btn_queren_hui);
                                    duihuan.setEnabled(false);
                                }
                                // user_status 0 is treated as already claimed. Because this check
                                // runs after the sold-out one, its text wins when both apply, e.g.
                                // num "0" and user_status 0.
                                if (data.getUser_status()==0){
                                    duihuan.setText("已领取");
                                    duihuan.setBackgroundResource(R.drawable.btn_queren_hui);
                                    duihuan.setEnabled(false);
                                }
                                // The end_time "0" means no expiry; any other value is formatted
                                // by MCUtils.getDataYMD.
                                if("0".equals(data.getEnd_time())){
                                    riqi.setText("有效日期：永久有效");
                                }else {
                                    riqi.setText("有效日期："+ MCUtils.getDataYMD(data.getEnd_time()));
                                }
                                String jieQu = Utils.getJieQu(data.getGiftbag_name());
                                // The title joins the caller's "gamename" extra with
                                // Utils.getJieQu of the gift name in parentheses; a missing extra
                                // shows as "null".
                                title.setText(getIntent().getStringExtra("gamename") + "(" + jieQu + ")");
                                giftCont.setText(data.getDesribe());
                                shuming.setText(data.getDigest());
                            }else {
                                // Any code other than 200 is turned into a message by
                                // ErrorCodeUtils and shown as a toast.
                                ToastUtil.showToast(ErrorCodeUtils.getErrorCode(giftDetBean.getCode()));
                            }

                        }
                    } catch (Exception e) {
                        Log.e("礼包详情异常", e.toString());
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };
    /**
     * Handles the claim reply: HttpUtils.DNSLingQu pulls a code out of the body, and only a
     * non-null code opens GiftDialog with that code as its title.
     */
    Handler lingquHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String giftCode = HttpUtils.DNSLingQu( msg.obj.toString());
                    if (giftCode!=null){
                        GiftDialog giftDialog = new GiftDialog(GiftDetActivity.this,R.style.MillionDialogStyle);
                        giftDialog.setTitle(giftCode);
                        giftDialog.show();
                    }

                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };

    /**
     * Dispatches by view id; the listeners are wired in GiftDetActivity_ViewBinding.
     */
    public void onClick(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.head:
                Intent intent = new Intent(this, GameDetActivity.class);
                // ""+gameid becomes the string "null" if the detail reply has not arrived yet.
                intent.putExtra("id", ""+gameid);
                intent.putExtra("name", getIntent().getStringExtra("gamename"));
                startActivity(intent);
                break;
            case R.id.share:
               Share();
                break;
            case R.id.duihuan:
                UserInfo loginUser = Utils.getLoginUser();
                // Guests get a sign-in toast and no request is sent.
                if (loginUser==null){
                    ToastUtil.showToast("请先登录");
                    return;
                }
                HashMap<String,String> par= new HashMap<>();
                par.put("token",loginUser.token);
                par.put("gift_id",id);
                HttpCom.POST(lingquHandler, "https://www.server.example/app.php/Gift/get_novice",par,false);
                break;
            case R.id.othergift:
                Intent intent1 = new Intent(this, GiftListActivity.class);
                intent1.putExtra("id", ""+gameid);
                intent1.putExtra("name", getIntent().getStringExtra("gamename"));
                startActivity(intent1);
                break;

        }
    }

    /**
     * Sends only the gift id, without a token.
     */
    private void Share() {
        HashMap<String,String> par= new HashMap<>();
        par.put("gift_id",id);
        HttpCom.POST(shareHandler, "https://www.server.example/app.php/Gift/get_share_info",par,false);
    }
    /**
     * Only what 1 is handled, so other messages do nothing. The int extra "name" is 4 here and 3
     * in InformationActivityDet, and the gift id is passed along as well.
     */
    Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    ShareInfo shareInfo = HttpUtils.DNSShare( msg.obj.toString());
                    if (shareInfo!=null){
                        Intent intents = new Intent(GiftDetActivity.this, ShareActivity.class);
                        Bundle b = new Bundle();
                        b.putSerializable("shareInfo", shareInfo);
                        intents.putExtras(b);
                        intents.putExtra("name", 4);
                        intents.putExtra("gift_id",id);
                        startActivity(intents);
                    }else {
                        ToastUtil.showToast("分享失败");
                    }
                    break;

            }
        }
    };

}
