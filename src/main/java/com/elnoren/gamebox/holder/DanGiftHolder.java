/*
 * Binds one gift-bag row that carries its own activation code. refreshView fills the icon, name,
 * description and remaining count, and sets the claim button's label and enabled state from the
 * data. It also stores the GiftInfo and Activity, which the click handler and the Handler read
 * later, so a row must be bound before it is clicked. A click opens the detail screen for
 * logged-in users. Handler message 1 shows a claimed code in a dialog and disables the button.
 */
package com.elnoren.gamebox.holder;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elnoren.Tools.Utils;
import com.elnoren.bean.GiftInfo;
import com.elnoren.bean.UserInfo;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.activity.GiftDetActivity;
import com.elnoren.gamebox.base.BaseHolder;
import com.elnoren.gamebox.view.GiftDialog;
import com.mc.developmentkit.utils.ToastUtil;
import com.mc.developmentkit.views.FilletImageView;

import http.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.x;

/**
 * 携带单独激活码的礼包项
 */
public class DanGiftHolder extends BaseHolder<GiftInfo> {
    FilletImageView giftIcon;
    TextView giftName;
    TextView look;
    TextView shengyu;
    /**
     * Last bound item, read by onClick and by the Handler's dialog path.
     */
    private GiftInfo giftInfo;
    TextView giftContext;
    /**
     * Context for starting GiftDetActivity and for building GiftDialog; set on each bind.
     */
    private Activity activity;
    //礼包名
    private String giftbagName;

    @Override
    protected void refreshView(GiftInfo data, int position, Activity activity) {
        this.activity = activity;
        giftInfo = data;
        giftbagName = data.giftbag_name;

        Glide.with(x.app())
                .load(data.icon)
                .placeholder(R.mipmap.default_bg)
                .error(R.mipmap.default_bg)
                .into(giftIcon);
        giftName.setText(data.giftbag_name);
        // The description view is hidden when empty so it takes no space, and shown again on a
        // recycled row that has text.
        if (TextUtils.isEmpty(data.jieshao)) {//没有描述
            giftContext.setVisibility(View.GONE);
        } else {
            giftContext.setVisibility(View.VISIBLE);
            giftContext.setText(data.jieshao);
        }
        shengyu.setText("剩余：" + data.num);
        // The constant is compared first, so a null num falls through to the claimable branches
        // instead of throwing.
        if ("0".equals(data.num)){
            look.setText("已领完");
            look.setBackgroundResource(R.drawable.btn_queren_hui);
            look.setEnabled(false);
        }else {
            // Only isCollect == 1 leaves the button enabled; any other value is shown as already
            // claimed.
            if (data.isCollect == 1) {
                // Price label: score "0" reads 免费领取, score_type 1 reads as 平台币, and any other type
                // reads as 积分. For example, score "10" with score_type 2 gives "10积分".
                if (data.score.equals("0")) {
                    look.setText("免费领取");
                } else {
                    if (data.score_type != 1) {
                        Log.d("tag", "1111111111111111111----" + data.score_type);
                        look.setText(data.score + "积分");
                    } else {
                        look.setText(data.score + "平台币");
                    }
                }
                look.setBackgroundResource(R.drawable.btn_queren);
                look.setEnabled(true);
            } else {
                look.setText("已领取");
                look.setBackgroundResource(R.drawable.btn_queren_hui);
                look.setEnabled(false);
            }
        }

    }

    @Override
    protected View initView() {
        View view = LinearLayout.inflate(x.app(), R.layout.holder_gift_dan, null);
        ButterKnife.bind(this, view);
        view.setTag(this);
        return view;
    }
    @OnClick(R.id.ab)
    public void onClick() {
        // Without a logged-in user only a toast is shown, and nothing is opened.
        UserInfo userInfo = Utils.getLoginUser();
        if (userInfo == null) {
            ToastUtil.showToast("请先登录");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("token", userInfo.token);
            map.put("gift_id", "" + giftInfo.gift_id);
            // The gift id goes into the extra as a string, for example gift_id 7 becomes "7".
            Intent intent = new Intent(activity, GiftDetActivity.class);
            intent.putExtra("id", "" + giftInfo.gift_id);
            intent.putExtra("gamename", giftInfo.game_name);
            activity.startActivity(intent);
        }
    }

    /**
     * Message 1 carries the claim input in msg.obj. HttpUtils.DNSLingQu turns it into a code, and
     * a null result leaves the UI unchanged. Message 2 shows a network-error toast.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        String jihuoma = HttpUtils.DNSLingQu(msg.obj.toString());
                        if (jihuoma != null) {
                            GiftDialog dialog = new GiftDialog(activity, R.style.MillionDialogStyle);
                            dialog.setTitle(jihuoma);
                            dialog.show();
                            // After a code is shown, the button is put in the same disabled state
                            // that refreshView uses for isCollect other than 1.
                            look.setText("已领取");
                            look.setBackgroundResource(R.drawable.btn_queren_hui);
                            look.setEnabled(false);
                        }
                    } catch (Exception e) {
                        // Any failure while claiming or showing the dialog is logged, and the
                        // button is left as it was.
                        Log.e("领取激活码出现异常", e.toString());
                    }

                    break;

                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };
}
