/*
 * Opens a full-screen activity that hands off to WallpaperHelper to set a live wallpaper, and
 * reports the outcome through a static callback. checkPermission stores the callback and starts
 * the activity in a new task. onCreate starts the wallpaper flow with a fixed request code. When
 * that code comes back, onActivityResult finishes, checks whether the live wallpaper is now set,
 * calls onGranted or onDenied, and clears the callback.
 */
package com.syvetor.step.permission;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.syvetor.basis.base.activity.BaseFullScreenActivity;
import com.syvetor.basis.utils.AppContextProvider;
import com.syvetor.wallpager.WallpaperHelper;

public class WallPagerReviewCheckPermissionActivity extends BaseFullScreenActivity {
    /**
     * Taken from the class hash and matched in onActivityResult to pick out this flow's result.
     */
    private static final int SET_LIVE_WALLPAPER_REQUEST_CODE = WallPagerReviewCheckPermissionActivity.class.hashCode();
    public interface WallPagerReviewPermissionCallback{
        void onGranted();
        void onDenied();
    }
    /**
     * checkPermission must set this before the result arrives, because onActivityResult calls it
     * directly.
     */
    private static WallPagerReviewPermissionCallback permissionCallback;

    public static void checkPermission(WallPagerReviewPermissionCallback callback) {
        permissionCallback = callback;
        Context context = AppContextProvider.getContext();
        Intent intent = new Intent(context, WallPagerReviewCheckPermissionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 and 0 closes the activity with no transition animation.
        overridePendingTransition(0, 0);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SET_LIVE_WALLPAPER_REQUEST_CODE) {
            finish();
            // The outcome comes from the real wallpaper state, not from resultCode.
            if (WallpaperHelper.Companion.isLiveWallpaperSet(AppContextProvider.getContext())) {
                permissionCallback.onGranted();
            } else {
                permissionCallback.onDenied();
            }
            permissionCallback = null;
        }
    }

    @Override
    protected boolean isNeedTranslateBar() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WallpaperHelper.Companion.setLiveWallpaper(this, SET_LIVE_WALLPAPER_REQUEST_CODE);
    }
}
