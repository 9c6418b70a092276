/*
 * Binds a list of GameReserveBean.DataBean entries to RecyclerView rows inflated from
 * item_home_reservegame. onCreateViewHolder builds a row and wraps it in a
 * HomeTopReserveGameHolder, and onBindViewHolder hands that holder the entry, its position and the
 * activity. setData swaps in a whole new list and redraws.
 */
package com.elnoren.gamebox.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnoren.bean.GameReserveBean;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.holder.HomeTopReserveGameHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeReserveGameRecyclerAdapter extends RecyclerView.Adapter<HomeTopReserveGameHolder> {
    private Activity activity;

    private List<GameReserveBean.DataBean> listData=new ArrayList<>();

    public void setData(List<GameReserveBean.DataBean> listData) {
        // The caller's list is stored, not copied, so later changes to it appear after the next
        // refresh.
        this.listData = listData;
        notifyDataSetChanged();
    }

    public HomeReserveGameRecyclerAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public HomeTopReserveGameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves the row unattached, because RecyclerView attaches it to the parent
        // itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_reservegame,parent,false);
        return new HomeTopReserveGameHolder(activity,view);
    }

    @Override
    public void onBindViewHolder(HomeTopReserveGameHolder viewHolder, int position) {
        viewHolder.setData(listData.get(position),position,activity);
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    private boolean isLast;
}
