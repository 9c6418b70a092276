/*
 * Shows one invitation record. initView inflates the row, binds views through ButterKnife and
 * stores the holder as the view tag, and refreshView writes the friend's account, the formatted
 * invitation date and the reward text.
 */
package com.elnoren.gamebox.holder;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elnoren.bean.MyYaoqingBean;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.base.BaseHolder;
import com.mc.developmentkit.utils.MCUtils;

import org.xutils.x;

/**
 * 一条邀请记录：好友账号、邀请日期、获得的平台币奖励。
 */
public class MyYaoqingHolder extends BaseHolder<MyYaoqingBean> {
    TextView account;
    TextView time;
    TextView qian;

    @Override
    protected void refreshView(MyYaoqingBean data, int position, Activity activity) {
        account.setText(data.account);
        time.setText(MCUtils.getDataYMD(data.time));
        qian.setText(data.qian);
    }

    @Override
    protected View initView() {
        View inflate = LinearLayout.inflate(x.app(), R.layout.holder_myyaoqing, null);
        ButterKnife.bind(this, inflate);
        // The tag lets an adapter recover this holder from a recycled view.
        inflate.setTag(this);
        return inflate;
    }
}
