/*
 * Lists AppInfo entries, one MyGameHolder per row. getView takes the holder stored as a recycled
 * view's tag, or creates one, and hands it the entry, its position and the activity. setList
 * stores the caller's list by reference and triggers a redraw, so getList and later refreshes see
 * any changes the caller makes to that list.
 */
package com.elnoren.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elnoren.bean.AppInfo;
import com.elnoren.gamebox.holder.MyGameHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的游戏列表适配器
 */
public class MyGameListAdapter extends BaseAdapter {
    public List<AppInfo> list = new ArrayList<>();

    private final Activity con;

    public MyGameListAdapter(Activity con) {
        this.con = con;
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
        MyGameHolder holder =null;
        // A fresh MyGameHolder is made when no recycled view is offered; otherwise the view's tag
        // must hold one.
        if (convertView==null){
            holder=new MyGameHolder();
        }else {
            holder= (MyGameHolder) convertView.getTag();
        }
        holder.setData(list.get(position),position,con);
        return holder.getContentView();
    }

    public void setList(List<AppInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<AppInfo> getList() {
        return list;
    }
}
