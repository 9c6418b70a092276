/*
 * Backs a list of trade goods with TransationGoodsHolder rows; items are held as plain Objects and
 * getCount follows the size of the internal list.
 */
package com.elnoren.gamebox.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elnoren.gamebox.holder.TransationGoodsHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 小号交易的商品列表，每行一个 TransationGoodsHolder。
 */
public class TransactionGoodsAdapter extends BaseAdapter {
    private List<Object> list = new ArrayList<>();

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
        // A fresh holder is built on every call, ignoring convertView, and it is given null in
        // place of an activity.
        TransationGoodsHolder holder = new TransationGoodsHolder();
        holder.setData(list.get(position), position, null);
        return holder.getContentView();
    }
}
