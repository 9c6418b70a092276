/*
 * Adapts a list of GiftInfo to a list view. Each row is a MyGiftHolder given the gift, its
 * position and the activity. setList stores the caller's list reference and redraws.
 */
package com.elnoren.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elnoren.bean.GiftInfo;
import com.elnoren.gamebox.holder.MyGiftHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的礼包列表
 */
public class MyGiftAdapter extends BaseAdapter {
    private final Activity activity;
    /**
     * Empty until setList is called. getItem returns the GiftInfo at a position, and getItemId
     * returns the position.
     */
    private List<GiftInfo> list = new ArrayList<>();

    public MyGiftAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setList(List<GiftInfo> list) {
        this.list = list;
        notifyDataSetChanged();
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
        MyGiftHolder holder;
        // A new MyGiftHolder is made only without a recycled view. Otherwise the holder stored as
        // the view's tag is reused and given the new row's data.
        if (convertView == null) {
            holder = new MyGiftHolder();
        } else {
            holder = (MyGiftHolder) convertView.getTag();
        }
        holder.setData(list.get(position), position, activity);
        return holder.getContentView();
    }
}
