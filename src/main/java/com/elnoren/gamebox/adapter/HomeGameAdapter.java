/*
 * Shows at most four AppInfo entries and relays download state changes to their row holders. Every
 * holder created in getView is kept in mHolders. While this adapter is registered as an observer
 * of the DownloadManager singleton through start, each change is passed to all kept holders.
 * delete removes the registration.
 */
package com.elnoren.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elnoren.bean.AppInfo;
import com.elnoren.gamebox.holder.HomeGameHolder;
import com.elnoren.gamebox.manager.DownloadManager;
import com.elnoren.gamebox.manager.DownloadObserver;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class HomeGameAdapter extends BaseAdapter implements DownloadObserver {
    private List<AppInfo> appList;
    private Activity context;
    /**
     * Grows by one whenever a row view is created and is never trimmed, so it holds every holder
     * this adapter has made.
     */
    private List<HomeGameHolder> mHolders = new LinkedList<HomeGameHolder>();

    public HomeGameAdapter(Activity context) {
        this.context = context;
    }

    public void setData(List<AppInfo> list){
        this.appList = list;
    }

    @Override
    public int getCount() {
        // setData may not have run yet, in which case no rows show. Example: six apps give a count
        // of 4, three apps give 3.
        if (appList == null){
            return 0;
        }
        if (appList.size() > 4){
            return 4;
        }
        return appList.size();
    }

    @Override
    public Object getItem(int position) {
        return appList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeGameHolder holder;
        if (convertView == null) {
            holder = new HomeGameHolder();
            // Only new holders are recorded; a recycled view's holder is already in the list.
            mHolders.add(holder);
        } else {
            holder = (HomeGameHolder) convertView.getTag();
        }
        holder.setData(appList.get(position), position, context);
        return holder.getContentView();
    }

    @Override
    public void onDownloadStateChanged(DownloadManager manager, AppInfo infos) {
        ListIterator<HomeGameHolder> iterator = mHolders.listIterator();
        while (iterator.hasNext()) {
            // Every kept holder receives the changed AppInfo, whichever row it currently shows.
            iterator.next().Refresh(infos);
        }
    }
    public void start() {
        DownloadManager.getInstance().addObserver(this);
    }
    public void delete() {
        DownloadManager.getInstance().deleteObserver(this);
    }
    /**
     * Calls an on each kept holder in creation order.
     */
    public void State() {
        ListIterator<HomeGameHolder> iterator = mHolders.listIterator();
        while (iterator.hasNext()) {
            iterator.next().an();
        }
    }
}
