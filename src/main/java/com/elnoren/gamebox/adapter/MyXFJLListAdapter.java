/*
 * Adapts a list of XFJLBean to a list view. Each row is drawn by an XFJLholder from the bean, its
 * position and the activity. setList stores the caller's list reference and redraws, and getList
 * returns that reference.
 */
package com.elnoren.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elnoren.bean.XFJLBean;
import com.elnoren.gamebox.holder.XFJLholder;

import java.util.ArrayList;
import java.util.List;

/**
 * 消费记录列表：每行一个 XFJLholder。
 */
public class MyXFJLListAdapter extends BaseAdapter {
    private final Activity context;
    /**
     * Public and also returned by getList. getItem gives null and getItemId gives 0, so callers
     * read rows from this list by position.
     */
    public List<XFJLBean> list = new ArrayList<>();

    public MyXFJLListAdapter(Activity context) {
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
        XFJLholder mHolder;
        // A holder is created only when no view is recycled. Otherwise it comes back from the
        // recycled view's tag and is refilled.
        if (convertView == null) {
            mHolder = new XFJLholder();
        } else {
            mHolder = (XFJLholder) convertView.getTag();
        }
        mHolder.setData(list.get(position), position, context);
        return mHolder.getContentView();
    }

    public void setList(List<XFJLBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<XFJLBean> getList() {
        return list;
    }
}
