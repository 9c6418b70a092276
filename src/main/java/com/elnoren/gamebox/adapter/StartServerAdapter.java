/*
 * Feeds a list of AppInfo rows to a ListView through StartJJkfHolder instances and passes download
 * events on to those holders. Whenever getView builds a new row it records the holder in mHolders.
 * Download callbacks and State() can then reach every holder created so far, including those whose
 * rows have scrolled off screen. start() registers the adapter with the DownloadManager singleton
 * and delete() removes it, so events arrive only between those two calls.
 */
package com.elnoren.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elnoren.bean.AppInfo;
import com.elnoren.gamebox.holder.StartJJkfHolder;
import com.elnoren.gamebox.manager.DownloadManager;
import com.elnoren.gamebox.manager.DownloadObserver;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class StartServerAdapter extends BaseAdapter implements DownloadObserver
{
    private final Activity con;
    /**
     * Grows by one entry for each row view the list asks this adapter to create. Nothing in this
     * class removes entries.
     */
    private List<StartJJkfHolder> mHolders;

    public StartServerAdapter(Activity con)
    {
        mHolders = new LinkedList<>();
        this.con = con;
    }

    public List<AppInfo> list = new ArrayList<>();

    @Override
    public int getCount()
    {
        return list.size();
    }

    @Override
    public Object getItem(int position)
    {
        return list.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The position is used as the id, so a row's id changes when the list is replaced or
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        StartJJkfHolder holder = null;
        if (view == null)
        {
            holder = new StartJJkfHolder();
            mHolders.add(holder);
        }
        else
        {
            // A recycled view must carry the holder that built it as its tag. A view from another
            // adapter would fail this cast.
            holder = (StartJJkfHolder) view
                    .getTag();
        }
        holder.setData(list.get(position), position, con);
        return holder.getContentView();
    }

    public void setList(List<AppInfo> list)
    {
        // The caller's list is kept as is, not copied, so later changes the caller makes to it
        // appear after the next notifyDataSetChanged.
        this.list = list;
        notifyDataSetChanged();
        // notifyDataSetChanged only schedules a new layout, so when State() runs the holders still
        // show their previous rows.
        State();
    }

    public List<AppInfo> getList()
    {
        return list;
    }

    @Override
    public void onDownloadStateChanged(DownloadManager manager, AppInfo appInfo)
    {
        // The same AppInfo goes to every recorded holder, not only the one showing that app.
        for (ListIterator<StartJJkfHolder> iterator = mHolders
                .listIterator(); iterator.hasNext(); )
        {
            StartJJkfHolder baseHolder = iterator.next();
            baseHolder.Refresh(appInfo);

        }
    }

    public void start()
    {
        // Events arrive only after this call. Call delete() to stop them.
        DownloadManager.getInstance().addObserver(this);
    }

    public void delete()
    {
        DownloadManager.getInstance().deleteObserver(this);
    }

    public void State()
    {
        // Calls an() on each holder recorded so far, whether or not its view is currently on
        // screen.
        for (ListIterator<StartJJkfHolder> iterator = mHolders
                .listIterator(); iterator.hasNext(); )
        {
            StartJJkfHolder baseHolder = iterator.next();
            baseHolder.an();
        }
    }
}
