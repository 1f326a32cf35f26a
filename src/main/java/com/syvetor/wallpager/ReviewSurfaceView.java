/*
 * Draws the wallpaper frame from three layers in order: a background bitmap from
 * WallpaperBitmapManager, a looping Lottie animation near the bottom centre, and an
 * OverlayRenderer on top. When the surface is created, a RenderThread is started and asked to draw
 * the first frame and build the Lottie drawable. Each Lottie animation update then posts drawFrame
 * to that thread, so canvas work runs on its looper. drawFrame and surfaceDestroyed lock on the
 * view, and no frame is drawn while the visible flag is false.
 */
package com.syvetor.wallpager;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.step.R;
import com.syvetor.step.utils.DimenUtils;
import com.syvetor.vipgift.StringDecoder;
import com.syvetor.wallpager.render.OverlayRenderer;

public class ReviewSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Starts as the view's own holder and is replaced by attachHolder; drawFrame locks the canvas
     * of whichever holder is set here.
     */
    private SurfaceHolder surfaceHolder;
    /**
     * Replaced on each surfaceCreated and set to null in surfaceDestroyed.
     */
    private RenderThread renderThread;
    /**
     * False until setVisible(true) is called, so no frame is drawn before that.
     */
    private boolean visible;
    private boolean running;
    /**
     * Built on the render thread by startLottie and released in surfaceDestroyed; drawLottie skips
     * the layer while it is null.
     */
    private LottieDrawable lottieDrawable;
    /**
     * Read here at construction and read again from the manager on every frame.
     */
    private Bitmap background;

    /**
     * The screen size and centre are taken once in the constructor; surfaceChanged is empty, so
     * later size changes do not update them.
     */
    private final int screenWidth;
    private OverlayRenderer renderer;
    private final int centerX;
    private final int screenHeight;

    /**
     * Pixel sizes are resolved once from dimension resources when the class loads and are shared
     * by all instances.
     */
    private static final int marginX = DimenUtils.getPixelSize(R.dimen.gz_dp_10);
    private static final int bottomOffset = DimenUtils.getPixelSize(R.dimen.gz_dp_180);

    public ReviewSurfaceView(Context context) {
        this(context, null);
    }

    /**
     * Runs posted work on its own looper; while a refresh runnable is set,
     * an endless animator re-posts it on every frame.
     */
    public static class RenderThread extends HandlerThread implements ValueAnimator.AnimatorUpdateListener {
        /**
         * The only construction shown passes null, so scheduleRefresh never creates the animator
         * in that case.
         */
        private final Runnable refreshRunnable;
        private Handler handler;
        private ValueAnimator animator;

        public RenderThread(Runnable refreshRunnable) {
            super(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.refreshRunnable = refreshRunnable;
        }

        /**
         * Runs the posted job first, then starts the repeating animator if a refresh runnable
         * exists and none is running yet.
         */
        private void runAndRefresh(Runnable runnable) {
            runnable.run();
            scheduleRefresh();
        }

        private void scheduleRefresh() {
            if (refreshRunnable != null) {
                if (animator == null) {
                    // The 0 to 1 values repeat forever; only the update callbacks matter, and each
                    // one re-posts refreshRunnable.
                    animator = ValueAnimator.ofInt(0, 1);
                    animator.setRepeatCount(ValueAnimator.INFINITE);
                    animator.addUpdateListener(this);
                    animator.start();
                }
            }
        }

        /**
         * Must be called after start: HandlerThread.getLooper waits for the looper of a started
         * thread but returns null for one not yet started, and the Handler cannot be built without
         * it.
         */
        public void post(Runnable runnable) {
            if (handler == null) {
                handler = new Handler(getLooper());
            }
            // Clears all pending messages first, so only the latest job is kept and a burst of
            // posts runs just once.
            handler.removeCallbacksAndMessages(null);
            handler.post(() -> runAndRefresh(runnable));
        }

        /**
         * Drops the handler so the next post builds a fresh one, and stops the refresh animator if
         * it exists.
         */
        public void cancelPending() {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            post(refreshRunnable);
        }

        @Override
        public synchronized void start() {
            super.start();
        }
    }

    public ReviewSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ReviewSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, -1);
    }

    public ReviewSurfaceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The background and screen size are read once, and the view registers itself on its own
        // holder; centerX is half the width, so a 1080-pixel-wide screen gives 540.
        super(context, attrs, defStyleAttr, defStyleRes);
        background = WallpaperBitmapManager.getInstance().getBitmap();
        screenWidth = ScreenUtils.getScreenWidth();
        centerX = screenWidth / 2;
        screenHeight = ScreenUtils.getScreenHeight();
        surfaceHolder = super.getHolder();
        surfaceHolder.addCallback(this);
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        // A thread left from an earlier surface is stopped before the new one starts, so only one
        // thread draws at a time.
        if (renderThread != null) {
            renderThread.cancelPending();
            renderThread.quitSafely();
            renderThread = null;
        }
        // With a null refresh runnable there is no refresh animator, so redraws come only from
        // Lottie updates.
        renderThread = new RenderThread(null);
        renderThread.start();
        // The first frame and the Lottie setup both run on the new thread's looper.
        renderThread.post(this::startAnimation);
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // Uses the same lock as drawFrame, so teardown waits for a frame that is being drawn to
        // finish.
        synchronized (this) {
            if (renderThread != null) {
                // quitSafely lets messages that are already due run before the looper ends.
                renderThread.quitSafely();
                renderThread = null;
            }
            if (lottieDrawable != null) {
                lottieDrawable.cancelAnimation();
                lottieDrawable.clearComposition();
                lottieDrawable = null;
            }
        }
    }

    private void startAnimation() {
        // The first frame is drawn before the Lottie drawable exists, so it shows only the
        // background and the overlay.
        drawFrame();
        startLottie();
    }

    private void startLottie() {
        lottieDrawable = new LottieDrawable();
        lottieDrawable.LlLl11lii(true);
        // The composition loads synchronously from assets on the render thread; getValue is null
        // if loading failed.
        LottieComposition composition = LottieCompositionFactory.fromAssetSync(getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})).getValue();
        lottieDrawable.setComposition(composition);
        lottieDrawable.setRepeatCount(ValueAnimator.INFINITE);
        // The bounds set the drawable's size from the gz_dp_192 and gz_dp_284 dimensions, and
        // drawLottie uses them to place it.
        lottieDrawable.setBounds(0, 0, DimenUtils.getPixelSize(R.dimen.gz_dp_192), DimenUtils.getPixelSize(R.dimen.gz_dp_284));
        // Each animation tick posts a redraw, and this listener is what keeps frames coming.
        lottieDrawable.addAnimatorUpdateListener(this::onLottieUpdate);
        lottieDrawable.start();
    }

    private void drawFrame() {
        synchronized (this) {
            // Returning before the canvas is locked means a hidden wallpaper does no canvas work.
            if (!visible) {
                return;
            }
            SurfaceHolder holder = null;
            Canvas canvas = null;
            try {
                holder = surfaceHolder;
                // lockCanvas returns null when the surface is not ready; nothing is drawn then,
                // and the finally block still tries to unlock, with any failure swallowed.
                canvas = holder.lockCanvas();
                if (canvas != null) {
                    drawBackgroundBitmap(canvas);
                    drawLottie(canvas);
                    drawRenderer(canvas);
                }
            } catch (Exception e) {
                // Any exception while drawing drops the frame, and the unlock in finally still
                // runs.
                StringDecoder.decode(new byte[]{}, new byte[]{});
            } finally {
                if (holder != null) {
                    try {
                        holder.unlockCanvasAndPost(canvas);
                    } catch (Exception ignore) {
                    }
                }
            }
        }
    }

    /**
     * Created on the first draw and reused after that; it is drawn last, on top of the Lottie
     * layer.
     */
    private void drawRenderer(Canvas canvas) {
        if (renderer == null) {
            renderer = new OverlayRenderer(getContext());
        }
        renderer.draw(canvas);
    }

    private void drawLottie(Canvas canvas) {
        if (lottieDrawable != null) {
            // Saving and restoring keeps the translation from moving the overlay drawn after it.
            canvas.save();
            // For example, with centerX 540, a drawable 500 wide and marginX 30, the left edge is
            // 540 - 250 + 30 = 320, a little right of centre; the top is screenHeight minus the
            // drawable height minus bottomOffset, so its bottom edge sits bottomOffset above the
            // screen bottom.
            canvas.translate(centerX - lottieDrawable.getBounds().width() / 2 + marginX, screenHeight - (lottieDrawable.getBounds().height() + bottomOffset));
            lottieDrawable.draw(canvas);
            canvas.restore();
        }
    }

    private void onLottieUpdate(ValueAnimator animator) {
        // A local copy is used because surfaceDestroyed can set the field to null between the
        // check and the post.
        RenderThread thread = renderThread;
        if (thread != null) {
            thread.post(this::drawFrame);
        }
    }

    private void drawBackgroundBitmap(Canvas canvas) {
        WallpaperBitmapManager manager = WallpaperBitmapManager.getInstance();
        // Fetched on every frame so a bitmap replaced in the manager shows on the next frame; a
        // null bitmap makes drawBitmap throw, and drawFrame's catch drops that frame.
        background = manager.getBitmap();
        canvas.drawBitmap(background, 0f, 0f, null);
    }

    /**
     * Points drawing at another holder, such as a wallpaper engine's, and listens to its
     * callbacks; the view also stays registered on the holder added in the constructor.
     */
    public void attachHolder(SurfaceHolder customSurfaceHolder) {
        surfaceHolder = customSurfaceHolder;
        surfaceHolder.addCallback(this);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public SurfaceHolder getHolder() {
        if (surfaceHolder != null) {
            return surfaceHolder;
        }
        return super.getHolder();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
