/*
 * Binds a row to one gift. refreshView loads the icon, fills the names and remaining count, sets
 * the claim button from the bean and installs a click that posts a claim for that gift; the
 * handler deals with the reply later. Two fields link these steps: bean is the gift shown now and
 * is reassigned on each refresh, while claimed is set when a request is sent. This lets a reply be
 * checked against a row that was reused for another gift.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elnoren.Tools.GlideRoundTransform;
import com.elnoren.Tools.Utils;
import com.elnoren.bean.HomeGiftTequanBean;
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

/**
 * Gift row with a claim button. A click posts a claim request; the handler below marks that gift
 * claimed when the response arrives, and its button if the row still shows it.
 */
public class HomeGiftTequanHolder extends BaseHolder<HomeGiftTequanBean> {

    @BindView(R.id.gift_icon)
    FilletImageView giftIcon;
    @BindView(R.id.tv_gift_name)
    TextView tvGiftName;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_gift_num)
    TextView tvGiftNum;
    @BindView(R.id.get)
    TextView get;
    private View view;
    private Activity activity;
    private HomeGiftTequanBean bean;
    private HomeGiftTequanBean claimed;

    @Override
    protected void refreshView(final HomeGiftTequanBean giftBean, int position, final Activity activity) {
        this.activity=activity;
        this.bean=giftBean;
        Glide.with(x.app()).load(giftBean.getIcon_url())
                .transform(new GlideRoundTransform(x.app()))
                .placeholder(R.mipmap.default_bg)
                .error(R.mipmap.default_bg)
                .into(giftIcon);
        tvGameName.setText(Utils.getJieQu(giftBean.getGame_name()));
        tvGiftName.setText(giftBean.getGift_name());
        // The prefix is two characters, so the span from 2 to 2 plus the count's length colours
        // only the number; for surplus "15" it covers indices 2 to 4.
        SpannableStringBuilder builder = new SpannableStringBuilder("剩余"+giftBean.getSurplus());
        ForegroundColorSpan yellowSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.zi_huang));
        builder.setSpan(yellowSpan, 2, String.valueOf(giftBean.getSurplus()).length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvGiftNum.setText(builder);

        // A claimed gift gets the btn_queren_hui background and a disabled button. Otherwise the
        // text is a free label when score is 0, else the score with one of two suffixes chosen by
        // score_type.
        if (giftBean.getReceive()==1){

                get.setText("已领取");
                get.setBackgroundResource(R.drawable.btn_queren_hui);
                get.setEnabled(false);
        }else {
            get.setBackgroundResource(R.drawable.btn_queren);
            get.setEnabled(true);
            if(giftBean.getScore()==0)
                get.setText("免费领取");
            else {
                if(giftBean.getScore_type()!=1)
                    get.setText(giftBean.getScore()+"积分");
                else
                    get.setText(giftBean.getScore()+"平台币");
            }

        }
        // Checked last so that a surplus of "0" overrides both the claimed state and the price
        // state.
        if((giftBean.getSurplus()).equals("0")){
            get.setText("暂无库存");
            get.setBackgroundResource(R.drawable.btn_queren_hui);
            get.setEnabled(false);
        }
        // Android delivers no click to a disabled view, so only claimable rows reach this
        // listener.
        get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserInfo userInfo= Utils.getLoginUser();
                // Without a logged-in user the click opens LoginActivity and posts nothing.
                if(userInfo==null){
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("token", userInfo.token);
                map.put("gift_id", giftBean.getGift_id());
                claimed = giftBean;
                HttpCom.POST(handler,"https://www.gamebox.example/app.php/Gift/get_novice", map,false);
            }
        });
    }


    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        // Only a non-null result counts as a claim; null changes nothing, and any
                        // exception is logged rather than thrown.
                        String jihuoma= HttpUtils.DNSLingQu(msg.obj.toString());
                        if (jihuoma!=null){
                            // Marking the bean lets a later refreshView of this gift show it as
                            // claimed even after this row has moved on to another gift.
                            claimed.setReceive(1);
                            GiftDialog myDialog=new GiftDialog(activity,R.style.MillionDialogStyle);
                            myDialog.setTitle(jihuoma);
                            myDialog.show();
                            // Identity comparison: the button changes only while the row still
                            // shows the claimed bean.
                            if (claimed == bean) {
                                get.setText("已领取");
                                get.setBackgroundResource(R.drawable.btn_queren_hui);
                                get.setEnabled(false);
                            }}
                    } catch (Exception e){
                        Log.e("领取激活码出现异常",e.toString());
                    }
                    break;
                case 2:
                    // Only codes 1 and 2 are handled; any other message is ignored.
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };


    @Override
    protected View initView() {
        // The view is inflated without a parent and tagged with its holder; binding here sets the
        // annotated fields before refreshView uses them.
        view = LinearLayout.inflate(x.app(), R.layout.holder_home_gift_tequan, null);
        ButterKnife.bind(this, view);
        view.setTag(this);
        return view;
    }
}
