/*
 * Shows a game's gift summary. initView inflates and binds the layout, and refreshView loads the
 * rounded icon and writes the game name and a coloured gift count from a HomeGiftTuiJianBean. The
 * row has no click handling of its own.
 */
package com.elnoren.gamebox.holder;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elnoren.Tools.GlideRoundTransform;
import com.elnoren.Tools.Utils;
import com.elnoren.bean.HomeGiftTuiJianBean;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.base.BaseHolder;

import org.xutils.x;

public class HomeGiftTuijianHolder extends BaseHolder<HomeGiftTuiJianBean> {

    @BindView(R.id.img_game_icon)
    ImageView imgGameIcon;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_gift_num)
    TextView tvGiftNum;

    private View view;

    @Override
    protected void refreshView(HomeGiftTuiJianBean bean, int position, Activity activity) {
        Glide.with(x.app()).load(bean.getIcon_url())
                .transform(new GlideRoundTransform(x.app()))
                .placeholder(R.mipmap.default_bg)
                .error(R.mipmap.default_bg)
                .into(imgGameIcon);

        tvGameName.setText(Utils.getJieQu(bean.getGame_name()));
        // The prefix is one character, so the span from 1 to the count's length plus 1 colours
        // only the count; for count "8" it covers index 1 to 2.
        SpannableStringBuilder builder = new SpannableStringBuilder("共"+bean.getCount()+"款礼包");
        ForegroundColorSpan yellowSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.zi_huang));
        builder.setSpan(yellowSpan, 1, bean.getCount().length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvGiftNum.setText(builder);


    }

    @Override
    protected View initView() {
        // setTag stores the holder on its view, so callers can get the holder back from the view.
        view = LinearLayout.inflate(x.app(), R.layout.holder_home_gift_tuijian, null);
        ButterKnife.bind(this, view);
        view.setTag(this);
        return view;
    }
}
