package com.elnoren.gamebox.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.elnoren.gamebox.R;

/**
 * On/off switch: a rounded track with a round knob, left for off and right for on. A tap
 * toggles it and calls the OnCheckedChangeListener, as any CompoundButton does.
 */
public class SwitchButton extends CompoundButton {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setClickable(true);
        setFocusable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (48 * d), widthMeasureSpec),
                resolveSize((int) (26 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // The switch keeps its own proportions and sits at the right end of its space.
        float trackH = Math.min(h, w / 2f);
        float trackW = trackH * 1.85f;
        float left = w - trackW;
        float top = (h - trackH) / 2f;
        mRect.set(left, top, w, top + trackH);
        mPaint.setColor(getResources().getColor(isChecked() ? R.color.switch_on : R.color.switch_off));
        canvas.drawRoundRect(mRect, trackH / 2f, trackH / 2f, mPaint);
        float r = trackH / 2f - trackH * 0.08f;
        float cx = isChecked() ? w - trackH / 2f : left + trackH / 2f;
        mPaint.setColor(getResources().getColor(R.color.bai));
        canvas.drawCircle(cx, top + trackH / 2f, r, mPaint);
    }
}
