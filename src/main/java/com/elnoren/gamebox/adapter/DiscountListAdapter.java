/*
 * Shows AppInfo entries through DiscountHolder rows, reusing the holder kept as a recycled view's
 * tag. Unlike the sibling adapters, getItem returns the actual entry and getItemId returns the
 * position. setData and setList both replace the backing list, but only setList notifies the
 * AdapterView.
 */
package com.elnoren.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elnoren.bean.AppInfo;
import com.elnoren.gamebox.holder.DiscountHolder;

import java.util.ArrayList;
import java.util.List;

public class DiscountListAdapter extends BaseAdapter {
    private Activity context;
    private List<AppInfo> appList = new ArrayList<>();

    public DiscountListAdapter(Activity context){
        this.context=context;
    }

    public void setData(List<AppInfo> mList){
        // Swaps the list without notifyDataSetChanged, so rows change only on the next redraw. Use
        // setList when an immediate refresh is needed.
        this.appList = mList;
    }

    @Override
    public int getCount() {
        return appList.size();
    }

    @Override
    public Object getItem(int i) {
        return appList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View converView, ViewGroup viewGroup) {
        DiscountHolder discountHolder;
        if (converView==null){
            discountHolder = new DiscountHolder();
        }else {
            // The recycled view's tag must be its DiscountHolder, or the cast throws.
            discountHolder = (DiscountHolder) converView.getTag();
        }
        discountHolder.setData(appList.get(i), i,context);
        return discountHolder.getContentView();
    }

    // 更新
    public void setList(List<AppInfo> list) {
        appList = list;
        this.notifyDataSetChanged();
    }
    public List<AppInfo> getList() {
        return appList;
    }
}
