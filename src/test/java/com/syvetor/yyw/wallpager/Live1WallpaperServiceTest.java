/*
 * Tests Live1WallpaperService's LiveEngine without a real surface. Each engine comes from a
 * freshly created service, with isPreview taken from a test field, and drawing goes to a Canvas
 * subclass behind a proxied SurfaceHolder that records circles and squares by their centers. The
 * tests cover which shape the group flags in KeyValueStore select, touches being forwarded only
 * while visible, the applied flag and service start, page tracking from offsets once a 4x1 widget
 * exists, and the home key closing a preview.
 */
package com.syvetor.yyw.wallpager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.syvetor.basis.utils.KeyValueStore;
import com.syvetor.testing.Launch;
import com.syvetor.testing.Recorder;
import com.syvetor.vipgift.MainActivity;
import com.syvetor.yyw.R;
import com.syvetor.yyw.deskcomponent.RechargeAppWidgetProvider4x1;
import com.syvetor.yyw.event.wallpaper.WallpaperHiddenEvent;
import com.syvetor.yyw.service.HBService;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class Live1WallpaperServiceTest {
    /**
     * Each entry is a shape and its integer center, so asserts compare positions without checking
     * paint or size.
     */
    private final List<String> drawn = new CopyOnWriteArrayList<>();
    /**
     * Read by the isPreview override whenever the engine asks, so it must be set before the engine
     * is built.
     */
    private boolean preview;

    private SurfaceHolder recordingHolder() {
        // A 100x100 bitmap, so a shape centered on the surface records as 50,50.
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                drawn.add("circle " + (int) cx + "," + (int) cy);
            }

            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                // Records the center, not the corners: left 10, top 10, right 90, bottom 90 gives
                // square 50,50.
                drawn.add("square " + (int) ((left + right) / 2) + "," + (int) ((top + bottom) / 2));
            }
        };
        // Every method except lockCanvas answers null, so only methods returning an object or void
        // can be called on this holder.
        return (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{SurfaceHolder.class},
                (proxy, method, args) -> method.getName().equals("lockCanvas") ? canvas : null);
    }

    private Live1WallpaperService.LiveEngine engine() {
        Live1WallpaperService service = Robolectric.buildService(Live1WallpaperService.class).create().get();
        // a live engine learns whether it is a preview when the system attaches it; here the test says so
        Live1WallpaperService.LiveEngine engine = service.new LiveEngine(service) {
            @Override
            public boolean isPreview() {
                return preview;
            }
        };
        // onCreate is called by hand with the engine's own holder.
        engine.onCreate(engine.getSurfaceHolder());
        return engine;
    }

    @Test
    public void engineDrawsTheUserGroupsViewAndForwardsTouches() {
        Live1WallpaperService.LiveEngine first = engine();
        // Visible before the surface exists; with no group flag set, the engine draws one circle
        // at the center.
        first.onVisibilityChanged(true);
        first.onSurfaceCreated(recordingHolder());
        assertEquals(List.of("circle 50,50"), drawn);

        drawn.clear();
        // With group_surface_view_2 set, the engine built next draws squares instead of circles.
        KeyValueStore.getInstance(RuntimeEnvironment.getApplication()).putBoolean("group_surface_view_2", true).apply();
        Live1WallpaperService.LiveEngine second = engine();
        SurfaceHolder holder = recordingHolder();
        second.onSurfaceCreated(holder);
        assertTrue(drawn.isEmpty()); // not seen yet
        second.onVisibilityChanged(true);
        second.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 30, 0));
        // The first square is the center draw on becoming visible, and the second follows the
        // touch at 20,30.
        assertEquals(List.of("square 50,50", "square 20,30"), drawn);
        second.onVisibilityChanged(false);
        second.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40, 40, 0));
        // A touch while hidden draws nothing, so the count stays at two.
        assertEquals(2, drawn.size());
    }

    @Test
    public void appliedWallpaperKeepsStateAndTheNotificationUp() {
        Live1WallpaperService.LiveEngine engine = engine();
        engine.onVisibilityChanged(true);
        // Becoming visible stores wallpaper_applied as true and starts HBService.
        assertTrue(KeyValueStore.getInstance(RuntimeEnvironment.getApplication()).getBoolean("wallpaper_applied", false));
        assertEquals(HBService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void pagesAreTrackedWhileTheWidgetIsOnTheHomeScreen() {
        Live1WallpaperService.LiveEngine engine = engine();
        // xOffset 0.5 with xOffsetStep 0.25; with no widget on the home screen, the page stays 0.
        engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, 0, 0);
        assertEquals(0, WallpaperPageState.Companion.getInstance().getCurrentPage());
        shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
                .createWidgets(RechargeAppWidgetProvider4x1.class, R.layout.hh_yyw_widget_4x1, 1);
        engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, 0, 0);
        // With a widget present, 0.5 / 0.25 = 2 steps gives page 3, and offset 0 gives page 1, so
        // the page is the step count plus one.
        assertEquals(3, WallpaperPageState.Companion.getInstance().getCurrentPage());
        engine.onOffsetsChanged(0f, 0, 0.25f, 0, 0, 0);
        assertEquals(1, WallpaperPageState.Companion.getInstance().getCurrentPage());
        assertEquals(0.25f, WallpaperPageState.Companion.getInstance().getOffsetStep(), 0f);
    }

    @Test
    public void leavingThePreviewWithTheHomeKeyLaunchesTheOwnerPage() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Takes away the intent that MainActivity's setup produced, so the later read sees only
        // the owner page launch.
        Launch.nextIntent();
        shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
                .createWidgets(RechargeAppWidgetProvider4x1.class, R.layout.hh_yyw_widget_4x1, 1);
        // With group_hide_event set, hiding the engine posts a WallpaperHiddenEvent on the default
        // EventBus, where the registered Recorder collects it.
        KeyValueStore.getInstance(RuntimeEnvironment.getApplication()).putBoolean("group_hide_event", true).apply();
        Recorder recorder = new Recorder();
        EventBus.getDefault().register(recorder);
        preview = true;
        Live1WallpaperService.LiveEngine engine = engine();
        engine.onVisibilityChanged(true);
        // Looper time after becoming visible, and again after the home-key broadcast, lets delayed
        // main-thread work run before anything is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        engine.onVisibilityChanged(false);
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Unregistered before the asserts so that a failing assert does not leave the recorder on
        // the shared default bus.
        EventBus.getDefault().unregister(recorder);
        assertTrue(recorder.events.get(0) instanceof WallpaperHiddenEvent);
        Intent owner = Launch.nextIntent();
        assertEquals(MainActivity.class.getName(), owner.getComponent().getClassName());
    }
}
