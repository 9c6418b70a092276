/*
 * Feeds a list of AccountBean to a ListView. Each row's bean, position and activity go to an
 * AccountHolder, which supplies the row view. setList stores the caller's list reference itself
 * and refreshes the view.
 */
package com.elnoren.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elnoren.bean.AccountBean;
import com.elnoren.gamebox.holder.AccountHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the stored accounts of the login popup, one AccountHolder per created view.
 */
public class AccountAdapter extends BaseAdapter {
    private final Activity context;
    /**
     * Starts empty, so getCount returns 0 before setList is called. getCount calls size on
     * whatever list is set.
     */
    private List<AccountBean> list = new ArrayList<>();

    public AccountAdapter(Activity context) {
        this.context = context;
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
        AccountHolder holder;
        // A new holder is made only when there is no view to recycle. Otherwise the holder is read
        // back from the recycled view's tag.
        if (convertView == null) {
            holder = new AccountHolder();
        } else {
            holder = (AccountHolder) convertView.getTag();
        }
        holder.setData(list.get(position), position, context);
        return holder.getContentView();
    }

    public void setList(List<AccountBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
