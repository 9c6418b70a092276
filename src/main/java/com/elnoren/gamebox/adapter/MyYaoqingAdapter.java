/*
 * Adapts a list of MyYaoqingBean to a list view. Each row is drawn by a MyYaoqingHolder from the
 * bean, its position and the activity. setList stores the caller's list reference and redraws, and
 * getList returns that same reference.
 */
package com.elnoren.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elnoren.bean.MyYaoqingBean;
import com.elnoren.gamebox.holder.MyYaoqingHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请记录列表：每行一个 MyYaoqingHolder。
 */
public class MyYaoqingAdapter extends BaseAdapter {
    private final Activity context;
    /**
     * Public and also returned by getList. getItem gives null and getItemId gives 0 for every row,
     * so callers read this list by position.
     */
    public List<MyYaoqingBean> list = new ArrayList<>();

    public MyYaoqingAdapter(Activity context) {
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
        MyYaoqingHolder mHolder;
        // A holder is created only for a fresh row. A recycled view supplies its holder through
        // its tag, and that holder is refilled with this position's bean.
        if (convertView == null) {
            mHolder = new MyYaoqingHolder();
        } else {
            mHolder = (MyYaoqingHolder) convertView.getTag();
        }
        mHolder.setData(list.get(position), position, context);
        return mHolder.getContentView();
    }

    public void setList(List<MyYaoqingBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<MyYaoqingBean> getList() {
        return list;
    }
}
