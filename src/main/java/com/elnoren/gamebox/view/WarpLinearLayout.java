/*
 * Flow layout for tag views. onMeasure and onLayout walk the visible children in the same order
 * and use the same 8 dp gap between tags and between lines. A child moves to a new line when it
 * would pass the right edge, and a child wider than the line still gets a line of its own. GONE
 * children take no space.
 */
package com.elnoren.gamebox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children (tags) left to right and starts a new line when one no longer fits.
 */
public class WarpLinearLayout extends ViewGroup {

    private final int mSpace;

    public WarpLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp in pixels, for example 16 px at density 2.0.
        mSpace = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // An UNSPECIFIED width sets no limit, so measurement keeps every child on one line.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int maxLine = widthSize - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int lineH = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // The x > 0 test keeps a line's first child on it even when it is too wide. Example:
            // on a 300 px line with x at 210, a 100 px child gives 310 > 300, so it wraps.
            if (x > 0 && bounded && x + cw > maxLine) {
                height += lineH + mSpace;
                x = 0;
                lineH = 0;
            }
            x += cw + mSpace;
            lineH = Math.max(lineH, ch);
            // Subtracting mSpace drops the gap after the line's last child, so the widest line's
            // width is measured without it.
            widest = Math.max(widest, x - mSpace);
        }
        height += lineH + getPaddingTop() + getPaddingBottom();
        // EXACTLY keeps the given width. Otherwise the layout wraps its content, and resolveSize
        // caps that at an AT_MOST size.
        int width = bounded && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? widthSize : widest + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineH = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // Matches the measure pass: measure counts x from 0 against the inner width, and this
            // counts from the left padding against the right padding edge.
            if (x > getPaddingLeft() && x + cw > maxRight) {
                x = getPaddingLeft();
                y += lineH + mSpace;
                lineH = 0;
            }
            child.layout(x, y, x + cw, y + ch);
            x += cw + mSpace;
            lineH = Math.max(lineH, ch);
        }
    }
}
