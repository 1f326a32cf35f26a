package com.syvetor.yyw.permission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.base.activity.BaseActivity;
import com.syvetor.basis.utils.AppContextProvider;
import com.syvetor.basis.utils.BackgroundPoster;
import com.syvetor.basis.utils.thread.MainThreadPoster;
import com.syvetor.vipgift.StringDecoder;
import com.syvetor.yyw.ad.KpAdLauncher;
import com.syvetor.yyw.config.YYWUserGroupTestManager;
import com.syvetor.yyw.event.wallpaper.RejectWallpaperEvent;
import com.syvetor.yyw.manger.YYWStartFlowManager;
import com.syvetor.yyw.notification2.EventLogger;
import com.syvetor.yyw.wallpager.WallpaperHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WallPagerCheckPermissionActivity extends BaseActivity {

    // 申请存储权限
    private static final int STORAGE_REQUEST_CODE_PERMISSION = 2;

    public interface WallpagerPermissionCallback {
        void onLiveWallpaperSet();
        void onPermissionGranted();
        void onPermissionDenied();
        void onResumed();
        void onCreated();
        void onAppStartFlow();
    }

    private static final long START_ACTIVITY_MAX_TIME = 5000;
    private static final int SET_LIVE_WALLPAPER_REQUEST_CODE = WallPagerCheckPermissionActivity.class.hashCode();

    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    private static Runnable startActivityFailRunnable = null;

    private static boolean needStoragePermission = false;
    private static WallpagerPermissionCallback permissionCallback;

    private boolean callGoOnAppStartFlow;
    public static boolean isLaunchOwnerPage = false;

    private boolean showKpOnMainWhenStartDragBackShowADelay = false;

    public static void checkPermission(boolean needStoragePermission, WallpagerPermissionCallback wallpagerPermissionCallback) {
        WallPagerCheckPermissionActivity.needStoragePermission = needStoragePermission;
        permissionCallback = wallpagerPermissionCallback;

        Context context = AppContextProvider.getContext();
        Intent intent = new Intent(context, WallPagerCheckPermissionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void goOnAppStartFlow() {
        if (callGoOnAppStartFlow) {
            return;
        }

        if (permissionCallback != null) {
            permissionCallback.onAppStartFlow();
        }

        finish();
        if (permissionCallback != null) {
            if (WallpaperHelper.Checker.isLiveWallpaperSet(AppContextProvider.getContext())) {
                permissionCallback.onPermissionGranted();
            } else {
                permissionCallback.onPermissionDenied();
            }
            permissionCallback = null;
        }

        callGoOnAppStartFlow = true;
    }

    private void startDelayReject() {
        long[] startDelayRejectConfig = YYWUserGroupTestManager.Companion.getInstance().getStartDelayRejectConfig();
        if (null != startDelayRejectConfig && startDelayRejectConfig.length == 2) {
            long delayTime = startDelayRejectConfig[0];
            long isShowKp = startDelayRejectConfig[1];
            showKpOnMainWhenStartDragBackShowADelay = isShowKp == 1;
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg =
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + delayTime / 1000 + StringDecoder.decode(new byte[]{}, new byte[]{});
            mainHandler.postDelayed(() -> {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                isLaunchOwnerPage = true;
                BackgroundPoster.run(() -> {
                    ARouter.getInstance().build(
                            StringDecoder.decode(new byte[]{}, new byte[]{})).navigation();
                    MainThreadPoster.postWithFlag(() -> {
                        goOnAppStartFlow();
                        isLaunchOwnerPage = false;
                    }, true);
                });
            }, delayTime);
        }
    }

    private void startDragBackShowADelay() {
        long[] dragBackShowADelayConfig = YYWUserGroupTestManager.Companion.getInstance().getDragBackShowADelayConfig();
        if (null != dragBackShowADelayConfig && dragBackShowADelayConfig.length == 2) {
            long adShowDelay = dragBackShowADelayConfig[0];
            long resumeReject = dragBackShowADelayConfig[1];

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String showKpMsg =
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + resumeReject / 1000 + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg =
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + adShowDelay / 1000 + StringDecoder.decode(new byte[]{}, new byte[]{});
            if (resumeReject >= 0) {
                mainHandler.postDelayed(() -> {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    KpAdLauncher.show();
                }, resumeReject);
            }
            mainHandler.postDelayed(() -> {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                isLaunchOwnerPage = true;
                YYWStartFlowManager.Holder.get().startFlowShowKp(showKpOnMainWhenStartDragBackShowADelay);
            }, adShowDelay);
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected boolean isNeedTranslateBar() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SET_LIVE_WALLPAPER_REQUEST_CODE) {
            goOnAppStartFlow();
        }
    }

    /**
     * 收到拒绝壁纸事件后,跳转路由页并继续启动流程
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleRejectWallpaperEvent(RejectWallpaperEvent event) {
        mainHandler.removeCallbacksAndMessages(null);
        MainThreadPoster.postDelayed(() -> {
            if (!callGoOnAppStartFlow) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                                            BackgroundPoster.run(() -> {
                                                ARouter.getInstance().build(
                                                        StringDecoder.decode(new byte[]{}, new byte[]{})).navigation();
                                                MainThreadPoster.post(() -> goOnAppStartFlow());
                                            });
            }
        }, 300);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        isLaunchOwnerPage = false;
        if (null != startActivityFailRunnable) {
            mainHandler.removeCallbacksAndMessages(startActivityFailRunnable);
            startActivityFailRunnable = null;
        }
        WallpaperHelper.Checker.requestSetLiveWallpaper(
                this,
                SET_LIVE_WALLPAPER_REQUEST_CODE,
                () -> {
                    if (permissionCallback != null) {
                        permissionCallback.onLiveWallpaperSet();
                    }
                },
                () -> {
                    if (permissionCallback != null) {
                        permissionCallback.onCreated();
                    }
                    if (needStoragePermission) {
                        MainThreadPoster.postDelayed(() -> {
                            EventLogger.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            ActivityCompat.requestPermissions(this, new String[]{}, STORAGE_REQUEST_CODE_PERMISSION);
                        }, 200);
                    }
                    startDragBackShowADelay();
                    startDelayReject();
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case STORAGE_REQUEST_CODE_PERMISSION: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 存储权限通过
                    EventLogger.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // 存储权限没有通过
                    EventLogger.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != permissionCallback) {
            permissionCallback.onResumed();
        }
    }
}
