/*
 * Adapts a list of HomeGiftTuiJianBean to an AdapterView. Each cell is drawn by a
 * HomeGiftTuijianHolder that receives the bean, its position and the activity. setData stores the
 * caller's list reference and calls notifyDataSetChanged so the view redraws.
 */
package com.elnoren.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elnoren.bean.HomeGiftTuiJianBean;
import com.elnoren.gamebox.holder.HomeGiftTuijianHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼包推荐的游戏宫格
 */
public class HomeGiftTuijianAdapter extends BaseAdapter {
    /**
     * Empty until setData is called. getItem returns the bean at a position, and getItemId returns
     * the position itself.
     */
    private List<HomeGiftTuiJianBean> list = new ArrayList<>();
    private Activity activity;

    public HomeGiftTuijianAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<HomeGiftTuiJianBean> list) {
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
        HomeGiftTuijianHolder holder;
        // A holder is created only for a fresh row. A recycled view hands back its holder through
        // its tag, and that holder is refilled with this position's bean.
        if (convertView == null) {
            holder = new HomeGiftTuijianHolder();
        } else {
            holder = (HomeGiftTuijianHolder) convertView.getTag();
        }
        holder.setData(list.get(position), position, activity);
        return holder.getContentView();
    }
}
