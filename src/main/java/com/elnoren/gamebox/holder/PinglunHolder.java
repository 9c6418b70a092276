/*
 * Displays one comment on a game's detail page. initView looks up the four views once and tags the
 * row with the holder, and refreshView loads the avatar and fills in name, content and time on
 * each bind.
 */
package com.elnoren.gamebox.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elnoren.Tools.GlideRoundImage;
import com.elnoren.bean.PinglunBean;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.base.BaseHolder;
import com.mc.developmentkit.utils.MCUtils;

import org.xutils.x;

/**
 * 游戏详情 评价列表的一条评论：圆形头像、昵称、时间、内容。
 */
public class PinglunHolder extends BaseHolder<PinglunBean> {
    ImageView icon;
    TextView name;
    TextView time;
    TextView conte;

    @Override
    protected void refreshView(PinglunBean data, int position, Activity activity) {
        // The round default image serves both as placeholder while loading and as the image shown
        // when the load fails; GlideRoundImage is applied to the loaded picture.
        Glide.with(x.app()).load(data.icon).placeholder(R.mipmap.default_bg_round).error(R.mipmap.default_bg_round).transform(new GlideRoundImage(x.app())).into(icon);
        name.setText(data.name);
        conte.setText(data.conte);
        // Shown with hour and minute, unlike the date-only formatting used for gift expiry and
        // invitations.
        time.setText(MCUtils.getData(data.time, "yyyy-MM-dd HH:mm"));
    }

    @Override
    protected View initView() {
        View view = View.inflate(x.app(), R.layout.holder_gamedet_pinglun, null);
        icon = view.findViewById(R.id.icon);
        name = view.findViewById(R.id.name);
        time = view.findViewById(R.id.time);
        conte = view.findViewById(R.id.conte);
        view.setTag(this);
        return view;
    }
}
