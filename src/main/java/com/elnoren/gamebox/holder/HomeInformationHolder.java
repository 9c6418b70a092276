/*
 * Shows one information item with its title, formatted creation time and an icon picked by type.
 * setType must come before refreshView for the icon to match, because refreshView only reads the
 * stored type.
 */
package com.elnoren.gamebox.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnoren.Tools.Utils;
import com.elnoren.bean.HomeInformationBean;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.base.BaseHolder;

import org.xutils.x;

public class HomeInformationHolder extends BaseHolder<HomeInformationBean.DataBeanX.DataBean> {

    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private View view;
    /**
     * Stays 0 until setType is called; only the values 1 to 4 select an icon.
     */
    private int type;
    private HomeInformationBean.DataBeanX.DataBean data;


    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void refreshView(HomeInformationBean.DataBeanX.DataBean data, int position, Activity mActivity) {
        this.data = data;

        tvTitle.setText(data.getTitle());

        tvData.setText(Utils.getTodayDateTimes(data.getCreate_time()));

        // Any other type leaves the background as it was, so a reused view keeps its earlier icon.
        switch (type) {
            case 1:
                imgIcon.setBackgroundResource(R.mipmap.icon_information_gonggao);
                break;
            case 2:
                imgIcon.setBackgroundResource(R.mipmap.icon_information_huodong);
                break;
            case 3:
                imgIcon.setBackgroundResource(R.mipmap.icon_information_gonglue);
                break;

            case 4:
                imgIcon.setBackgroundResource(R.mipmap.icon_information_zixun);
                break;

        }

    }

    @Override
    protected View initView() {
        // Binding right after inflating sets the annotated views before refreshView reads them.
        view = LinearLayout.inflate(x.app(), R.layout.item_home_information, null);
        ButterKnife.bind(this, view);
        view.setTag(this);
        return view;
    }
}
