/*
 * ScrollView that forwards each scroll-position change to a single registered listener.
 * onScrollChanged first lets ScrollView do its own work, then passes itself with the new and old
 * left and top offsets. With no listener set, or after null is set, scrolling goes on and nothing
 * is reported.
 */
package com.elnoren.gamebox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that tells a listener each time it scrolls.
 */
public class NotifyingScrollView extends ScrollView {

    private OnScrollChangedListener mOnScrollChangedListener;

    public NotifyingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        mOnScrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedListener != null) {
            mOnScrollChangedListener.OnScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangedListener {
        void OnScrollChanged(ScrollView sv, int l, int t, int oldl, int oldt);
    }
}
