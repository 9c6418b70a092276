/*
 * Binds a list of discount AppInfo rows to a ListView. Each view the list inflates gets one
 * DiscountHolder, and a recycled view reuses the holder stored as its tag. Data arrives through
 * setList, and getView reads each row by its position.
 */
package com.elnoren.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elnoren.bean.AppInfo;
import com.elnoren.gamebox.holder.DiscountHolder;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 折扣adapter
 */

public class ZheKouListAdapter extends BaseAdapter
{

    private final Activity con;

    public ZheKouListAdapter(Activity con)
    {

        this.con = con;
    }

    public List<AppInfo> list = new ArrayList<>();
    private List<DiscountHolder> mHolders = new LinkedList<>();

    @Override
    public int getCount()
    {
        return list.size();
    }

    @Override
    public Object getItem(int position)
    {
        // Gives null for every position, so item data has to be read through getList() rather than
        // through the AdapterView.
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        DiscountHolder holder = null;
        if (view == null)
        {
            holder = new DiscountHolder();
            mHolders.add(holder);
        }
        else
        {
            // The cast relies on a recycled view carrying its DiscountHolder as its tag.
            holder = (DiscountHolder) view
                    .getTag();
        }
        holder.setData(list.get(position), position, con);
        return holder.getContentView();
    }

    public void setList(List<AppInfo> list)
    {
        // The list is stored, not copied. A null list would make getCount throw on the next
        // layout.
        this.list = list;
        notifyDataSetChanged();
    }

    public List<AppInfo> getList()
    {
        return list;
    }

}
