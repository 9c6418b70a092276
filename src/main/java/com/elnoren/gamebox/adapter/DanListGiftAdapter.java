/*
 * Feeds GiftInfo rows to an AdapterView through DanGiftHolder. New row views get a new holder, and
 * recycled ones return theirs from the view tag. Every bind calls setData with the gift, position
 * and activity. setList swaps the list and redraws; getItem and getItemId return a fixed null and
 * 0.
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

public class DanListGiftAdapter extends BaseAdapter {
    private final Activity context;
    public List<GiftInfo> list = new ArrayList<>();

    public DanListGiftAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DanGiftHolder mHolder;
        if (convertView == null) {
            mHolder = new DanGiftHolder();
        } else {
            // The recycled view's tag must be its DanGiftHolder, or the cast throws.
            mHolder = (DanGiftHolder) convertView.getTag();
        }
        mHolder.setData(list.get(position), position, context);
        return mHolder.getContentView();
    }

    public void setList(List<GiftInfo> list) {
        // Stores the list by reference; passing null would make getCount throw.
        this.list = list;
        notifyDataSetChanged();
    }

    public List<GiftInfo> getList() {
        return list;
    }
}
