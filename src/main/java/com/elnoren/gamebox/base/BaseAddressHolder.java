/*
 * Base for list-row holders whose binding also takes a clickable flag. The constructor builds the
 * row view through initView and stores the holder as that view's tag. setData saves the item, then
 * hands it, the position, the activity and the flag to refreshView. Because initView runs inside
 * this constructor, before the subclass's field initializers, any subclass field that has an
 * initializer would overwrite a value initView gives it.
 */
package com.elnoren.gamebox.base;

import android.app.Activity;
import android.view.View;

public abstract class BaseAddressHolder<Data>
{
    protected Data data;
    protected View contentView;

    public BaseAddressHolder()
    {
        this.contentView = initView();

        this.contentView.setTag(this);
    }

    public void setData(Data data, int i, Activity activity,boolean clickable)
    {
        this.data = data;

        refreshView(data, i, activity, clickable);
    }
    public View getContentView()
    {
        return this.contentView;
    }

    protected abstract View initView();
    protected abstract void refreshView(Data data, int i, Activity activity, boolean clickable);

}
