/*
 * Binds a list of GiftInfo rows to a list view, one DanGiftHolder per row view. Rows are read by
 * position straight from the list field. setList swaps in a new list and tells the view to redraw.
 */
package com.elnoren.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elnoren.bean.GiftInfo;
import com.elnoren.gamebox.holder.DanGiftHolder;

import java.util.ArrayList;
import java.util.List;

public class GameDetListGiftAdapter extends BaseAdapter {
    private final Activity con;
    public List<GiftInfo> list = new ArrayList<>();

    public GameDetListGiftAdapter(Activity con) {
        this.con = con;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null here and 0 from getItemId for every row, so callers read row data through
        // getList instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DanGiftHolder holder;
        // A new holder is made only when no view is recycled; otherwise the holder stored in the
        // recycled view's tag is rebound to this row's data.
        if (convertView == null) {
            holder = new DanGiftHolder();
        } else {
            holder = (DanGiftHolder) convertView.getTag();
        }
        holder.setData(list.get(position), position, con);
        return holder.getContentView();
    }

    public void setList(List<GiftInfo> giftlist) {
        // Keeps the caller's list itself rather than a copy, so later edits to it appear after the
        // next notify.
        this.list = giftlist;
        notifyDataSetChanged();
    }

    public List<GiftInfo> getList() {
        return this.list;
    }
}
