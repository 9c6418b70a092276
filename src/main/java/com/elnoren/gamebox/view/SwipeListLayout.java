/*
 * Swipe-to-reveal row built on ViewDragHelper. onFinishInflate takes child 0 as the menu and child
 * 1 as the row. onLayout pins the menu to the right edge and places the row at itemLeft, which
 * drags and setStatus keep current, so a relayout does not snap the row back. Touches go to the
 * drag helper, and the callback confines the row to between minus the menu width and 0. On release
 * the row slides to open or closed, and computeScroll drives the slide frame by frame.
 */
package com.elnoren.gamebox.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * List row that swipes left to show the menu behind it. The first child is the menu, laid at
 * the right edge; the second is the row itself, drawn over it and dragged by the finger.
 */
public class SwipeListLayout extends FrameLayout {

    public enum Status {
        Open, Close
    }

    public interface OnSwipeStatusListener {
        void onStatusChanged(Status status);

        void onStartCloseAnimation();

        void onStartOpenAnimation();
    }

    private final ViewDragHelper mDragHelper;
    private View hiddenView;
    private View itemView;
    private int hiddenViewWidth;
    private int itemLeft;
    /**
     * Read by onLayout, so a row left open stays open when the list lays it out again.
     */
    private Status status = Status.Close;
    private OnSwipeStatusListener listener;

    public SwipeListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    public void setOnSwipeStatusListener(OnSwipeStatusListener listener) {
        this.listener = listener;
    }

    /**
     * Opens or closes the row, sliding when smooth is true.
     */
    public void setStatus(Status status, boolean smooth) {
        this.status = status;
        // Open moves the row left by the full menu width. With a 120 px menu the target left is
        // -120; closed is always 0.
        int target = status == Status.Open ? -hiddenViewWidth : 0;
        // Before inflation has found the children there is nothing to move; the stored status is
        // applied by onLayout instead.
        if (itemView == null) {
            return;
        }
        if (smooth) {
            if (listener != null) {
                if (status == Status.Open) {
                    listener.onStartOpenAnimation();
                } else {
                    listener.onStartCloseAnimation();
                }
            }
            // smoothSlideViewTo returns true while motion remains; the invalidate makes
            // computeScroll run on the next frame and keep the slide going.
            if (mDragHelper.smoothSlideViewTo(itemView, target, 0)) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else {
            // Moves by the difference from the current left instead of relaying out. Recording
            // itemLeft keeps the next onLayout from undoing the jump.
            itemView.offsetLeftAndRight(target - itemView.getLeft());
            itemLeft = target;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        hiddenView = getChildAt(0);
        itemView = getChildAt(1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Without both children there is no swipe, and the FrameLayout placement from super
        // stands.
        if (hiddenView == null || itemView == null) {
            return;
        }
        // The menu width is only known after measurement. Until the first layout it is 0, so both
        // the clamp range and the open target are 0.
        hiddenViewWidth = hiddenView.getMeasuredWidth();
        int w = getWidth();
        hiddenView.layout(w - hiddenViewWidth, 0, w, hiddenView.getMeasuredHeight());
        // Re-applied on every layout because the menu's width can change between passes.
        if (status == Status.Open) {
            itemLeft = -hiddenViewWidth;
        }
        itemView.layout(itemLeft, 0, itemLeft + itemView.getMeasuredWidth(), itemView.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepts only once the helper sees a drag starting, so plain taps still reach the
        // row's own children.
        return itemView != null && mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemView == null) {
            return super.onTouchEvent(event);
        }
        mDragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to the drag helper.
        return true;
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the row can be captured; touches on the exposed menu are never dragged.
            return child == itemView;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A non-zero range lets the helper pick up horizontal drags that begin over clickable
            // children.
            return hiddenViewWidth;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Example with a 120 px menu: a drag to -200 stops at -120, and a drag to +30 stops at
            // 0.
            return Math.max(-hiddenViewWidth, Math.min(0, left));
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            // Once the row moves sideways the list must not take the gesture for a scroll.
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // Keeps itemLeft in step with the finger, so the release decision and later layouts
            // use the real position.
            itemLeft = left;
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Past half the menu, or flung left, it opens; otherwise it falls back closed.
            boolean open = xvel < 0 || (xvel == 0 && -itemLeft > hiddenViewWidth / 2);
            Status newStatus = open ? Status.Open : Status.Close;
            // The listener's animation callbacks fire inside setStatus; onStatusChanged below
            // follows only for user releases, not for setStatus calls from code.
            setStatus(newStatus, true);
            if (listener != null) {
                listener.onStatusChanged(newStatus);
            }
        }
    }
}
