/*
 * Shows up to eight hot games in a RecyclerView, with the last visible cell using a "more" layout.
 * setData appends an empty AppInfo as the final entry. getItemViewType picks type 1 for the final
 * entry or the eighth position. onCreateViewHolder then inflates the matching layout and tells the
 * holder which kind it is.
 */
package com.elnoren.gamebox.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnoren.bean.AppInfo;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.holder.HomeTopHotGameHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeHotGameRecyclerAdapter extends RecyclerView.Adapter<HomeTopHotGameHolder>{
    private List<AppInfo> listData = new ArrayList<>();
    private Activity activity;
    /**
     * Set on each inflation and passed straight to the new holder, so it only reflects the most
     * recently created holder.
     */
    private boolean isLast;

    public HomeHotGameRecyclerAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<AppInfo> list) {
        // Appends to the caller's own list, so passing the same list twice adds two blank entries.
        // Example: three games become four entries, with the blank one last.
        list.add(new AppInfo());
        listData = list;
        notifyDataSetChanged();
    }

    @Override
    public HomeTopHotGameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 0) {
            isLast = false;
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_hotgame, parent, false);
        } else {
            isLast = true;
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_hotgame_more, parent, false);
        }
        return new HomeTopHotGameHolder(activity, view,isLast);
    }

    @Override
    public void onBindViewHolder(HomeTopHotGameHolder holder, int position) {
        holder.setData(listData.get(position), position, activity);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 4 entries, position 3 is type 1. With 11 entries only 8 show, and position
        // 7 is type 1 even though it holds a real game.
        if (position == listData.size() - 1 || position == 7) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        // Caps the list at eight cells, so the last cell shown is always the type 1 cell.
        if (listData.size() < 8){
            return listData.size();
        }
        return 8;
    }
}
