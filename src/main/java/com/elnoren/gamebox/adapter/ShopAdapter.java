/*
 * Feeds ShopBean items to a grid, one ShopHolder per cell. getView builds a holder only when no
 * recycled view is given, otherwise takes the one stored in the view tag, and then rebinds it to
 * the item at that position.
 */
package com.elnoren.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elnoren.bean.ShopBean;
import com.elnoren.gamebox.holder.ShopHolder;

import java.util.ArrayList;

/**
 * 积分商城的商品格子，每格一个 ShopHolder。
 */
public class ShopAdapter extends BaseAdapter {
    private final Activity con;
    private ArrayList<ShopBean> list = new ArrayList<>();

    public ShopAdapter(Activity con) {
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShopHolder holder;
        if (convertView == null) {
            holder = new ShopHolder();
        } else {
            holder = (ShopHolder) convertView.getTag();
        }
        holder.setData(list.get(position), position, con);
        return holder.getContentView();
    }

    /**
     * Replaces the list by reference and redraws; getCount follows the new list, so positions
     * beyond its size are no longer requested.
     */
    public void setList(ArrayList<ShopBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public ArrayList<ShopBean> getList() {
        return list;
    }
}
