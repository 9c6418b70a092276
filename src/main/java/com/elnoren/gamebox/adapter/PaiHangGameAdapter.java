/*
 * Shows the ranking list from its fourth entry on, one HomeRankingHolder per row. The first three
 * entries stay in the list but are skipped by offsetting every position by 3. Each holder that
 * getView creates is also kept in mHolders, so download state changes reported by DownloadManager
 * can be passed to all of them. start() registers the adapter as a download observer and delete()
 * removes it again, so the two calls belong together.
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

/**
 * 排行榜列表：前三名显示在 PaiHangFragment 的头部，这里从第四名起逐行显示（HomeRankingHolder 从 4 编号）。
 */
public class PaiHangGameAdapter extends BaseAdapter implements DownloadObserver {
    private Activity mActivity;
    private List<AppInfo> list = new ArrayList<>();
    private List<HomeRankingHolder> mHolders = new LinkedList<>();

    public PaiHangGameAdapter(Activity activity) {
        this.mActivity = activity;
    }

    public void setList(ArrayList<AppInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List getList() {
        return list;
    }

    @Override
    public int getCount() {
        // Three entries fewer than the list, floored at 0: 10 entries give 7 rows, and a list of 0
        // to 3 entries gives none instead of a negative count.
        return Math.max(0, list.size() - 3);
    }

    @Override
    public Object getItem(int position) {
        return list.get(position + 3);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeRankingHolder holder;
        if (convertView == null) {
            holder = new HomeRankingHolder();
            mHolders.add(holder);
        } else {
            holder = (HomeRankingHolder) convertView.getTag();
        }
        holder.setData(list.get(position + 3), position, mActivity);
        return holder.getContentView();
    }

    @Override
    public void onDownloadStateChanged(DownloadManager manager, AppInfo info) {
        ListIterator<HomeRankingHolder> itr = mHolders.listIterator();
        while (itr.hasNext()) {
            itr.next().Refresh(info);
        }
    }

    public void start() {
        DownloadManager.getInstance().addObserver(this);
    }

    public void delete() {
        DownloadManager.getInstance().deleteObserver(this);
    }

    public void State() {
        ListIterator<HomeRankingHolder> itr = mHolders.listIterator();
        while (itr.hasNext()) {
            itr.next().an();
        }
    }
}
