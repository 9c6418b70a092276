/*
 * Feeds BangbiBean rows to an AdapterView through BangBiHolder. A new holder is made for each
 * fresh row view, and a recycled view's tag supplies the existing one. Every bind calls setData
 * with the bean, position and activity. setList swaps the list and redraws; getItem and getItemId
 * return a fixed null and 0.
 */
package com.elnoren.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elnoren.bean.BangbiBean;
import com.elnoren.gamebox.holder.BangBiHolder;

import java.util.ArrayList;
import java.util.List;

public class BangBiAdapter extends BaseAdapter {
    private final Activity context;
    public List<BangbiBean> list = new ArrayList<>();

    public BangBiAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BangBiHolder mHolder;
        if (convertView == null) {
            mHolder = new BangBiHolder();
        } else {
            // The recycled view's tag must be its BangBiHolder, or the cast throws.
            mHolder = (BangBiHolder) convertView.getTag();
        }
        mHolder.setData(list.get(position), position, context);
        return mHolder.getContentView();
    }

    public void setList(List<BangbiBean> list) {
        // The caller's list is kept by reference, so later changes to it show after the next
        // notify.
        this.list = list;
        notifyDataSetChanged();
    }

    public List<BangbiBean> getList() {
        return list;
    }
}
