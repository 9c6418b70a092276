/*
 * Lists GiftInfo entries, one GiftHolder per row. getView takes the holder from a recycled view's
 * tag, or builds a new one, and passes it the entry, its position and the activity. setList stores
 * the caller's list without copying it and redraws; getList returns that list.
 */
package com.elnoren.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elnoren.bean.GiftInfo;
import com.elnoren.gamebox.holder.GiftHolder;

import java.util.ArrayList;
import java.util.List;

public class ListGiftAdapter extends BaseAdapter {
    public List<GiftInfo> list = new ArrayList<>();

    private final Activity con;

    public ListGiftAdapter(Activity con) {
        this.con = con;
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
        GiftHolder holder=null;
        // Without a recycled view a fresh GiftHolder is made; a recycled view must carry one as
        // its tag.
        if (convertView==null){
            holder=new GiftHolder();
        }else {
            holder= (GiftHolder) convertView.getTag();
        }
        holder.setData(list.get(position),position,con);
        return holder.getContentView();
    }

    public void setList(List<GiftInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<GiftInfo> getList() {
        return list;
    }
}
