/*
 * Shows reserved apps as MyReserveHolder rows and listens to DownloadManager for download-state
 * changes. start registers the adapter as an observer and delete removes it, so the caller pairs
 * the two around the period it wants updates. While registered, each change is passed to every
 * holder this adapter has created, and each holder's Refresh handles the AppInfo. State calls an()
 * on those same holders.
 */
package com.elnoren.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elnoren.bean.AppInfo;
import com.elnoren.gamebox.holder.MyReserveHolder;
import com.elnoren.gamebox.manager.DownloadManager;
import com.elnoren.gamebox.manager.DownloadObserver;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/**
 * 我的预约列表：每行一个 MyReserveHolder，下载状态的变化转给每个已建的行。
 */
public class MyReserveListAdapter extends BaseAdapter implements DownloadObserver {
    private final Activity context;
    /**
     * Public and replaced by setList. getItem gives null and getItemId gives 0, so rows are found
     * in this list by position.
     */
    public List<AppInfo> list = new ArrayList<>();
    /**
     * Holds each holder made by getView, one per new row view. Recycled rows reuse their holder
     * and add nothing.
     */
    private List<MyReserveHolder> mHolders = new LinkedList<MyReserveHolder>();

    public MyReserveListAdapter(Activity context) {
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
        MyReserveHolder mHolder;
        if (convertView == null) {
            mHolder = new MyReserveHolder();
            // Only new holders are recorded, because a recycled view's holder is already in
            // mHolders.
            mHolders.add(mHolder);
        } else {
            mHolder = (MyReserveHolder) convertView.getTag();
        }
        mHolder.setData(list.get(position), position, context);
        return mHolder.getContentView();
    }

    public void setList(List<AppInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onDownloadStateChanged(DownloadManager manager, AppInfo info) {
        ListIterator<MyReserveHolder> iterator = mHolders.listIterator();
        while (iterator.hasNext()) {
            iterator.next().Refresh(info);
        }
    }

    public void start() {
        DownloadManager.getInstance().addObserver(this);
    }

    public void delete() {
        DownloadManager.getInstance().deleteObserver(this);
    }

    /**
     * Walks the same holders as onDownloadStateChanged and calls an() on each.
     */
    public void State() {
        ListIterator<MyReserveHolder> iterator = mHolders.listIterator();
        while (iterator.hasNext()) {
            iterator.next().an();
        }
    }
}
