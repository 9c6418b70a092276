/*
 * RecyclerView adapter for HomeGiftJinriBean entries. onCreateViewHolder inflates
 * holder_home_gift_new and wraps it in a HomeGiftNewHolder. onBindViewHolder fills that holder
 * from listData by position. setData replaces listData and triggers a full redraw.
 */
package com.elnoren.gamebox.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnoren.bean.HomeGiftJinriBean;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.holder.HomeGiftNewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeGiftsNewRecyclerAdapter extends RecyclerView.Adapter<HomeGiftNewHolder> {
    /**
     * Empty until setData runs, so the list first shows zero items.
     */
    private List<HomeGiftJinriBean> listData = new ArrayList<>();
    private Activity activity;

    public HomeGiftsNewRecyclerAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<HomeGiftJinriBean> giftBean) {
        // Replaces the reference and refreshes every item, with no per-item change events.
        listData = giftBean;
        notifyDataSetChanged();
    }

    @Override
    public HomeGiftNewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the layout's XML params apply, and attachToRoot is false because
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_home_gift_new, parent, false);
        return new HomeGiftNewHolder(activity, view);
    }

    @Override
    public void onBindViewHolder(HomeGiftNewHolder holder, int position) {
        holder.setData(listData.get(position), position, activity);
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }
}
