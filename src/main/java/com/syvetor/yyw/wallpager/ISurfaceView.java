/*
 * An implementation receives the surface holder's lifecycle callbacks, touch events and visibility
 * changes. attach gives it the holder and a supplier that answers whether drawing is for a
 * preview.
 */
package com.syvetor.yyw.wallpager;

import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.util.function.BooleanSupplier;

/** What draws the live wallpaper on the engine's surface. */
public interface ISurfaceView {
    void attach(SurfaceHolder holder, BooleanSupplier isPreview);

    void surfaceCreated(SurfaceHolder holder);

    void surfaceChanged(SurfaceHolder holder, int format, int width, int height);

    void surfaceDestroyed(SurfaceHolder holder);

    void onTouchEvent(MotionEvent event);

    void setWallpaperVisible(boolean visible);
}
