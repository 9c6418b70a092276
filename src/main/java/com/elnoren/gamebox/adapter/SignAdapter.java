/*
 * Lays out the SignBean days of the sign-in calendar, one SignHolder per cell, passing list
 * positions through unchanged so SignHolder can derive the weekday label from them.
 */
package com.elnoren.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elnoren.bean.SignBean;
import com.elnoren.gamebox.holder.SignHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 本周签到日历，每天一个 SignHolder。
 */
public class SignAdapter extends BaseAdapter {
    private final Activity con;
    private List<SignBean> list = new ArrayList<>();

    public SignAdapter(Activity con) {
        this.con = con;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The position given to setData is the list index, which SignHolder turns into a weekday, so
     * the list order decides the label each cell gets.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SignHolder holder;
        if (convertView == null) {
            holder = new SignHolder();
        } else {
            holder = (SignHolder) convertView.getTag();
        }
        holder.setData(list.get(position), position, con);
        return holder.getContentView();
    }

    public void setList(List<SignBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<SignBean> getList() {
        return list;
    }
}
