/*
 * Lists JiFenBean entries in a list view. Each row is drawn by a JiFenHQHandler, either new or
 * taken from a recycled view's tag, which then gets the entry, its position and the activity.
 * setList swaps in the caller's list without copying it and triggers a redraw, and getList returns
 * that same list.
 */
package com.elnoren.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elnoren.bean.JiFenBean;
import com.elnoren.gamebox.holder.JiFenHQHandler;

import java.util.ArrayList;
import java.util.List;

public class JiFenHQAdapter extends BaseAdapter {
    public List<JiFenBean> list = new ArrayList<>();

    private final Activity con;

    public JiFenHQAdapter(Activity con) {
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
        JiFenHQHandler holder=null;
        // A new handler is made only when no recycled row is offered; otherwise the row's tag must
        // hold a JiFenHQHandler.
        if (convertView==null){
            holder= new JiFenHQHandler();
        }else {
            holder= (JiFenHQHandler) convertView.getTag();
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
}
