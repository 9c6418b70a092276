/*
 * Binds a list of HomeGiftDujiaBean entries to a list view, one HomeGiftDujiaHolder per row view.
 * setData replaces the list and redraws. getCount and getView read that list directly, so the rows
 * shown always match the latest list passed in.
 */
package com.elnoren.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elnoren.bean.HomeGiftDujiaBean;
import com.elnoren.gamebox.holder.HomeGiftDujiaHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeGiftDujiaAdapter extends BaseAdapter {
    /**
     * Starts as an empty list, so the view shows no rows until setData supplies one.
     */
    private List<HomeGiftDujiaBean> giftBean = new ArrayList<>();
    private Activity activity;

    public HomeGiftDujiaAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<HomeGiftDujiaBean> giftBean) {
        this.giftBean = giftBean;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return giftBean.size();
    }

    @Override
    public Object getItem(int position) {
        // Always null, and getItemId always 0; rows are filled straight from giftBean instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeGiftDujiaHolder holder;
        // A holder is built when no view is recycled, otherwise taken from the recycled view's
        // tag, then rebound to the entry at this position.
        if (convertView == null) {
            holder = new HomeGiftDujiaHolder();
        } else {
            holder = (HomeGiftDujiaHolder) convertView.getTag();
        }
        holder.setData(giftBean.get(position), position, activity);
        return holder.getContentView();
    }
}
