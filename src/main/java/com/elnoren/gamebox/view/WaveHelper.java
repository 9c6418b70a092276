package com.elnoren.gamebox.view;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

/**
 * Runs a WaveView's waves: start() sets them rolling without end, cancel() stops them.
 */
public class WaveHelper {

    private final WaveView mWaveView;
    private ValueAnimator mAnimator;

    public WaveHelper(WaveView waveView) {
        mWaveView = waveView;
    }

    public void start() {
        if (mAnimator == null) {
            mAnimator = ValueAnimator.ofFloat(0f, 1f);
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.setDuration(2000);
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mWaveView.setWaveShiftRatio((Float) animation.getAnimatedValue());
                }
            });
        }
        // Called again on every onResume: an animator already running carries on.
        if (!mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    public void cancel() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }
}
