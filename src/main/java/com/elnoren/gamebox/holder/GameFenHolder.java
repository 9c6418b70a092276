/*
 * Binds one entry in the game category list. refreshView sets the name and always restores the
 * unselected look: grey background, hidden line, default typeface and grey text. setSelectedItem
 * applies the highlighted look. Because refreshView overwrites it, setSelectedItem has to be
 * called after refreshView for the highlighted row.
 */
package com.elnoren.gamebox.holder;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elnoren.bean.GameFenleiBean;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.base.BaseHolder;

import org.xutils.x;

/**
 * 游戏列表分类
 */

public class GameFenHolder extends BaseHolder<GameFenleiBean> {
    //设置点击后边界颜色和整个Item背景颜色
    View viewLine;
    RelativeLayout layoutBg;
    //分类游戏名称.
    TextView tvName;

    @Override
    protected void refreshView(GameFenleiBean data, int position, Activity activity) {
        tvName.setText(data.name);
        //设置点击后边界颜色和整个Item背景颜色
        layoutBg.setBackgroundColor(Color.parseColor("#F5F5F5"));
        // The side line is hidden on each bind so that a recycled row does not stay marked as
        // selected.
        viewLine.setVisibility(View.GONE);
        // Passing null resets the typeface to the default, which undoes the bold set by
        // setSelectedItem.
        tvName.setTypeface(null);
        tvName.setTextColor(Color.parseColor("#666666"));
    }

    @Override
    protected View initView() {
        View view = LinearLayout.inflate(x.app(), R.layout.item_classification, null);
        ButterKnife.bind(this, view);
        view.setTag(this);
        return view;
    }

    /**
     * 设置点击后的颜色
     */
    public void setSelectedItem() {
        //设置点击后边界颜色和整个Item背景颜色
        layoutBg.setBackgroundColor(Color.parseColor("#ffffff"));
        // A white background, a visible line and dark bold text mark the chosen category. Only
        // refreshView reverts these.
        viewLine.setVisibility(View.VISIBLE);
        tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));  //加粗
        tvName.setTextColor(Color.parseColor("#333333"));
    }
}
