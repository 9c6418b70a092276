/*
 * Shows one gift row (icon, game name, gift name, remaining count) and lets the user claim the
 * gift. refreshView sets the claim button from the bean's receive, score, score_type and surplus
 * values. A tap either opens LoginActivity or posts the claim with the user's token and the gift
 * id. handler shows the returned text in a GiftDialog and marks the claimed gift as received. It
 * repaints the button only if the row still shows that gift.
 */
package com.elnoren.gamebox.holder;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elnoren.Tools.GlideRoundTransform;
import com.elnoren.Tools.Utils;
import com.elnoren.bean.HomeGiftDujiaBean;
import com.elnoren.bean.UserInfo;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.activity.LoginActivity;
import com.elnoren.gamebox.base.BaseHolder;
import com.elnoren.gamebox.view.GiftDialog;
import com.mc.developmentkit.utils.ToastUtil;
import com.mc.developmentkit.views.FilletImageView;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.xutils.x;

public class HomeGiftDujiaHolder extends BaseHolder<HomeGiftDujiaBean>{
    FilletImageView giftIcon;
    TextView tvGiftName;
    TextView tvGameName;
    TextView tvGiftNum;
    TextView get;

    /**
     * Gift currently bound to the row. handler compares it by identity with claimed.
     */
    private HomeGiftDujiaBean bean;
    // the gift the pending claim was sent for; the row may show another gift by the reply
    private HomeGiftDujiaBean claimed;
    private Activity activity;
    @Override
    protected void refreshView(final HomeGiftDujiaBean bean, int pagrePosition, final Activity activity) {
        this.activity = activity;
        this.bean = bean;
        Glide.with(x.app()).load(bean.getIcon_url()).transform(new GlideRoundTransform(x.app())).placeholder(R.mipmap.default_bg).error(R.mipmap.default_bg).into(giftIcon);

        tvGameName.setText(Utils.getJieQu(bean.getGame_name()));
        tvGiftName.setText(bean.getGift_name());
        // Only the count is colored. The span starts at index 2, after the two-character prefix,
        // and runs for the length of the count. For example, surplus "15" colors indices 2 to 4.
        SpannableStringBuilder ssb=new SpannableStringBuilder("剩余"+bean.getSurplus());
        ForegroundColorSpan span = new ForegroundColorSpan(activity.getResources().getColor(R.color.zi_huang));//需要设置的颜色
        ssb.setSpan(span, 2, String.valueOf(bean.getSurplus()).length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvGiftNum.setText(ssb);

        // A receive of 1 means claimed, so the button is disabled. Otherwise the label is free
        // when score is 0, or the score followed by a unit chosen by score_type 1 versus any other
        // value.
        if(bean.getReceive()==1){
            get.setText("已领取");
            get.setBackgroundResource(R.drawable.btn_queren_hui);
            get.setEnabled(false);
        }else{
            get.setBackgroundResource(R.drawable.btn_queren);
            get.setEnabled(true);
            if(bean.getScore()==0){
                get.setText("免费领取");
            }else{
                if(bean.getScore_type()==1){
                    get.setText(bean.getScore()+"平台币");
                }else{
                    get.setText(bean.getScore()+"积分");
                }
            }
        }

        // Runs after the label above, so an empty stock overrides every other label, even the
        // claimed one. The check is an exact string match on "0".
        if(bean.getSurplus().equals("0")){
            get.setText("暂无库存");
            get.setBackgroundResource(R.drawable.btn_queren_hui);
            get.setEnabled(false);
        }

        get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfo loginUser = Utils.getLoginUser();
                if(loginUser==null){
                    activity.startActivity(new Intent(activity,LoginActivity.class));
                }else{
                    HashMap<String,String> params=new HashMap<String,String>();
                    params.put("token",loginUser.token);
                    params.put("gift_id",bean.getGift_id());
                    // Recorded before the request, so the reply is applied to this gift even if
                    // the row is rebound meanwhile.
                    claimed = bean;
                    HttpCom.POST(handler, "https://www.gamebox.example/app.php/Gift/get_novice", params,false);
                }
            }
        });
    }

    @Override
    protected View initView() {
        // The view is also kept in a field of this holder and tagged with the holder, so code that
        // has only the view can reach it.
        view = View.inflate(x.app(), R.layout.holder_home_gift_tequan,null);
        ButterKnife.bind(this,view);
        view.setTag(this);
        return view;
    }

    private View view;

    /**
     * Reply to the claim post: what 1 carries the response text and what 2 a network failure. A
     * null parse result leaves everything unchanged. Exceptions while handling the reply are
     * logged, not thrown.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        String result = HttpUtils.DNSLingQu(msg.obj.toString());
                        if (result != null) {
                            // Marking the bean itself means a later rebind of this gift shows it
                            // as claimed.
                            claimed.setReceive(1);
                            GiftDialog giftDialog = new GiftDialog(activity, R.style.MillionDialogStyle);
                            giftDialog.setTitle(result);
                            giftDialog.show();
                            // Identity check. It leaves the button alone when the row now shows a
                            // different gift.
                            if (claimed == bean) {
                                get.setText("已领取");
                                get.setBackgroundResource(R.drawable.btn_queren_hui);
                                get.setEnabled(false);
                            }


                        }
                    }catch (Exception e){
                        Log.e("领取激活码出现异常",e.toString());
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;

            }

        }
    };
}
