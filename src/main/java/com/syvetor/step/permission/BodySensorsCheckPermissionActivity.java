/*
 * Runs a one-time body-sensors permission request through a throwaway activity, with a static
 * callback linking the static entry point and the activity instance. requestBodySensorsPermission
 * picks the permission set, answers at once when it is already granted or was denied within the
 * last day, and otherwise stores the callback and launches the activity. onCreate checks again
 * and, if needed, shows a statement layout and asks the system. Each denial stores a timestamp and
 * a forever flag in MMKV; the timestamp drives the one-day cool-down.
 */
package com.syvetor.step.permission;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.format.DateUtils;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.basis.base.activity.BaseFullScreenActivity;
import com.syvetor.basis.utils.AppContextProvider;
import com.syvetor.basis.utils.MmkvProvider;
import com.syvetor.basis.utils.thread.MainThreadPoster;
import com.syvetor.step.R;
import com.syvetor.vipgift.StringDecoder;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class BodySensorsCheckPermissionActivity extends BaseFullScreenActivity {
    /**
     * Chosen once per process in requestBodySensorsPermission, split at API 29; onCreate reads it,
     * so the activity relies on that method having run first.
     */
    private static String[] permission;
    /**
     * The single pending caller. Every result path nulls it after the call, and finish clears it
     * again, so a reported callback is not reused.
     */
    protected static BodySensorsPermissionCallback sPermissionCallback;
    private static final String MMKV_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PERMISSION_DENIED_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PERMISSION_DENIED_FOREVER = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String[] BODY_SENSORS_PERMISSION = {};
    private static final String[] BODY_SENSORS_PERMISSION_29 = {};

    private void handleLocation() {
        setContentView(R.layout.step_body_sensors_permission_location_permission_statement);
        TextView textView = findViewById(R.id.permission_location);
        SpannableString spannable = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Bolds characters 0 to 5 of the statement text, so that text must be at least five
        // characters long or setSpan throws.
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(spannable);
        // The system request is deferred through MainThreadPoster rather than issued inline while
        // the statement layout is being set.
        MainThreadPoster.post(() -> {
            PermissionUtils.permission(permission).callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(@NonNull List<String> granted) {
                    sPermissionCallback.onGranted();
                    sPermissionCallback = null;
                    finish();
                }

                @Override
                public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {
                    // Both branches record the denial time and report onDenied; the only
                    // difference is the forever flag written to storage.
                    if (deniedForever.isEmpty()) {
                        saveLocationDenied(false);
                        sPermissionCallback.onDenied();
                        sPermissionCallback = null;
                        finish();
                    } else {
                        saveLocationDenied(true);
                        sPermissionCallback.onDenied();
                        sPermissionCallback = null;
                        finish();
                    }
                }
            }).request();
        });
    }

    protected static boolean locationHasDenied() {
        /**
         * 以天为间隔
         */
        long deniedTime = MmkvProvider.getInstance().getMmkv(MMKV_ID).decodeLong(PERMISSION_DENIED_TIME, 0);
        // With no stored time the default of 0 makes elapsed the full current epoch time, far over
        // a day, so the result is false. A denial three hours ago gives 10,800,000 ms, under
        // 86,400,000, so it is true.
        long elapsed = System.currentTimeMillis() - deniedTime;
        return elapsed < DateUtils.DAY_IN_MILLIS;
    }

    public static void requestBodySensorsPermission(BodySensorsPermissionCallback callback) {
        // While a request is pending, a new caller replaces the stored callback and no second
        // activity starts; the earlier caller receives no result.
        if (sPermissionCallback != null) {
            sPermissionCallback = callback;
            return;
        }
        if (permission == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                permission = BODY_SENSORS_PERMISSION_29;
            } else {
                permission = BODY_SENSORS_PERMISSION;
            }
        }
        // An already granted permission is reported straight away with no activity launched.
        if (PermissionUtils.isGranted(permission)) {
            callback.onGranted();
            return;
        }
        // A denial recorded less than a day ago is returned as denied without prompting again.
        if (locationHasDenied()) {
            callback.onDenied();
            return;
        }
        sPermissionCallback = callback;
        Intent intent = new Intent(AppContextProvider.getContext(), BodySensorsCheckPermissionActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
        // context rather than from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContextProvider.getContext().startActivity(intent);
    }

    protected static void saveLocationDenied(boolean denied) {
        MMKV kv = MmkvProvider.getInstance().getMmkv(MMKV_ID);
        // The time is written for both outcomes, so the one-day cool-down starts whether or not
        // the denial was permanent.
        kv.encode(PERMISSION_DENIED_TIME, System.currentTimeMillis());
        kv.encode(PERMISSION_DENIED_FOREVER, denied);
    }

    @Override
    public void finish() {
        super.finish();
        // Clearing the callback in finish covers the early exits in onCreate as well as the
        // permission results.
        sPermissionCallback = null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a stored callback there is nobody to report to, so the activity closes without
        // asking.
        if (sPermissionCallback == null) {
            finish();
            return;
        }
        // Rechecks because the permission state may have changed between the static request and
        // this activity starting.
        if (PermissionUtils.isGranted(permission)) {
            sPermissionCallback.onGranted();
            sPermissionCallback = null;
            finish();
        } else {
            if (locationHasDenied()) {
                sPermissionCallback.onDenied();
                sPermissionCallback = null;
                finish();
            } else {
                handleLocation();
            }
        }
    }

    public interface BodySensorsPermissionCallback {
        void onGranted();

        void onDenied();
    }
}
