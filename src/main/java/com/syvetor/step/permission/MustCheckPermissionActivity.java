/*
 * Shows a full-screen permission prompt that can be started from any code through a static entry
 * point, which keeps the caller's callback in a static field and starts the activity in a new
 * task. onCreate first calls onPrepare. It reports onDenied right away if a denial was recorded
 * less than a day ago, and reports onGranted right away if the permissions are already held.
 * Otherwise it shows the statement layout and asks through PermissionUtils. Grant and deny results
 * are sent to PermissionStatistics before the matching callback runs and the activity finishes. A
 * denial stores the current time, which blocks the prompt for the next 24 hours.
 */
package com.syvetor.step.permission;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.format.DateUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.basis.base.activity.BaseFullScreenActivity;
import com.syvetor.basis.statistics.PermissionStatistics;
import com.syvetor.basis.utils.AppContextProvider;
import com.syvetor.basis.utils.ImeiConfig;
import com.syvetor.basis.utils.KeyValueStore;
import com.syvetor.step.R;
import com.syvetor.step.utils.StepPermissionHelper;
import com.syvetor.vipgift.StringDecoder;

import java.util.List;

public class MustCheckPermissionActivity extends BaseFullScreenActivity {
    /**
     * onPrepare runs first in onCreate, then onGranted or onDenied is called just before the
     * activity finishes.
     */
    public interface MustCheckPermissionCallback{
        void onGranted();

        void onDenied();

        void onPrepare();
    }

    /**
     * Set in onCreate before it is checked or requested.
     */
    private String[] permissions;

    /**
     * Static so that checkPermission can pass it across startActivity; finish clears it, so every
     * use is null-checked.
     */
    public static MustCheckPermissionCallback permissionCallback;


    /**
     * new Handler() binds to the calling thread's Looper, so this must be called on a thread that
     * has one. FLAG_ACTIVITY_NEW_TASK is needed because the context here is not an Activity.
     */
    public static void checkPermission(MustCheckPermissionCallback callback) {
        new Handler().post(() -> {
            permissionCallback = callback;
            Context context = AppContextProvider.getContext();
            Intent intent = new Intent(context, MustCheckPermissionActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
    }

    // True if the permission was denied within the last 24 hours
    private static boolean hasDenied() {
        Context context = AppContextProvider.getContext();
        // The default 0 counts as never denied, because the current time minus 0 is far more than
        // a day. Example: a denial stored at time T and checked at T plus 23 hours gives a gap
        // under 86,400,000 ms, so this returns true.
        long lastTime = KeyValueStore.getInstance(context).getLong(
                                    StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        return System.currentTimeMillis() - lastTime < DateUtils.DAY_IN_MILLIS;
    }

    private static boolean isNotNeedImeiPermission() {
        // On API 29 and above, or when ImeiConfig disables it, phone-state reporting is skipped
        // and its explanation line is hidden.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ImeiConfig.getInstance().isImeiDisabled();
    }

    private static void saveDenied() {
        Context context = AppContextProvider.getContext();
        KeyValueStore keyValueStore =  KeyValueStore.getInstance(context);
        // Writes under the same key that hasDenied reads; apply saves asynchronously.
        keyValueStore.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        keyValueStore.apply();
    }

    @Override
    protected boolean isNeedTranslateBar() {
        return false;
    }

    @Override
    public void finish() {
        // The result is RESULT_OK whatever the outcome. Clearing the callback here drops it for
        // every exit path, and a later checkPermission sets a new one.
        setResult(Activity.RESULT_OK, null);
        permissionCallback = null;
        super.finish();
        overridePendingTransition(0, 0);
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (permissionCallback != null) {
            permissionCallback.onPrepare();
        }

        // Inside the one-day window no layout is shown and nothing is requested.
        if (hasDenied()) {
            if (permissionCallback != null) {
                permissionCallback.onDenied();
            }
            finish();
            return;
        }

        if (isNotNeedImeiPermission()) {
            permissions = new String[]{};
        } else {
            permissions = new String[]{};
        }
        // Permissions that are already granted are reported and the activity finishes without
        // inflating the layout.
        if (PermissionUtils.isGranted(permissions)) {
            if (!isNotNeedImeiPermission()) {
                PermissionStatistics.reportPhoneStatePermission(true);
            }
            PermissionStatistics.reportStoragePermission(true);

            if (permissionCallback != null) {
                permissionCallback.onGranted();
            }
            finish();
        } else {
            setContentView(R.layout.step_permission_statement);

            TextView permissionStorageTv = findViewById(R.id.permission_storage);
            SpannableString permissionStorageString = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            // Only the first five characters are bold. setSpan throws if the text is shorter than
            // that.
            permissionStorageString.setSpan(styleSpan
                    , 0
                    , 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            permissionStorageTv.setText(permissionStorageString);

            TextView permissionPhonestateTv = findViewById(R.id.permission_phonestate);
            SpannableString permissionPhonestateString = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            permissionPhonestateString.setSpan(new StyleSpan(Typeface.BOLD)
                    , 0
                    , 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            permissionPhonestateTv.setText(permissionPhonestateString);
            // The phone-state line is hidden whenever that permission is not part of the flow.
            if (isNotNeedImeiPermission()) {
                permissionPhonestateTv.setVisibility(View.GONE);
            }

            // The request runs after onCreate returns, so the statement layout is already in
            // place.
            new Handler().post(() -> {
                PermissionUtils.permission(permissions).callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> granted) {
                        if (!isNotNeedImeiPermission()) {
                            PermissionStatistics.reportPhoneStatePermission(true);
                        }
                        PermissionStatistics.reportStoragePermission(true);

                        if (permissionCallback != null) {
                            permissionCallback.onGranted();
                        }
                        finish();
                    }

                    @Override
                    public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {
                        // The timestamp is saved before onDenied so that a new check started from
                        // the callback is already inside the one-day block.
                        saveDenied();

                        if (!isNotNeedImeiPermission()) {
                            PermissionStatistics.reportPhoneStatePermission(false);
                        }
                        PermissionStatistics.reportStoragePermission(false);

                        if (permissionCallback != null) {
                            permissionCallback.onDenied();
                        }
                        finish();
                    }
                }).request();

                // Set as soon as request() is issued, before any result arrives.
                StepPermissionHelper.Companion.setPermissionRequested(true);
            });
        }
    }
}
