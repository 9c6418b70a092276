/*
 * Displays one search result: the game icon is loaded with GlideRoundTransform and the default
 * image as placeholder and on error, and the name is shown after Utils.getJieQu has processed it.
 */
package com.elnoren.gamebox.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elnoren.Tools.GlideRoundTransform;
import com.elnoren.Tools.Utils;
import com.elnoren.bean.SearchPager;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.base.BaseHolder;

import org.xutils.x;

/**
 * 搜索结果的一行：游戏图标和名字。
 */
public class SearchHolder extends BaseHolder<SearchPager> {
    private ImageView icon;
    private TextView name;

    @Override
    protected View initView() {
        // Views are looked up once here; refreshView only rewrites their content on each bind.
        View view = View.inflate(x.app(), R.layout.holder_search, null);
        icon = view.findViewById(R.id.search_icon);
        name = view.findViewById(R.id.search_name);
        return view;
    }

    @Override
    protected void refreshView(SearchPager data, int position, Activity activity) {
        Glide.with(x.app()).load(data.iconurl).transform(new GlideRoundTransform(x.app()))
                .placeholder(R.mipmap.default_bg).error(R.mipmap.default_bg).into(icon);
        name.setText(Utils.getJieQu(data.name));
    }
}
