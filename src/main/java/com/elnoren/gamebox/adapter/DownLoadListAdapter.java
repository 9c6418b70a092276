/*
 * Lists AppInfo entries through MyGameHolder rows and passes download-state changes on to them.
 * Each holder created for a new row view is remembered in mHolders. While registered with the
 * DownloadManager singleton through start(), every state change is passed to Refresh on all
 * remembered holders. State() calls an() on all of them. start() and delete() are meant as a pair
 * around the list's visible lifetime.
 */
package com.elnoren.gamebox.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elnoren.bean.AppInfo;
import com.elnoren.gamebox.holder.MyGameHolder;
import com.elnoren.gamebox.manager.DownloadManager;
import com.elnoren.gamebox.manager.DownloadObserver;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class DownLoadListAdapter extends BaseAdapter implements DownloadObserver {
    private Activity context;
    private List<AppInfo> appList = new ArrayList<>();
    /**
     * Holders are added only when a row view is first created and are never removed in this class.
     * The list grows to the number of row views the AdapterView creates, and recycled views reuse
     * holders already in it.
     */
    private List<MyGameHolder> mHolders = new LinkedList<MyGameHolder>();

    public DownLoadListAdapter(Activity context){
        this.context=context;
    }

    public void setData(List<AppInfo> list){
        // Replaces the list without notifying; setList is the variant that redraws.
        this.appList = list;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        MyGameHolder holder;
        if (convertView==null){
            holder = new MyGameHolder();
            mHolders.add(holder);
        }else {
            holder = (MyGameHolder) convertView.getTag();
        }
        holder.setData(appList.get(position), position, context);
        return holder.getContentView();
    }

    @Override
    public void onDownloadStateChanged(DownloadManager manager, AppInfo bean) {
        // Nothing here compares the bean with a row's item; every remembered holder receives the
        // same bean.
        ListIterator<MyGameHolder> it = mHolders.listIterator();
        while (it.hasNext()) {
            MyGameHolder holder = it.next();
            Log.e("Adapter里是否调用了Holder的刷新","true");
            holder.Refresh(bean);
        }
    }



    public void start(){
        // Registers this adapter as an observer, after which onDownloadStateChanged can be called
        // for each state change the manager reports.
        DownloadManager.getInstance().addObserver(this);
    }

    public void delete(){
        // The counterpart of start(); after it the manager no longer calls this adapter.
        DownloadManager.getInstance().deleteObserver(this);
    }

    public void State(){
        // Applies an() to every remembered holder, including holders whose rows are currently
        // scrolled off.
        ListIterator<MyGameHolder> it = mHolders.listIterator();
        while (it.hasNext()) {
            MyGameHolder holder = it.next();
            holder.an();
        }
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
