/*
 * Exercises the live-wallpaper preview: the fragment's container holds a ReviewSurfaceView, the
 * view draws frames on a surface holder off the test thread until the surface is destroyed, the
 * wallpaper engine registers the view as its holder callback, and the permission page asks the
 * system to change the live wallpaper and answers from the result. The drawing test replaces the
 * holder with a dynamic proxy and the canvas with a subclass that records which kinds of drawing
 * happened.
 */
package com.syvetor.wallpager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieDrawable;
import com.android.internal.view.BaseSurfaceHolder;
import com.syvetor.map.activity.RouteActivity;
import com.syvetor.step.R;
import com.syvetor.step.main.StepMain1Fragment;
import com.syvetor.step.permission.WallPagerReviewCheckPermissionActivity;
import com.syvetor.testing.Launch;
import com.syvetor.wallpager.render.OverlayRenderer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ReviewWallpaperTest {

    @Test
    public void previewPageShowsTheSurfaceInItsContainer() {
        Activity host = Robolectric.buildActivity(RouteActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views exist for the lookup below.
        host.getFragmentManager().beginTransaction().add(android.R.id.content, new StepMain1Fragment()).commitNow();
        FrameLayout container = host.findViewById(R.id.fl_container);
        assertTrue(container.getChildAt(0) instanceof ReviewSurfaceView);
    }

    @Test
    public void surfaceDrawsBackgroundAnimationAndOverlayUntilItGoes() throws Exception {
        // A concurrent set and an atomic counter, because the view draws on another thread while
        // the test reads them.
        Set<String> drawn = ConcurrentHashMap.newKeySet();
        AtomicInteger frames = new AtomicInteger();
        // The recording canvas is sized to the shared background bitmap, and identity with this
        // instance is what marks a draw as the background.
        Bitmap background = WallpaperBitmapManager.getInstance().getBitmap();
        Canvas canvas = new Canvas(Bitmap.createBitmap(background.getWidth(), background.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                // Reference comparison: only this exact bitmap counts as the background, any other
                // bitmap is recorded as bitmap.
                drawn.add(bitmap == background ? "background" : "bitmap");
            }

            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                // A circle drawn with LottieDrawable.PLACEHOLDER_COLOR is recorded as the
                // animation, any other circle as circle.
                drawn.add(paint.getColor() == LottieDrawable.PLACEHOLDER_COLOR ? "animation" : "circle");
            }

            @Override
            public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
                // A rounded rectangle in OverlayRenderer.PANEL_COLOR is recorded as the overlay,
                // any other as rect.
                drawn.add(paint.getColor() == OverlayRenderer.PANEL_COLOR ? "overlay" : "rect");
            }
        };
        // The proxy hands out the recording canvas and counts a frame on each lockCanvas; every
        // other holder method returns null.
        SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SurfaceHolder.class}, (proxy, method, args) -> {
                    if (method.getName().equals("lockCanvas")) {
                        frames.incrementAndGet();
                        return canvas;
                    }
                    return null;
                });
        ReviewSurfaceView view = new ReviewSurfaceView(RuntimeEnvironment.getApplication());
        // These three calls stand in for what the engine does for the view, in this order: attach
        // the holder, become visible, then report the surface created.
        view.attachHolder(holder);
        view.setVisible(true);
        view.surfaceCreated(holder);
        // Polls at most 100 times every 50 ms, about five seconds, leaving as soon as three kinds
        // have been seen.
        for (int i = 0; i < 100 && drawn.size() < 3; i++) {
            Thread.sleep(50);
        }
        // Exactly these three kinds: no other bitmap, circle or rect may have been drawn.
        assertEquals(Set.of("background", "animation", "overlay"), drawn);

        // After surfaceDestroyed, 100 ms lets a frame in progress end; the frame count must then
        // stay the same over the next 200 ms, showing that drawing stopped.
        view.surfaceDestroyed(holder);
        Thread.sleep(100);
        int last = frames.get();
        Thread.sleep(200);
        assertEquals(last, frames.get());
    }

    @Test
    public void engineMakesTheSurfaceViewOnItsHolder() {
        // The engine is created and its onCreate called directly with its own holder, as the
        // wallpaper framework would.
        WallpaperService service = Robolectric.buildService(ReviewLiveWallpaperService.class).create().get();
        WallpaperService.Engine engine = service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        // Copies the holder's internal callback list to see what onCreate registered; its first
        // entry must be the view.
        List<Object> callbacks = new ArrayList<>(((BaseSurfaceHolder) engine.getSurfaceHolder()).mCallbacks);
        assertTrue(callbacks.get(0) instanceof ReviewSurfaceView);
    }

    @Test
    public void checkPermissionAsksForTheWallpaperAndAnswersFromTheResult() throws Exception {
        List<String> calls = new ArrayList<>();
        WallPagerReviewCheckPermissionActivity.WallPagerReviewPermissionCallback callback =
                new WallPagerReviewCheckPermissionActivity.WallPagerReviewPermissionCallback() {
                    public void onGranted() { calls.add("granted"); }
                    public void onDenied() { calls.add("denied"); }
                };
        // First round: the page starts ACTION_CHANGE_LIVE_WALLPAPER for a result naming
        // ReviewLiveWallpaperService, and a cancelled result closes the page and answers denied.
        WallPagerReviewCheckPermissionActivity.checkPermission(callback);
        Activity page = Launch.next();
        Intent asked = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, asked.getAction());
        ComponentName service = asked.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName.class);
        assertEquals(ReviewLiveWallpaperService.class.getName(), service.getClassName());
        shadowOf(page).receiveResult(asked, Activity.RESULT_CANCELED, null);
        assertTrue(page.isFinishing());

        WallPagerReviewCheckPermissionActivity.checkPermission(callback);
        page = Launch.next();
        // Second round: the permission is granted first so the shadow WallpaperManager lets the
        // test set the service as the live wallpaper before the OK result arrives.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        WallpaperManager.getInstance(page).setWallpaperComponent(service);
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // denied from the cancelled first round, then granted from the second.
        assertEquals(List.of("denied", "granted"), calls);
    }
}
