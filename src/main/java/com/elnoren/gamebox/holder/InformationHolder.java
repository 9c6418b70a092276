/*
 * Builds one row of a news list on top of BaseHolder. initView inflates holder_information, keeps
 * its views in fields and tags the root with this holder. refreshView then copies the bean's icon
 * URL, title, time and introduction into those views. initView must run before refreshView,
 * because refreshView writes to the fields it sets.
 */
package com.elnoren.gamebox.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elnoren.bean.InformationBean;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.base.BaseHolder;

import org.xutils.x;

public class InformationHolder extends BaseHolder<InformationBean> {
    private TextView information_title, info_time;
    private ImageView information_icon;
    private TextView information_introduce;

    @Override
    protected void refreshView(InformationBean informationBean, int pos, Activity activity) {
        Glide.with(x.app())
                .load(informationBean.icon)
                .placeholder(R.mipmap.default_bg)
                .error(R.mipmap.default_bg)
                .into(information_icon);
        information_title.setText(informationBean.title);
        info_time.setText(informationBean.time);
        information_introduce.setText(informationBean.introduce);
    }

    @Override
    protected View initView() {
        View inflate = LinearLayout.inflate(x.app(), R.layout.holder_information, null);
        information_icon = inflate.findViewById(R.id.information_icon);
        information_title = inflate.findViewById(R.id.information_title);
        // The introduction view has the layout id textView2.
        information_introduce = inflate.findViewById(R.id.textView2);
        info_time = inflate.findViewById(R.id.info_time);
        // The root view carries the holder as its tag, as the other BaseHolder subclasses here do.
        inflate.setTag(this);
        return inflate;
    }
}
