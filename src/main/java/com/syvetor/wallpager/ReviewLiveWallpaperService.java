/*
 * Runs a live wallpaper in which each engine drives one ReviewSurfaceView. The engine builds that
 * view in onCreate and points it at the engine's own surface holder, so the view draws onto the
 * wallpaper surface rather than a surface of its own. Surface lifecycle, touch and visibility
 * callbacks are then passed on to the view, each after the superclass handler has run.
 */
package com.syvetor.wallpager;

import android.content.Context;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

public class ReviewLiveWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {

        return new LiveEngine(this);
    }

    public class LiveEngine extends Engine {
        private ReviewSurfaceView surfaceView;
        private final Context context;

        LiveEngine(Context context) {
            super();
            this.context = context;
        }

        /**
         * The null check keeps a single view per engine, while attachHolder runs on every call and
         * registers the view on the engine's holder.
         */
        private void initView() {
            if (surfaceView == null) {
                surfaceView = new ReviewSurfaceView(context);
            }
            surfaceView.attachHolder(getSurfaceHolder());
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            initView();
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            // All the forwarding calls rely on surfaceView having been set in onCreate, which the
            // framework calls before any surface callback.
            surfaceView.surfaceChanged(holder, format, width, height);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            surfaceView.surfaceCreated(holder);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            surfaceView.surfaceDestroyed(holder);
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            super.onTouchEvent(event);
            surfaceView.onTouchEvent(event);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            // This only sets the view's flag: drawFrame skips drawing while it is false, but the
            // render thread and the Lottie animation keep running.
            surfaceView.setVisible(visible);
        }
    }


}
