/*
 * Feeds a list of AddressBean rows to an AdapterView, with one AddressHolder per row view. getView
 * reuses the holder kept as the tag of a recycled view. On every bind it calls setData with the
 * bean, position, activity and the Click flag given at construction. setList replaces the list and
 * triggers a redraw.
 */
package com.elnoren.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elnoren.bean.AddressBean;
import com.elnoren.gamebox.holder.AddressHolder;

import java.util.ArrayList;
import java.util.List;

public class AddresAdapter extends BaseAdapter {
    private final Activity context;
    public List<AddressBean> list = new ArrayList<>();
    /**
     * Passed unchanged to every holder; it is fixed for the adapter's lifetime because there is no
     * setter.
     */
    private boolean Click = false;

    public AddresAdapter(Activity context, boolean Click) {
        this.context = context;
        this.Click = Click;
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
        AddressHolder mHolder;
        if (convertView == null) {
            mHolder = new AddressHolder();
        } else {
            // A recycled row must carry its AddressHolder as its tag, or this cast throws
            // ClassCastException.
            mHolder = (AddressHolder) convertView.getTag();
        }
        mHolder.setData(list.get(position), position, context, Click);
        return mHolder.getContentView();
    }

    public void setList(List<AddressBean> list) {
        // Keeps the caller's list itself, not a copy. A null list would make getCount throw
        // NullPointerException.
        this.list = list;
        notifyDataSetChanged();
    }

    public List<AddressBean> getList() {
        return list;
    }
}
