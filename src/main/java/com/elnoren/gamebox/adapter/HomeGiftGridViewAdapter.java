/*
 * Shows up to four gifts from a HomeGiftBean in a grid, one HomeGiftGridViewHolder per cell. Both
 * the count and each cell's data come from giftBean.getData().getGift(). setData stores the bean
 * and redraws the grid.
 */
package com.elnoren.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elnoren.bean.HomeGiftBean;
import com.elnoren.gamebox.holder.HomeGiftGridViewHolder;

public class HomeGiftGridViewAdapter extends BaseAdapter{
    private Activity activity;
    /**
     * Starts null; setData has to run before the grid asks for a count, because getCount follows
     * this reference without a check.
     */
    private HomeGiftBean giftBean;

    public HomeGiftGridViewAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(HomeGiftBean giftBean) {
        this.giftBean = giftBean;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // Caps the grid at four cells. Example: three gifts give 3, seven gifts give 4, and only
        // the first four are bound.
        if (giftBean.getData().getGift().size() < 4) {
            return giftBean.getData().getGift().size();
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
        HomeGiftGridViewHolder holder;
        // A new holder is made when nothing is recycled; a recycled cell's holder comes from its
        // tag and is rebound to the gift at this position.
        if (convertView == null) {
            holder = new HomeGiftGridViewHolder();
        } else {
            holder = (HomeGiftGridViewHolder) convertView.getTag();
        }
        holder.setData(giftBean.getData().getGift().get(position),position,activity);
        return holder.getContentView();
    }


}
