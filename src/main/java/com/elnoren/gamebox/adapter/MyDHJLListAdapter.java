/*
 * Lists JiFenBean entries with the same JiFenSYHandler rows that JiFenSYAdapter uses. getView
 * reuses the handler from a recycled view's tag, or creates one, and fills it with the entry, its
 * position and the activity. Unlike the other list adapters here, getItem returns the entry itself
 * and getItemId returns the position.
 */
package com.elnoren.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elnoren.bean.JiFenBean;
import com.elnoren.gamebox.holder.JiFenSYHandler;

import java.util.ArrayList;
import java.util.List;

public class MyDHJLListAdapter extends BaseAdapter {

    public List<JiFenBean> list = new ArrayList<>();
    private final Activity con;

    public MyDHJLListAdapter(Activity con) {
        this.con = con;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the backing entry directly; an out-of-range position throws from the list.
        return list.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        JiFenSYHandler holder=null;
        if (convertView==null){
            holder=new JiFenSYHandler();
        }else {
            holder= (JiFenSYHandler) convertView.getTag();
        }
        holder.setData(list.get(position),position,con);
        return holder.getContentView();
    }

    public void setList(List<JiFenBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<JiFenBean> getList() {
        return list;
    }
    @Override
    public long getItemId(int position) {
        // The id is just the row position, so ids shift whenever the list is replaced or
        // reordered.
        return position;
    }
}
