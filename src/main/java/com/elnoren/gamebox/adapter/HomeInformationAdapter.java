/*
 * Shows up to five information entries from a HomeInformationBean in a list, one
 * HomeInformationHolder per row view. The count and the row data both come from
 * informationBean.getData().getData(). The type given at construction is passed to every holder
 * before it is bound.
 */
package com.elnoren.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elnoren.bean.HomeInformationBean;
import com.elnoren.gamebox.holder.HomeInformationHolder;

public class HomeInformationAdapter extends BaseAdapter {
    private Activity mActivity;
    private HomeInformationBean informationBean;
    /**
     * Fixed at construction and handed to every row's holder.
     */
    private int mType;

    public HomeInformationAdapter(Activity context, int type) {
        mType = type;
        mActivity = context;
    }

    public void setData(HomeInformationBean informationBean) {
        this.informationBean = informationBean;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // setData must have run first, since informationBean starts null and is used here without
        // a check. Example: three entries give 3, eight entries give 5.
        if (informationBean.getData().getData().size() < 5) {
            return informationBean.getData().getData().size();
        }
        return 5;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        HomeInformationHolder holder;
        if (convertView == null) {
            holder = new HomeInformationHolder();
        } else {
            holder = (HomeInformationHolder) convertView.getTag();
        }
        // Set on every bind, new or recycled, before setData is called.
        holder.setType(mType);
        holder.setData(informationBean.getData().getData().get(position), position, mActivity);
        return holder.getContentView();
    }
}
