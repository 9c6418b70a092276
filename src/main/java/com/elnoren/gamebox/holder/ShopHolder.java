/*
 * Draws one shop item. initView inflates the cell, keeps its three views and tags the cell with
 * the holder, and refreshView loads the picture and writes the name and price.
 */
package com.elnoren.gamebox.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elnoren.bean.ShopBean;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.base.BaseHolder;

import org.xutils.x;

/**
 * 商城的一个商品：图片、名称、价格（type 1 积分，其他平台币）。
 */
public class ShopHolder extends BaseHolder<ShopBean> {
    ImageView icon;
    TextView name;
    TextView price;

    @Override
    protected void refreshView(ShopBean data, int position, Activity activity) {
        Glide.with(x.app()).load(data.icon).placeholder(R.mipmap.default_bg).error(R.mipmap.default_bg).into(icon);
        name.setText(data.name);
        // The unit depends on type: type 1 shows points and any other type platform coins, so a
        // price of 100 with type 2 reads "100平台币".
        price.setText(data.price + (data.type == 1 ? "积分" : "平台币"));
    }

    @Override
    protected View initView() {
        View view = LinearLayout.inflate(x.app(), R.layout.holder_shop, null);
        icon = view.findViewById(R.id.icon);
        name = view.findViewById(R.id.name);
        price = view.findViewById(R.id.price);
        view.setTag(this);
        return view;
    }
}
