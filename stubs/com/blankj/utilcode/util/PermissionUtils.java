// Stand-in for blankj's PermissionUtils (see Utils): checks runtime permissions and requests the missing
// ones through its own transparent activity, answering granted, denied and denied for good.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Checks runtime permissions against the Application. If all are already granted, it answers
 * onGranted at once. Otherwise it parks the request in the static pending slot and starts
 * PermissionActivity, which takes and clears that slot, asks the system for every listed
 * permission, and sorts the answers into granted, denied and denied for good. It then calls the
 * FullCallback once.
 */
public final class PermissionUtils {
    private static PermissionUtils pending;

    private final String[] permissions;
    private FullCallback callback;

    private PermissionUtils(String... permissions) {
        this.permissions = permissions;
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public static boolean isGranted(String... permissions) {
        for (String permission : permissions) {
            if (Utils.getApp().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void launchAppDetailsSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + Utils.getApp().getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }

    public PermissionUtils callback(FullCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        if (isGranted(permissions)) {
            if (callback != null) {
                callback.onGranted(new ArrayList<>(Arrays.asList(permissions)));
            }
            return;
        }
        pending = this;
        Intent intent = new Intent(Utils.getApp(), PermissionActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }

    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }

    /** Asks the system for the pending request's permissions and answers its callback. */
    public static class PermissionActivity extends Activity {
        private PermissionUtils request;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            request = pending;
            pending = null;
            if (request == null) {
                finish();
                return;
            }
            requestPermissions(request.permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            List<String> deniedForever = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permissions[i]);
                } else {
                    denied.add(permissions[i]);
                    if (!shouldShowRequestPermissionRationale(permissions[i])) {
                        deniedForever.add(permissions[i]);
                    }
                }
            }
            finish();
            if (request.callback != null) {
                if (denied.isEmpty()) {
                    request.callback.onGranted(granted);
                } else {
                    request.callback.onDenied(deniedForever, denied);
                }
            }
        }
    }
}
