/*
 * Shows one row of a points-earned list. initView inflates holder_jifen_huoqu and binds name, time
 * and jifen through JiFenHQHandler_ViewBinding. refreshView fills them with the entry's name, its
 * time and its points.
 */
package com.elnoren.gamebox.holder;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elnoren.bean.JiFenBean;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.base.BaseHolder;
import com.mc.developmentkit.utils.MCUtils;

import org.xutils.x;

public class JiFenHQHandler extends BaseHolder<JiFenBean>{
    TextView name;
    TextView time;
    TextView jifen;

    @Override
    protected void refreshView(JiFenBean jiFenBean, int pos, Activity activity) {
        name.setText(jiFenBean.name);
        // The time is formatted by MCUtils.getData with the pattern "yyyy-MM-dd HH:mm".
        time.setText(MCUtils.getData(jiFenBean.time,"yyyy-MM-dd HH:mm"));
        // Points are always shown with a leading plus, so 10 displays as "+10".
        jifen.setText("+"+jiFenBean.jifen);
    }

    @Override
    protected View initView() {
        View view = LinearLayout.inflate(x.app(), R.layout.holder_jifen_huoqu, null);
        ButterKnife.bind(this,view);
        view.setTag(this);
        return view;
    }
}
