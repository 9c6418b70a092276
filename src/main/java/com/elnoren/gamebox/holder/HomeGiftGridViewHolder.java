/*
 * Displays one gift entry in a grid: the game icon loaded with rounded corners and a placeholder,
 * the game name, the gift bag name and the gift count. The views come from item_home_gift through
 * ButterKnife in initView, and refreshView fills them from the bound bean.
 */
package com.elnoren.gamebox.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elnoren.Tools.GlideRoundTransform;
import com.elnoren.Tools.Utils;
import com.elnoren.bean.HomeGiftBean;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.base.BaseHolder;

import org.xutils.x;

public class HomeGiftGridViewHolder extends BaseHolder<HomeGiftBean.DataBean.GiftBean> {
    ImageView imgGameIcon;
    TextView tvGameName;
    TextView giftTypeName;
    TextView tvNum;
    private HomeGiftBean.DataBean.GiftBean data;
    private View view;


    @Override
    protected void refreshView(HomeGiftBean.DataBean.GiftBean data, int pagrePosition, Activity activity) {
        this.data=data;
        // Glide shows default_bg while loading and also when the icon cannot be loaded.
        Glide.with(x.app()).load(data.getIcon()).transform(new GlideRoundTransform(x.app())).placeholder(R.mipmap.default_bg).error(R.mipmap.default_bg).into(imgGameIcon);
        tvGameName.setText(Utils.getJieQu(data.getGame_name()));
        giftTypeName.setText(data.getGiftbag_name());
        // Appending "" turns the count into a String, so the CharSequence overload of setText is
        // used and not the int overload, which treats its argument as a resource id.
        tvNum.setText(data.getGift_num()+"");
    }

    @Override
    protected View initView() {
        // The holder is bound and stored as the view's tag, so code that has only the view can
        // reach it.
        view = LinearLayout.inflate(x.app(), R.layout.item_home_gift,null);
        ButterKnife.bind(this,view);
        view.setTag(this);
        return view;
    }
}
