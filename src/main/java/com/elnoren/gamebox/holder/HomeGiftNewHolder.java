/*
 * Shows one gift as a RecyclerView row. The constructor looks up the row's views once, and setData
 * fills them from a HomeGiftJinriBean and makes the row open GiftDetActivity for that gift. Each
 * setData call replaces the click listener, so a recycled row opens the gift it currently shows.
 */
package com.elnoren.gamebox.holder;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elnoren.Tools.GlideRoundTransform;
import com.elnoren.Tools.Utils;
import com.elnoren.bean.HomeGiftJinriBean;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.activity.GiftDetActivity;

import org.xutils.x;

public class HomeGiftNewHolder extends RecyclerView.ViewHolder{
    private Activity activity;
    private ImageView imgIcon;
    private TextView tvGameName;
    private TextView giftType;
    private LinearLayout layout;

    public HomeGiftNewHolder(Activity activity,View view) {
        super(view);
        tvGameName = view.findViewById(R.id.tv_game_name);
        giftType = view.findViewById(R.id.tv_gift_type);
        imgIcon = view.findViewById(R.id.img_game_icon);
        layout = view.findViewById(R.id.layout);
        this.activity=activity;
    }

    public void setData(final HomeGiftJinriBean giftBean, int position, final Activity activity) {
        // The icon is loaded through the application context with rounded corners, and default_bg
        // shows while it loads and when loading fails.
        Glide.with(x.app()).load(giftBean.getIcon_url())
                .transform(new GlideRoundTransform(x.app()))
                .placeholder(R.mipmap.default_bg)
                .error(R.mipmap.default_bg)
                .into(imgIcon);
        tvGameName.setText(Utils.getJieQu(giftBean.getGame_name()));
        giftType.setText(giftBean.getGift_name());
/*连接到游戏礼包界面*/
        layout.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // Uses the activity passed to setData, not the one kept by the constructor; the
                // game name sent is the same processed text shown in tvGameName.
                Intent intent=new Intent(activity, GiftDetActivity.class);
                intent.putExtra("id",giftBean.getGift_id());
                intent.putExtra("gamename", Utils.getJieQu(giftBean.getGame_name()));
                activity.startActivity(intent);
            }
        });
    }
}
