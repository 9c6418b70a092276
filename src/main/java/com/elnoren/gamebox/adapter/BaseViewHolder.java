/*
 * Caches child lookups for each row view in a SparseArray kept as that view's tag, so findViewById
 * runs once per id. The view's tag must hold nothing else, or the cast throws.
 */
package com.elnoren.gamebox.adapter;

import android.util.SparseArray;
import android.view.View;

public class BaseViewHolder{
    public static <T extends View> T get(View view, int viewId) {
        SparseArray<View> viewHolder = (SparseArray<View>)view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(viewId);
        if (childView == null) {
            childView=view.findViewById(viewId);
            viewHolder.put(viewId, childView);
        }
        return (T) childView;
    }


}
