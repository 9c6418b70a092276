/*
 * Lists AppInfo entries through HomeGameHolder rows and passes download-state changes from the
 * DownloadManager singleton on to them. Each holder built for a new row view is stored in
 * mHolders. While registered through start(), every state change calls Refresh with the changed
 * bean on all stored holders. State() calls an() on each one. delete() unregisters the adapter and
 * should follow start().
 */
package com.elnoren.gamebox.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elnoren.bean.AppInfo;
import com.elnoren.gamebox.holder.HomeGameHolder;
import com.elnoren.gamebox.manager.DownloadManager;
import com.elnoren.gamebox.manager.DownloadObserver;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class FenGameAdapter extends BaseAdapter implements DownloadObserver {
    private Activity context;
    /**
     * Filled only in getView when a row view is first created, and nothing here removes entries.
     * Its size matches the number of row views built, not the number of items.
     */
    private List<HomeGameHolder> mHolders = new LinkedList<HomeGameHolder>();
    private List<AppInfo> appList = new ArrayList<>();

    public FenGameAdapter(Activity context) {
        this.context = context;
    }

    public void setData(List<AppInfo> mList) {
        // Changes the list without notifyDataSetChanged; call setList when the rows must redraw at
        // once.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeGameHolder homeGameHolder;
        if (convertView == null) {
            homeGameHolder = new HomeGameHolder();
            mHolders.add(homeGameHolder);
        } else {
            // A recycled row's tag must be its HomeGameHolder, or the cast throws
            // ClassCastException.
            homeGameHolder = (HomeGameHolder) convertView.getTag();
        }
        homeGameHolder.setData(appList.get(position), position, context);
        return homeGameHolder.getContentView();
    }

    @Override
    public void onDownloadStateChanged(DownloadManager manager, AppInfo bean) {
        // The same bean goes to every stored holder, whichever item that holder currently shows;
        // no filtering happens here.
        ListIterator<HomeGameHolder> it = mHolders.listIterator();
        while (it.hasNext()) {
            HomeGameHolder holder = it.next();
            Log.e("Adapter里是否调用了Holder的刷新", "true");
            holder.Refresh(bean);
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

    public void start() {
        // After this call the manager can reach onDownloadStateChanged; call delete() when the
        // list goes away so it stops.
        DownloadManager.getInstance().addObserver(this);
    }

    public void delete() {
        DownloadManager.getInstance().deleteObserver(this);
    }

    public void State() {
        // Runs an() on every stored holder, visible or not, in creation order.
        ListIterator<HomeGameHolder> it = mHolders.listIterator();
        while (it.hasNext()) {
            HomeGameHolder holder = it.next();
            holder.an();
        }
    }

}
