/*
 * A live wallpaper service whose engine renders through one of two surface implementations and
 * forwards surface, touch and visibility callbacks to it. The engine also records the current
 * home-screen page from wallpaper offsets. When a preview is left, it may schedule a delayed
 * owner-page launch and post a hidden event. The service holds the newest engine and the flags
 * that the home-key listener and the visibility logic share; firstVisibleTime is static, so every
 * engine sees it. For a non-preview engine, visibility only marks the wallpaper as applied.
 */
package com.syvetor.yyw.wallpager;

import android.content.Context;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.syvetor.basis.callback.ResultCallback;
import com.syvetor.basis.state.AppStateManager;
import com.syvetor.basis.utils.AppContextProvider;
import com.syvetor.basis.utils.HomeKeyWatcher;
import com.syvetor.basis.utils.thread.MainThreadPoster;
import com.syvetor.vipgift.StringDecoder;
import com.syvetor.yyw.notification2.WallpaperNotifier;
import com.syvetor.yyw.notification2.WallpaperNotifyState;
import com.syvetor.yyw.config.DeskConfigManager;
import com.syvetor.yyw.config.YYWUserGroupTestManager;
import com.syvetor.yyw.deskcomponent.DeskComponentChecker;
import com.syvetor.yyw.event.wallpaper.WallpaperHiddenEvent;
import com.syvetor.yyw.ownerpage.OwnerPageLauncher;
import com.syvetor.yyw.permission.WallPagerCheckPermissionActivity;

import org.greenrobot.eventbus.EventBus;

public class Live1WallpaperService extends WallpaperService {
  /**
   * Set true when a preview hide starts the owner-page check, and cleared when the preview becomes
   * visible again; while true, a home press does not re-run the hide logic.
   */
  private boolean launchingOwnerPage;
  private LiveEngine engine;
  /**
   * Set by the home-key listener and cleared on preview visibility; while true, a preview hide is
   * allowed without the 1000 ms wait from firstVisibleTime.
   */
  private boolean homeKeyPressed = false;
  /**
   * Elapsed-realtime milliseconds of the first preview visibility; it is written only while it is
   * 0, so later previews keep the first value.
   */
  public static long firstVisibleTime;

  @Override
  public void onCreate() {
    super.onCreate();
    StringDecoder.decode(new byte[]{}, new byte[]{});
    StringDecoder.decode(new byte[]{}, new byte[]{});
  }

  @Override
  public Engine onCreateEngine() {
    StringDecoder.decode(new byte[]{}, new byte[]{});
    StringDecoder.decode(new byte[]{}, new byte[]{});
    if (engine != null && engine.isPreview()) { // a running engine stays beside a new preview; a replaced preview goes
      engine.onDestroy();
    }
    engine = new LiveEngine(this);
    return engine;
  }

  public class LiveEngine extends WallpaperService.Engine {

    private final Context context;
    private ISurfaceView surfaceView;
    private boolean visible;
    private boolean destroyed;
    private long visibleSince;
    private HomeKeyWatcher homeKeyWatcher;

    /**
     * Starts watching home presses as soon as the engine is built; onSurfaceDestroyed stops the
     * watch.
     */
    LiveEngine(Context context) {
      this.context = context;

      homeKeyWatcher = new HomeKeyWatcher(context);
      homeKeyWatcher.setListener(new HomeKeyWatcher.OnHomeKeyListener() {
        @Override
        public void onRecentAppsPressed() {
        }

        @Override
        public void onHomePressed() {
          homeKeyPressed = true;
          // A home press while the preview is already hidden and no launch is pending replays the
          // hide with homeKeyPressed set, so only the 300 ms visible-time check still applies.
          if (!launchingOwnerPage && !visible) {
            onVisibilityChanged(false);
          }
        }
      });
      homeKeyWatcher.startWatch();
    }

    /**
     * Only schedules work while the app state is active; the component check runs 500 ms later on
     * the main thread, so it sees the state at that moment, not at scheduling time.
     */
    private void checkOwnerPageDelayed() {
      if (AppStateManager.getInstance().isActive()) {
        MainThreadPoster.postDelayed(() -> {
          if (DeskComponentChecker.Companion.isAdded(AppContextProvider.getContext())) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            OwnerPageLauncher.launch();
          } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
          }
        }, 500L);
      }
    }

    /**
     * Creates the surface view at most once, choosing the implementation by the user's test group,
     * then attaches it to this engine's holder with isPreview as a live supplier.
     */
    private void initSurfaceView() {
      if (surfaceView == null) {
        if (YYWUserGroupTestManager.Companion.getInstance().isSurfaceView2Group()) {
          StringDecoder.decode(new byte[]{}, new byte[]{});
          StringDecoder.decode(new byte[]{}, new byte[]{});
          surfaceView = new SurfaceView2(context);
        } else {
          StringDecoder.decode(new byte[]{}, new byte[]{});
          StringDecoder.decode(new byte[]{}, new byte[]{});
          surfaceView = new SurfaceView1(context);
        }
      }
      // Runs on every call, even when the view already existed.
      surfaceView.attach(getSurfaceHolder(), this::isPreview);
    }

    private void postEventIfEnabled() {
      if (YYWUserGroupTestManager.Companion.getInstance().isHideEventGroup()) {
        EventBus.getDefault().post(new WallpaperHiddenEvent());
      }
    }

    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
      super.onCreate(surfaceHolder);
      StringDecoder.decode(new byte[]{}, new byte[]{});
      StringDecoder.decode(new byte[]{}, new byte[]{});
      // Building the view here matters: onSurfaceChanged calls surfaceView without a null check,
      // so it relies on this running first.
      initSurfaceView();
    }

    @Override
    public void onDestroy() {
      super.onDestroy();
      StringDecoder.decode(new byte[]{}, new byte[]{});
      StringDecoder.decode(new byte[]{}, new byte[]{});
      // After this, preview hide callbacks skip the owner-page logic but still update visibility
      // and the notifier.
      destroyed = true;
      if (surfaceView != null) {
        surfaceView.surfaceDestroyed(getSurfaceHolder());
      }
    }

    @Override
    public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
      super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
      // The page state is updated only inside this callback and only when the desk status reports
      // true; otherwise offsets are ignored.
      DeskConfigManager.getInstance().queryDeskStatus(new ResultCallback<Boolean>() {
        @Override
        public void onResult(Boolean componentAdded) {
          if (componentAdded) {
            // Offset 0 is the leftmost page, so the page is fixed at 1 without dividing.
            if (xOffset == 0) {
              StringDecoder.decode(new byte[]{}, new byte[]{});
              String s1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + xOffset
                  + StringDecoder.decode(new byte[]{}, new byte[]{}) + yOffset
                  + StringDecoder.decode(new byte[]{}, new byte[]{}) + xOffsetStep
                  + StringDecoder.decode(new byte[]{}, new byte[]{}) + yOffsetStep
                  + StringDecoder.decode(new byte[]{}, new byte[]{}) + xPixelOffset
                  + StringDecoder.decode(new byte[]{}, new byte[]{}) + yPixelOffset;
              StringDecoder.decode(new byte[]{}, new byte[]{});
              StringDecoder.decode(new byte[]{}, new byte[]{});
              WallpaperPageState.Companion.getInstance().setOffsetStep(xOffsetStep);
              WallpaperPageState.Companion.getInstance().setCurrentPage(1);
            } else if (xOffset == 1) {
              StringDecoder.decode(new byte[]{}, new byte[]{});
              String s1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + xOffset
                  + StringDecoder.decode(new byte[]{}, new byte[]{}) + yOffset
                  + StringDecoder.decode(new byte[]{}, new byte[]{}) + xOffsetStep
                  + StringDecoder.decode(new byte[]{}, new byte[]{}) + yOffsetStep
                  + StringDecoder.decode(new byte[]{}, new byte[]{}) + xPixelOffset
                  + StringDecoder.decode(new byte[]{}, new byte[]{}) + yPixelOffset;
              // Page is the offset divided by the per-page step, rounded, plus one; with 5 pages
              // the step is 0.25, so offset 1 gives round(4) + 1 = 5. A step of 0 falls back to
              // page 1.
              int pageNum = xOffsetStep == 0 ? 1 : Math.round(xOffset / xOffsetStep) + 1;
              StringDecoder.decode(new byte[]{}, new byte[]{});
              String s3 = StringDecoder.decode(new byte[]{}, new byte[]{}) + pageNum;
              WallpaperPageState.Companion.getInstance().setOffsetStep(xOffsetStep);
              WallpaperPageState.Companion.getInstance().setCurrentPage(pageNum);
            } else {
              StringDecoder.decode(new byte[]{}, new byte[]{});
              String s1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + xOffset
                  + StringDecoder.decode(new byte[]{}, new byte[]{}) + yOffset
                  + StringDecoder.decode(new byte[]{}, new byte[]{}) + xOffsetStep
                  + StringDecoder.decode(new byte[]{}, new byte[]{}) + yOffsetStep
                  + StringDecoder.decode(new byte[]{}, new byte[]{}) + xPixelOffset
                  + StringDecoder.decode(new byte[]{}, new byte[]{}) + yPixelOffset;
              // Same formula for middle offsets, e.g. offset 0.5 with step 0.25 gives round(2.0) +
              // 1 = page 3.
              int pageNum = xOffsetStep == 0 ? 1 : Math.round(xOffset / xOffsetStep) + 1;
              StringDecoder.decode(new byte[]{}, new byte[]{});
              String s3 = StringDecoder.decode(new byte[]{}, new byte[]{})
                  + xOffset / xOffsetStep + StringDecoder.decode(new byte[]{}, new byte[]{}) + pageNum;
              WallpaperPageState.Companion.getInstance().setOffsetStep(xOffsetStep);
              WallpaperPageState.Companion.getInstance().setCurrentPage(pageNum);
            }
          }
        }
      });
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
      super.onSurfaceChanged(holder, format, width, height);
      StringDecoder.decode(new byte[]{}, new byte[]{});
      StringDecoder.decode(new byte[]{}, new byte[]{});
      // Assumes onCreate already created surfaceView.
      surfaceView.surfaceChanged(holder, format, width, height);
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder) {
      super.onSurfaceCreated(holder);
      StringDecoder.decode(new byte[]{}, new byte[]{});
      StringDecoder.decode(new byte[]{}, new byte[]{});
      if (surfaceView != null) {
        surfaceView.surfaceCreated(holder);
      }
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
      super.onSurfaceDestroyed(holder);
      StringDecoder.decode(new byte[]{}, new byte[]{});
      StringDecoder.decode(new byte[]{}, new byte[]{});
      if (surfaceView != null) {
        surfaceView.surfaceDestroyed(holder);
      }
      // After the surface is gone, home presses no longer reach the listener.
      if (homeKeyWatcher != null) {
        homeKeyWatcher.stopWatch();
      }
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
      super.onTouchEvent(event);
      if (surfaceView != null) {
        surfaceView.onTouchEvent(event);
      }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
      super.onVisibilityChanged(visible);

      StringDecoder.decode(new byte[]{}, new byte[]{});
      String t1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + visible;

      // Preview engines run the launch logic; the applied wallpaper only records that it is in
      // use.
      if (isPreview()) {
        if (visible) {
          StringDecoder.decode(new byte[]{}, new byte[]{});
          StringDecoder.decode(new byte[]{}, new byte[]{});
          // visibleSince is refreshed on every preview show, while firstVisibleTime keeps the
          // first show.
          visibleSince = SystemClock.elapsedRealtime();
          if (firstVisibleTime == 0) {
            firstVisibleTime = SystemClock.elapsedRealtime();
          }
          this.visible = true;
          // Clearing both flags makes the next hide be judged from scratch.
          homeKeyPressed = false;
          launchingOwnerPage = false;
        } else {
          StringDecoder.decode(new byte[]{}, new byte[]{});
          StringDecoder.decode(new byte[]{}, new byte[]{});
          if (!destroyed) {
            // Only react to a real leave of the preview, not to a short flicker right after it was shown.
            long hideInterval = SystemClock.elapsedRealtime() - visibleSince;
            // The preview must have been shown for over 300 ms, and either home was pressed or
            // over 1000 ms have passed since the first show. Example: first shown at t=0 and
            // hidden at t=200, nothing happens; hidden at t=1200, the launch runs. Shown again at
            // t=5000 and hidden at t=5400, 400 > 300 and 5400 > 1000, so it runs.
            if (hideInterval > 300 && (homeKeyPressed || SystemClock.elapsedRealtime() - firstVisibleTime > 1000)) {
              // While the permission activity's static flag is set, the launch and the event are
              // both skipped.
              if (WallPagerCheckPermissionActivity.isLaunchOwnerPage) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
              } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // Set before scheduling so that a home press during the 500 ms delay does not
                // start the hide path again.
                launchingOwnerPage = true;
                checkOwnerPageDelayed();
                postEventIfEnabled();
              }
            }
          }
          // The preview is marked hidden whether or not the thresholds passed.
          this.visible = false;
        }
      } else {
        // Both show and hide of a non-preview engine mark the wallpaper as applied.
        WallpaperNotifyState.setWallpaperApplied(true);
      }
      // The notifier gets the visibility of preview and applied engines alike, unless runtime
      // state has notifications off.
      if (!WallpaperRuntimeState.getInstance().isNotificationOff()) {
        WallpaperNotifier.onVisibilityChanged(visible);
      }
      if (surfaceView != null) {
        // The surface view always gets the visibility last, after the launch decisions above.
        surfaceView.setWallpaperVisible(visible);
      }
    }
  }
}
