/*
 * Binds a list of SearchPager results to a list view with SearchHolder rows. For a recycled row,
 * the holder is read back from the view tag and refilled, and setList swaps the whole list and
 * triggers a redraw.
 */
package com.elnoren.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elnoren.bean.SearchPager;
import com.elnoren.gamebox.holder.SearchHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果列表，行为 SearchHolder。
 */
public class SearchAdapter extends BaseAdapter {
    private List<SearchPager> list = new ArrayList<>();
    private final Activity con;

    public SearchAdapter(Activity con) {
        this.con = con;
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
        SearchHolder holder;
        if (convertView == null) {
            holder = new SearchHolder();
        } else {
            holder = (SearchHolder) convertView.getTag();
        }
        holder.setData(list.get(position), position, con);
        return holder.getContentView();
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later edits to it reach the rows after
     * the next notifyDataSetChanged.
     */
    public void setList(List<SearchPager> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<SearchPager> getList() {
        return list;
    }
}
