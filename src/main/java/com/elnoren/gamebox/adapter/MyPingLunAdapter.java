/*
 * Adapts a list of PinglunBean to a list view. Each row is drawn by a MyPinglunHolder from the
 * bean, its position and the activity. setList stores the caller's list reference and redraws, and
 * getList returns that same reference.
 */
package com.elnoren.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elnoren.bean.PinglunBean;
import com.elnoren.gamebox.holder.MyPinglunHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评论列表：每行一个 MyPinglunHolder。
 */
public class MyPingLunAdapter extends BaseAdapter {
    private final Activity context;
    /**
     * Public and also returned by getList. getItem gives null and getItemId gives 0 for every row,
     * so callers look rows up in this list by position.
     */
    public List<PinglunBean> list = new ArrayList<>();

    public MyPingLunAdapter(Activity context) {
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
        MyPinglunHolder mHolder;
        // A holder is created only when no view is recycled. A recycled view's tag supplies its
        // existing holder.
        if (convertView == null) {
            mHolder = new MyPinglunHolder();
        } else {
            mHolder = (MyPinglunHolder) convertView.getTag();
        }
        mHolder.setData(list.get(position), position, context);
        return mHolder.getContentView();
    }

    public void setList(List<PinglunBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<PinglunBean> getList() {
        return list;
    }
}
