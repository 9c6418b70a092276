/*
 * Base for list-row holders. The constructor builds the row view through initView and tags it with
 * the holder, so an adapter can get the holder back from a recycled view. setData stores the item,
 * then calls refreshView with the item, the row position and the activity.
 */
package com.elnoren.gamebox.base;

import android.app.Activity;
import android.view.View;

public abstract class BaseHolder<Data>
{
    protected Data data;
    protected View contentView;

    public BaseHolder()
    {
        this.contentView = initView();
        this.contentView.setTag(this);
    }

    public void setData(Data data, int i, Activity activity)
    {
        this.data = data;
        refreshView(data, i, activity);
    }
    public View getContentView()
    {
        return this.contentView;
    }

    protected abstract View initView();
    protected abstract void refreshView(Data data, int i, Activity activity);

}
