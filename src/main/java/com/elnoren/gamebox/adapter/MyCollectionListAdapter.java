/*
 * Lists AppInfo entries, each row drawn by a MyshouHolder. getView reuses the holder tagged on a
 * recycled view, or creates one, then gives it the entry, its position and the activity. setList
 * keeps the caller's list by reference and asks the view to redraw; getList returns that same
 * list.
 */
package com.elnoren.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elnoren.bean.AppInfo;
import com.elnoren.gamebox.holder.MyshouHolder;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionListAdapter extends BaseAdapter {
    public List<AppInfo> list = new ArrayList<>();

    private final Activity con;

    public MyCollectionListAdapter(Activity con) {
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
        MyshouHolder holder=null;
        // A new holder is built only without a recycled view; a recycled view's tag must be a
        // MyshouHolder.
        if (convertView==null){
            holder=new MyshouHolder();
        }else {
            holder= (MyshouHolder) convertView.getTag();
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
