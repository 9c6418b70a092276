/*
 * Lists GameFenleiBean rows through GameFenHolder and marks one position as selected. Holders are
 * reused from the tags of recycled views. Every bind calls setData, and the row whose position
 * equals selectedItem also gets setSelectedItem.
 */
package com.elnoren.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elnoren.bean.GameFenleiBean;
import com.elnoren.gamebox.holder.GameFenHolder;

import java.util.ArrayList;
import java.util.List;

public class ClassificationAdapter extends BaseAdapter {
    /**
     * Defaults to 0, so the first row is marked as selected until setSelectedItem is called.
     */
    private int selectedItem;        //选中的项的Position
    public List<GameFenleiBean> list = new ArrayList<>();
    private final Activity context;

    public ClassificationAdapter(Activity context) {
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

    /**
     * 设置item点击时所在的position
     */
    public void setSelectedItem(int selectedItem) {
        // Does not call notifyDataSetChanged, so the caller must refresh the list for the new mark
        // to show.
        this.selectedItem = selectedItem;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GameFenHolder mHolder;
        if (convertView == null) {
            mHolder = new GameFenHolder();
        } else {
            mHolder = (GameFenHolder) convertView.getTag();
        }
        mHolder.setData(list.get(position), position, context);
        // Only the matching row gets the extra setSelectedItem call; all other rows get only
        // setData.
        if (selectedItem == position) {
            mHolder.setSelectedItem();
        }

        return mHolder.getContentView();
    }

    public void setList(List<GameFenleiBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<GameFenleiBean> getList() {
        return list;
    }
}
