// Stand-in for liaoinstan SpringView 1.x (com.liaoinstan.springview), not served by any registry: a
// pull-to-refresh container around one content view (from the layout). Pulling down past the header's
// height at the top of the content calls OnFreshListener.onRefresh, pulling up at its end calls
// onLoadmore; onFinishFreshAndLoad puts the content back.
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;

public class SpringView extends FrameLayout {
    public enum Type { OVERLAP, FOLLOW }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    private final int touchSlop;
    private final int limit;
    private Type type = Type.OVERLAP;
    private OnFreshListener listener;
    private DefaultHeader header;
    private DefaultFooter footer;
    private View content;
    private float downY;
    private boolean dragging;
    private boolean busy;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        limit = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (content == null && child != header && child != footer) content = child;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void setHeader(DefaultHeader header) {
        if (this.header != null) removeView(this.header);
        this.header = header;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, limit, Gravity.TOP));
        show(0);
    }

    public void setFooter(DefaultFooter footer) {
        if (this.footer != null) removeView(this.footer);
        this.footer = footer;
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, limit, Gravity.BOTTOM));
        show(0);
    }

    /** Ends a refresh or load-more: the content springs back. */
    public void onFinishFreshAndLoad() {
        busy = false;
        dragging = false;
        // The content is put back at once with no animation, unlike liaoinstan SpringView, which
        // scrolls it back smoothly.
        show(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (content == null || busy) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && header != null && !content.canScrollVertically(-1)
                        || dy < -touchSlop && footer != null && !content.canScrollVertically(1)) {
                    dragging = true;
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (content == null || busy) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                show(pulled(ev));
                return true;
            case MotionEvent.ACTION_UP:
                float d = pulled(ev);
                dragging = false;
                if (Math.abs(d) >= limit) {
                    busy = true;
                    show(d > 0 ? limit : -limit);
                    if (listener != null) {
                        if (d > 0) listener.onRefresh();
                        else listener.onLoadmore();
                    }
                } else {
                    show(0);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                show(0);
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /** Half the finger's way, only towards a side that has a header or footer. */
    private float pulled(MotionEvent ev) {
        float d = (ev.getY() - downY) / 2;
        if (d > 0 && header == null || d < 0 && footer == null) return 0;
        return d;
    }

    private void show(float offset) {
        if (content != null) content.setTranslationY(type == Type.FOLLOW ? offset : 0);
        if (header != null) {
            header.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
            header.setTranslationY(Math.min(offset, limit) - limit);
            header.setText(busy ? "正在刷新..." : offset >= limit ? "松开刷新" : "下拉刷新");
        }
        if (footer != null) {
            footer.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
            footer.setTranslationY(Math.max(offset, -limit) + limit);
            footer.setText(busy ? "正在加载..." : -offset >= limit ? "松开加载" : "上拉加载更多");
        }
    }
}
