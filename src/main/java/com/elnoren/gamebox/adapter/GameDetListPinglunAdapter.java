/*
 * Binds a list of PinglunBean entries to a list view, one PinglunHolder per row view. getView
 * fills each row by position from the list field. setList replaces that list and asks the view to
 * redraw, so the count and contents always follow the latest list.
 */
package com.elnoren.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elnoren.bean.PinglunBean;
import com.elnoren.gamebox.holder.PinglunHolder;

import java.util.ArrayList;
import java.util.List;

public class GameDetListPinglunAdapter extends BaseAdapter {
    private final Activity con;
    public List<PinglunBean> list = new ArrayList<>();

    public GameDetListPinglunAdapter(Activity con) {
        this.con = con;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Always null, with getItemId always 0, so row data is only reachable through getList or
        // the public list field.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PinglunHolder holder;
        // With no recycled view a fresh holder is built; a recycled view hands back its holder
        // through getTag, and either way the holder gets this position's entry.
        if (convertView == null) {
            holder = new PinglunHolder();
        } else {
            holder = (PinglunHolder) convertView.getTag();
        }
        holder.setData(list.get(position), position, con);
        return holder.getContentView();
    }

    public void setList(List<PinglunBean> list) {
        // Stores the given reference directly; changes the caller makes to it later show up after
        // the next notifyDataSetChanged.
        this.list = list;
        notifyDataSetChanged();
    }

    public List<PinglunBean> getList() {
        return this.list;
    }
}
