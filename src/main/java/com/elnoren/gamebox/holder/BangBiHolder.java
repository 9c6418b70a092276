/*
 * Row holder that inflates holder_bangbi and has ButterKnife fill its two text views. On each bind
 * it shows the item's name and its yue value.
 */
package com.elnoren.gamebox.holder;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elnoren.bean.BangbiBean;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.base.BaseHolder;

import org.xutils.x;

public class BangBiHolder extends BaseHolder<BangbiBean>
{
    TextView name;
    TextView qian;

    @Override
    protected void refreshView(BangbiBean data, int position, Activity activity)
    {
        name.setText(data.name);
        qian.setText(data.yue);
    }

    @Override
    protected View initView()
    {
        View inflate = LinearLayout.inflate(x.app(), R.layout.holder_bangbi, null);
        ButterKnife.bind(this, inflate);
        inflate.setTag(this);
        return inflate;
    }
}
