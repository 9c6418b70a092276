package com.elnoren.gamebox.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Header decoration: two translucent waves along the bottom edge. WaveHelper moves them by
 * changing the shift; setBorder draws an optional frame (0 width for none).
 */
public class WaveView extends View {

    private static final int BEHIND_WAVE_COLOR = 0x28FFFFFF;
    private static final int FRONT_WAVE_COLOR = 0x3CFFFFFF;

    private final Paint mWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private float mShiftRatio;

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWavePaint.setStyle(Paint.Style.FILL);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(0);
    }

    public void setBorder(int width, int color) {
        mBorderPaint.setStrokeWidth(width);
        mBorderPaint.setColor(color);
        invalidate();
    }

    /**
     * Horizontal shift of the waves as a part of the width, 0 to 1.
     */
    void setWaveShiftRatio(float shiftRatio) {
        mShiftRatio = shiftRatio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        // The behind wave runs half a wave ahead of the front one.
        drawWave(canvas, w, h, mShiftRatio + 0.25f, BEHIND_WAVE_COLOR);
        drawWave(canvas, w, h, mShiftRatio, FRONT_WAVE_COLOR);
        float bw = mBorderPaint.getStrokeWidth();
        if (bw > 0) {
            canvas.drawRect(bw / 2f, bw / 2f, w - bw / 2f, h - bw / 2f, mBorderPaint);
        }
    }

    private void drawWave(Canvas canvas, int w, int h, float shift, int color) {
        float level = h * 0.85f;
        float amplitude = h * 0.05f;
        double omega = 2 * Math.PI / w;
        mPath.reset();
        mPath.moveTo(0, h);
        for (int x = 0; x <= w; x += 4) {
            float y = (float) (level + amplitude * Math.sin(omega * x + 2 * Math.PI * shift));
            mPath.lineTo(x, y);
        }
        mPath.lineTo(w, h);
        mPath.close();
        mWavePaint.setColor(color);
        canvas.drawPath(mPath, mWavePaint);
    }
}
