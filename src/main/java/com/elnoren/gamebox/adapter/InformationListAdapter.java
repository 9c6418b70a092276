/*
 * Shows InformationBean entries in a list view, one InformationHolder per row. setList replaces
 * the backing list and asks the view to redraw. getView reuses the holder kept on a recycled view,
 * or makes a new one, then fills it with the entry at that position and the activity.
 */
package com.elnoren.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elnoren.bean.InformationBean;
import com.elnoren.gamebox.holder.InformationHolder;

import java.util.ArrayList;
import java.util.List;

public class InformationListAdapter extends BaseAdapter {

    public List<InformationBean> list = new ArrayList<>();

    private final Activity con;

    public InformationListAdapter(Activity con) {
        this.con = con;
    }

    @Override
    public int getCount() {
        // A null list passed to setList shows as zero rows here instead of failing.
        return list == null ? 0 : list.size();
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
         InformationHolder holder=null;

        // A recycled view must carry its InformationHolder as its tag, or the cast below fails.
        if (convertView == null) {
            holder = new InformationHolder();
        } else {
            holder = (InformationHolder) convertView.getTag();

        }

        holder.setData(list.get(position), position, con);

        return holder.getContentView();
    }

    public void setList(List<InformationBean> list) {
        // The caller's list is kept by reference, so getList returns that same object.
        this.list = list;
        notifyDataSetChanged();
    }

    public List<InformationBean> getList() {
        return list;
    }
}
