// Stand-in for Lottie's drawable (see LottieComposition): a renderer is not rebuilt here. It runs its
// composition's timing on an animator and draws one plain solid circle in its bounds.
package com.airbnb.lottie;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class LottieDrawable extends Drawable {
    public static final int PLACEHOLDER_COLOR = Color.rgb(0xFB, 0x8C, 0x00);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LottieComposition composition;

    public LottieDrawable() {
        paint.setColor(PLACEHOLDER_COLOR);
    }

    /** Merge paths on or off: the plain circle has none. */
    public void LlLl11lii(boolean enable) {
    }

    /** Sets the composition. */
    public boolean setComposition(LottieComposition composition) {
        this.composition = composition;
        animator.setDuration(composition.durationMillis);
        invalidateSelf();
        return true;
    }

    /** Sets the repeat count. */
    public void setRepeatCount(int count) {
        animator.setRepeatCount(count);
    }

    /** Adds an animator update listener. */
    public void addAnimatorUpdateListener(ValueAnimator.AnimatorUpdateListener listener) {
        animator.addUpdateListener(listener);
    }

    public void start() {
        if (composition != null) {
            animator.start();
        }
    }

    /** Stops the animation. */
    public void cancelAnimation() {
        animator.cancel();
    }

    /** Clears the composition. */
    public void clearComposition() {
        animator.cancel();
        animator.removeAllUpdateListeners();
        composition = null;
    }

    @Override
    public void draw(Canvas canvas) {
        if (composition == null) {
            return;
        }
        Rect bounds = getBounds();
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), Math.min(bounds.width(), bounds.height()) / 2f, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
