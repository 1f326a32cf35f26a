/*
 * Builds one screen-sized bitmap lazily on the first request and returns that same bitmap
 * afterwards. The method is synchronized, so concurrent first calls build the bitmap only once.
 */
package com.syvetor.wallpager;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.utils.AppContextProvider;

/** The review wallpaper's background: the system wallpaper at screen size, or a plain colour without one. */
public final class WallpaperBitmapManager {
    /**
     * Used when no wallpaper drawable can be read.
     */
    static final int PLAIN_BACKGROUND = Color.rgb(0x26, 0x32, 0x38);
    private static final WallpaperBitmapManager INSTANCE = new WallpaperBitmapManager();
    private Bitmap bitmap;

    public static WallpaperBitmapManager getInstance() {
        return INSTANCE;
    }

    public synchronized Bitmap getBitmap() {
        if (bitmap == null) {
            int width = ScreenUtils.getScreenWidth();
            int height = ScreenUtils.getScreenHeight();
            // The bitmap uses ARGB_8888 at full screen size: 1080 by 2400 pixels takes about 10
            // MB, held for as long as the singleton lives.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Drawable wallpaper = null;
            try {
                wallpaper = WallpaperManager.getInstance(AppContextProvider.getContext()).getDrawable();
            } catch (RuntimeException e) {
                // no system wallpaper, or the app may not read it
            }
            if (wallpaper != null) {
                // The wallpaper is stretched or squeezed to exactly the screen size, whatever its
                // own aspect ratio.
                wallpaper.setBounds(0, 0, width, height);
                wallpaper.draw(canvas);
            } else {
                canvas.drawColor(PLAIN_BACKGROUND);
            }
        }
        return bitmap;
    }
}
