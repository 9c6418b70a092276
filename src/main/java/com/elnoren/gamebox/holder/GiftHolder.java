/*
 * Binds one game's gift summary row. refreshView shows a rounded icon, the shortened name, the
 * number of gift kinds and the description, and fixes the button text to 查看. It also keeps the
 * data and Activity, which onClick uses to open GiftListActivity for that game.
 */
package com.elnoren.gamebox.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elnoren.Tools.GlideRoundTransform;
import com.elnoren.Tools.Utils;
import com.elnoren.bean.GiftInfo;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.activity.GiftListActivity;
import com.elnoren.gamebox.base.BaseHolder;
import com.mc.developmentkit.views.FilletImageView;

import org.xutils.x;

/**
 * 礼包项
 */
public class GiftHolder extends BaseHolder<GiftInfo> {
    //礼包图标
    FilletImageView giftIcon;
    //   礼包名称
    TextView giftName;
    //   礼包数量
    TextView giftNum;
    //   礼包简介
    TextView jieshao;
    //   查看按钮
    TextView look;
    /**
     * Set on each bind, and read by onClick to build the Intent.
     */
    private GiftInfo giftInfo;
    private Activity activity;

    @Override
    protected void refreshView(GiftInfo data, int position, Activity activity) {
        this.giftInfo = data;
        this.activity = activity;
        look.setText("查看");

        // GlideRoundTransform is applied before loading, and the same placeholder is used while
        // loading and on error.
        Glide.with(x.app())
                .load(data.icon)
                .transform(new GlideRoundTransform(x.app()))
                .placeholder(R.mipmap.default_bg)
                .error(R.mipmap.default_bg)
                .into(giftIcon);
        giftName.setText(Utils.getJieQu(data.giftbag_name));
        // The count is shown as gift kinds, for example num 3 becomes "3种".
        giftNum.setText(data.num + "种");
        jieshao.setText(data.jieshao);
    }

    @Override
    protected View initView() {
        View view = LinearLayout.inflate(x.app(), R.layout.holder_gift, null);
        ButterKnife.bind(this, view);
        view.setTag(this);
        return view;
    }

    /**
     * Passes giftInfo.id, not gift_id, as the "id" extra, together with the gift-bag name for the
     * list screen.
     */
    @OnClick(R.id.look)
    public void onClick() {
        Intent intent = new Intent(activity, GiftListActivity.class);
        intent.putExtra("id", giftInfo.id + "");
        intent.putExtra("name", giftInfo.giftbag_name);
        activity.startActivity(intent);
    }
}
