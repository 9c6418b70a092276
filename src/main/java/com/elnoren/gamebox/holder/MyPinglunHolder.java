/*
 * Fills one row of the user's own comment list from a PinglunBean: a round avatar loaded through
 * Glide, the name, the comment text and the time formatted as "yyyy-MM-dd HH:mm". initView
 * inflates holder_mypinglun, binds the four view fields, and tags the view with the holder.
 */
package com.elnoren.gamebox.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elnoren.Tools.GlideRoundImage;
import com.elnoren.bean.PinglunBean;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.base.BaseHolder;
import com.mc.developmentkit.utils.MCUtils;

import org.xutils.x;

public class MyPinglunHolder extends BaseHolder<PinglunBean> {
    ImageView icon;
    TextView name;
    TextView time;
    TextView conte;

    @Override
    protected void refreshView(PinglunBean data, int position, Activity mActivity) {
        // The same round default image is shown while the avatar loads and when loading fails.
        // GlideRoundImage rounds the loaded picture.
        Glide.with(x.app()).load(data.icon).placeholder(R.mipmap.default_bg_round).error(R.mipmap.default_bg_round).transform(new GlideRoundImage(x.app())).into(icon);
        name.setText(data.name);
        conte.setText(data.conte);
        time.setText(MCUtils.getData(data.time, "yyyy-MM-dd HH:mm"));
    }

    @Override
    protected View initView() {
        // Inflated with the application context and no parent. ButterKnife.bind must fill icon,
        // name, time and conte before refreshView can use them.
        View view = View.inflate(x.app(), R.layout.holder_mypinglun, null);
        ButterKnife.bind(this, view);
        view.setTag(this);
        return view;
    }


}
