/*
 * Binds one discounted-game row. initView inflates holder_discount and lets ButterKnife fill the
 * view fields. refreshView then copies icon, shortened name, rating, size, features, download
 * count and discount from an AppInfo into those views.
 */
package com.elnoren.gamebox.holder;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elnoren.Tools.Utils;
import com.elnoren.bean.AppInfo;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.base.BaseHolder;
import com.mc.developmentkit.views.FilletImageView;

import org.xutils.x;

/**
 * 折扣游戏的列表项Holder
 */
public class DiscountHolder extends BaseHolder<AppInfo> {
    //   折扣游戏图片
    FilletImageView homeGameIcon;
    TextView homeGameName;
    //   折扣游戏评分ratingBar
    RatingBar homeGameRatingBar;
    TextView gameSize;
    TextView downNum;
    TextView jianjie;
    //   折扣游戏折扣数
    TextView homeGameZhekou;

    @Override
    protected void refreshView(AppInfo data, int position, Activity activity) {
        Glide.with(x.app())
                .load(data.iconurl)
                .placeholder(R.mipmap.default_bg)
                .error(R.mipmap.default_bg)
                .into(homeGameIcon);
        // The name goes through Utils.getJieQu before it is shown, rather than being displayed
        // raw.
        homeGameName.setText(Utils.getJieQu(data.name));
        homeGameRatingBar.setRating(data.rating);
        gameSize.setText(data.size);
        jianjie.setText(data.features);
        // Suffixes make the counts readable, for example DownNum 1200 becomes "1200人下载" and
        // discount 5 becomes "5折".
        downNum.setText(data.DownNum + "人下载");
        homeGameZhekou.setText(data.discount + "折");
    }

    @Override
    protected View initView() {
        // setTag(this) below lets a list adapter get this holder back from a recycled row view.
        View view = LinearLayout.inflate(x.app(), R.layout.holder_discount, null);
        ButterKnife.bind(this, view);
        view.setTag(this);
        return view;
    }
}
