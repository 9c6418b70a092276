/*
 * Draws one day of the weekly sign-in strip from a SignBean. zhuagntai == 1 marks the current day,
 * which gets the "今天" label and its own background, and sign == 1 picks the signed icon.
 */
package com.elnoren.gamebox.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elnoren.bean.SignBean;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.base.BaseHolder;

import org.xutils.x;

/**
 * 签到日历的一天：星期、可得积分，已签到的打勾，今天的格子高亮。
 */
public class SignHolder extends BaseHolder<SignBean> {
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    ImageView tu;
    TextView jifen;
    RelativeLayout bg;
    TextView tiam;

    @Override
    protected void refreshView(SignBean data, int position, Activity activity) {
        // Other days take their label from the position: index 0 is Monday and the index wraps
        // every 7, so position 8 shows "周二". The list must start on Monday for the labels to
        // match.
        tiam.setText(data.zhuagntai == 1 ? "今天" : WEEK[position % 7]);
        jifen.setText("+" + data.jifen);
        tu.setImageResource(data.sign == 1 ? R.drawable.sign_yes : R.drawable.sign_no);
        bg.setBackgroundResource(data.zhuagntai == 1 ? R.drawable.sign_today_bg : R.drawable.sign_day_bg);
    }

    @Override
    protected View initView() {
        View view = LinearLayout.inflate(x.app(), R.layout.holder_sign, null);
        ButterKnife.bind(this, view);
        view.setTag(this);
        return view;
    }
}
