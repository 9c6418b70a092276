/*
 * Feeds a list view with at most four AppInfo rows, each drawn by a HomeRankingHolder, and passes
 * download state changes on to those rows. Every holder that getView creates is also kept in
 * mHolders, so onDownloadStateChanged and State can reach the rows after they are built. The
 * adapter gets download callbacks only between start, which registers it with the DownloadManager
 * singleton, and delete, which unregisters it.
 */
package com.elnoren.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elnoren.bean.AppInfo;
import com.elnoren.gamebox.holder.HomeRankingHolder;
import com.elnoren.gamebox.manager.DownloadManager;
import com.elnoren.gamebox.manager.DownloadObserver;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class HomeRankingAdapter extends BaseAdapter implements DownloadObserver {
    private Activity mActivity;

    private List<AppInfo> listData=new ArrayList<>();
    private int mType;

    /**
     * Holds every holder that getView has created. Entries are added but never removed here, so
     * refresh calls also reach holders of recycled rows.
     */
    private List<HomeRankingHolder> mHolders = new LinkedList<>();

    public void setListData(List<AppInfo> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    public HomeRankingAdapter(Activity activity, int type) {
        this.mActivity = activity;
        this.mType = type;
    }

    @Override
    public int getCount() {
        // Caps the row count at four: 10 items give 4 rows, 2 items give 2, and an empty list
        // gives 0.
        if (listData.size()<4){
            return listData.size();
        }
        return 4;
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
        HomeRankingHolder holder=null;
        // A recycled view must carry its holder as its tag. Only freshly created holders are added
        // to mHolders, so no holder is tracked twice.
        if (convertView==null){
            holder=new HomeRankingHolder();
            mHolders.add(holder);
        }else {
            holder= (HomeRankingHolder) convertView.getTag();
        }
        holder.setData(listData.get(position),position,mActivity);
        return holder.getContentView();
    }

    @Override
    public void onDownloadStateChanged(DownloadManager manager, AppInfo info) {
        ListIterator<HomeRankingHolder> itr=mHolders.listIterator();
        while (itr.hasNext()) {
            // Each tracked holder gets the same info; the holder's Refresh decides what that means
            // for its own row.
            itr.next().Refresh(info);
        }
    }
    public void start(){
        DownloadManager.getInstance().addObserver(this);
    }
    public void delete(){
        DownloadManager.getInstance().deleteObserver(this);
    }
    public void State(){
        ListIterator<HomeRankingHolder> itr=mHolders.listIterator();
        while (itr.hasNext()) {
            itr.next().an();
        }
    }
}
