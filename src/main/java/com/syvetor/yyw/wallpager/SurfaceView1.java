/*
 * Keeps the latest holder, visibility flag and touch point, and redraws the whole frame at once on
 * each surface creation or change, touch, and visibility change. Nothing is drawn unless a holder
 * is set and the wallpaper is visible. Subclasses change the shape through drawArt and the colour
 * through the protected paint.
 */
package com.syvetor.yyw.wallpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.util.function.BooleanSupplier;

/**
 * Draws the live wallpaper while it is seen, in the preview as on the home screen: a plain background with
 * one placeholder shape (the art is missing), which follows the touch.
 */
public class SurfaceView1 implements ISurfaceView {
    static final int BACKGROUND = Color.rgb(0x1A, 0x23, 0x7E);
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SurfaceHolder holder;
    private boolean visible;
    /**
     * -1 means there has been no touch yet, so the shape is drawn at the centre.
     */
    private float x = -1;
    private float y = -1;

    public SurfaceView1(Context context) {
        paint.setColor(Color.rgb(0xFF, 0xC1, 0x07));
    }

    @Override
    public void attach(SurfaceHolder holder, BooleanSupplier isPreview) {
        this.holder = holder;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.holder = holder;
        draw();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        this.holder = holder;
        draw();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the holder makes later touches and visibility changes skip drawing until a new
        // surface arrives.
        this.holder = null;
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        x = event.getX();
        y = event.getY();
        draw();
    }

    @Override
    public void setWallpaperVisible(boolean visible) {
        this.visible = visible;
        draw();
    }

    /** Draws the placeholder art around (x, y). */
    protected void drawArt(Canvas canvas, float x, float y, float size) {
        canvas.drawCircle(x, y, size, paint);
    }

    private void draw() {
        // Surface callbacks that arrive before setWallpaperVisible(true) draw nothing, so that
        // call draws the first frame.
        if (holder == null || !visible) {
            return;
        }
        // lockCanvas can return null when the surface is not ready, and the frame is then skipped.
        Canvas canvas = holder.lockCanvas();
        if (canvas == null) {
            return;
        }
        try {
            canvas.drawColor(BACKGROUND);
            // The size is a sixth of the shorter side: on 1080×2400 it is 180, so the default
            // shape is centred at (540, 1200).
            float size = Math.min(canvas.getWidth(), canvas.getHeight()) / 6f;
            drawArt(canvas, x < 0 ? canvas.getWidth() / 2f : x, y < 0 ? canvas.getHeight() / 2f : y, size);
        } finally {
            // Because this is in finally, the canvas is posted even if drawing throws, and the
            // surface is not left locked.
            holder.unlockCanvasAndPost(canvas);
        }
    }
}
