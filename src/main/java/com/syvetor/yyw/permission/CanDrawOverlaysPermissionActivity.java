package com.syvetor.yyw.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.Nullable;

import com.syvetor.basis.base.activity.BaseActivity;
import com.syvetor.basis.utils.AppContextProvider;
import com.syvetor.vipgift.StringDecoder;
import com.syvetor.yyw.notification2.ShortcutPrefs;

public class CanDrawOverlaysPermissionActivity extends BaseActivity {

    private static final int CAN_DRAW_OVERLAYS_REQUEST_CODE = CanDrawOverlaysPermissionActivity.class.hashCode();

    public interface OverlayPermissionCallback {
        void onPermissionGranted();
        void onPermissionDenied();
    }

    private static OverlayPermissionCallback permissionCallback;

    public static void checkPermission(OverlayPermissionCallback overlayPermissionCallback) {
        permissionCallback = overlayPermissionCallback;

        Context context = AppContextProvider.getContext();
        Intent intent = new Intent(context, CanDrawOverlaysPermissionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected boolean isNeedTranslateBar() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAN_DRAW_OVERLAYS_REQUEST_CODE) {
            finish();
            if (Settings.canDrawOverlays(AppContextProvider.getContext())) {
                permissionCallback.onPermissionGranted();
            } else {
                permissionCallback.onPermissionDenied();
            }
            permissionCallback = null;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShortcutPrefs.setEnabled(true);
        if (savedInstanceState != null) {
            return; // recreated: the settings page asked for before is still open and answers this page
        }
        startActivityForResult(
                new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppContextProvider.getContext().getPackageName())),
                CAN_DRAW_OVERLAYS_REQUEST_CODE);
    }
}
