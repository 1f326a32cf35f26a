/*
 * Runs the location permission flow in a dedicated activity and reports through a static callback.
 * checkPermission stores the callback and launches the activity with a flag saying whether to
 * prompt despite a recent denial. onCreate then reports a grant at once; reports a denial when the
 * flag is off and a denial was stored within the last day; after a recent permanent denial shows a
 * dialog leading to app settings; after a recent ordinary denial shows a rationale dialog before
 * asking; and otherwise asks directly. Denial time and a forever flag are kept in KeyValueStore,
 * and onResume reports the outcome after a trip to settings.
 */
package com.syvetor.step.permission;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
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
import com.syvetor.basis.utils.KeyValueStore;
import com.syvetor.step.R;
import com.syvetor.step.location.dialog.WeatherAgainPermissionDialog;
import com.syvetor.step.location.dialog.WeatherRequestPermissionDialog;
import com.syvetor.vipgift.StringDecoder;

import java.util.List;

public class LocationPermissionActivity extends BaseFullScreenActivity {
    /**
     * Assigned just before each launch and not cleared in this class, so it keeps referring to the
     * last caller after the activity finishes.
     */
    public static LocationPermissionCallback permissionCallback;
    private static final String PERMISSION_DENIED_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PERMISSION_DENIED_FOREVER = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String[] permission = {};
    private boolean isLaunchSettingPage;
    private WeatherAgainPermissionDialog weatherAgainPermissionDialog;
    private WeatherRequestPermissionDialog weatherRequestPermissionDialog;

    /**
     * Passing true for isRequestPermission skips the silent one-day refusal and shows a dialog
     * instead.
     */
    public static void checkPermission(boolean isRequestPermission, LocationPermissionCallback callback) {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, or Handler construction throws.
        new Handler().post(() -> {
            LocationPermissionActivity.permissionCallback = callback;
            Context context = AppContextProvider.getContext();
            Intent intent = new Intent(context, LocationPermissionActivity.class);
            // This extra key must match the one onCreate reads back with the same decode call.
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), isRequestPermission);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
    }

    private static boolean hasDenied() {
        /**
         * 以天为间隔
         */
        long deniedTime = KeyValueStore.getInstance(AppContextProvider.getContext()).getLong(PERMISSION_DENIED_TIME, 0L);
        // With nothing stored the default 0L gives an elapsed time far beyond a day, so the result
        // is false. A denial two hours earlier gives 7,200,000 ms, below 86,400,000, so it returns
        // true.
        long elapsed = System.currentTimeMillis() - deniedTime;
        return elapsed < DateUtils.DAY_IN_MILLIS;
    }

    /**
     * Returns false when no denial has ever been saved.
     */
    private static boolean isDeniedForever() {
        return KeyValueStore.getInstance(AppContextProvider.getContext()).getBoolean(PERMISSION_DENIED_FOREVER, false);
    }


    private void requestPermission() {
        setContentView(R.layout.step_permission_statement_location);
        TextView textView = findViewById(R.id.permission_location);
        SpannableString spannable = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The bold span covers characters 0 to 5, so the statement text needs at least five
        // characters or setSpan throws.
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(spannable);
        // The permission request is posted to a later message on this thread instead of running
        // inside the current call.
        new Handler().post(() -> {
            PermissionUtils.permission(permission).callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(@NonNull List<String> granted) {
                    permissionCallback.onGranted();
                    finish();
                }

                @Override
                public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {
                    // An ordinary denial is reported immediately. A permanent denial means the
                    // system prompt will not appear again, so the user is offered the app settings
                    // page instead.
                    if (deniedForever.isEmpty()) {
                        saveDenied(false);
                        permissionCallback.onDenied();
                        finish();
                    } else {
                        saveDenied(true);
                        weatherAgainPermissionDialog = new WeatherAgainPermissionDialog(LocationPermissionActivity.this, false, new WeatherAgainPermissionDialog.Callback() {
                            @Override
                            public void onConfirm() {
                                // Set before opening settings so onResume knows to check the
                                // result when the user returns.
                                isLaunchSettingPage = true;
                                PermissionUtils.launchAppDetailsSettings();
                            }

                            @Override
                            public void onCancel() {
                                permissionCallback.onDenied();
                                finish();
                            }
                        });
                        weatherAgainPermissionDialog.show();
                    }
                }
            }).request();
        });
    }

    @Override
    protected boolean isNeedTranslateBar() {
        return false;
    }

    /**
     * The time is stored for both outcomes so hasDenied's cool-down starts either way, while the
     * flag decides which dialog onCreate shows next time.
     */
    private static void saveDenied(boolean denied) {
        KeyValueStore store = KeyValueStore.getInstance(AppContextProvider.getContext());
        store.putLong(PERMISSION_DENIED_TIME, System.currentTimeMillis());
        store.putBoolean(PERMISSION_DENIED_FOREVER, denied);
        store.commit();
    }

    @Override
    public void finish() {
        // RESULT_OK is set on every exit, whatever the outcome; the real result goes through
        // permissionCallback.
        setResult(RESULT_OK, null);
        super.finish();
        // Zero animation resources remove the closing transition.
        overridePendingTransition(0, 0);
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A granted permission is reported before the extra is even read.
        if (PermissionUtils.isGranted(permission)) {
            permissionCallback.onGranted();
            finish();
        } else {
            boolean isRequestPermission = getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            // Example: the flag false and a denial one hour ago gives 3,600,000 ms under a day, so
            // onDenied fires with no UI. With the flag true the flow goes on to the dialogs below.
            if (!isRequestPermission && hasDenied()) {
                permissionCallback.onDenied();
                finish();
                return;
            }
            // Only a recent denial leads to a dialog; with no recent denial the code falls through
            // to a direct request.
            if (hasDenied()) {
                // After a permanent denial only settings can grant the permission, so this dialog
                // sends the user there.
                if (isDeniedForever()) {
                    weatherAgainPermissionDialog = new WeatherAgainPermissionDialog(this, false, new WeatherAgainPermissionDialog.Callback() {
                        @Override
                        public void onConfirm() {
                            isLaunchSettingPage = true;
                            PermissionUtils.launchAppDetailsSettings();
                        }

                        @Override
                        public void onCancel() {
                            permissionCallback.onDenied();
                            finish();
                        }
                    });
                    weatherAgainPermissionDialog.show();
                } else {
                    // After an ordinary denial a rationale dialog comes first, and confirming it
                    // runs the normal request.
                    weatherRequestPermissionDialog = new WeatherRequestPermissionDialog(this, new WeatherRequestPermissionDialog.Callback() {
                        @Override
                        public void onConfirm() {
                            requestPermission();
                        }

                        @Override
                        public void onCancel() {
                            permissionCallback.onDenied();
                            finish();
                        }
                    });
                    weatherRequestPermissionDialog.show();
                }
            } else {
                requestPermission();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate; the flag keeps that first call from reporting
        // and limits reporting to the return from settings.
        if (isLaunchSettingPage) {
            // The settings screen returns no result, so the grant is checked again here and either
            // outcome closes the activity.
            if (PermissionUtils.isGranted(permission)) {
                permissionCallback.onGranted();
                finish();
            } else {
                permissionCallback.onDenied();
                finish();
            }
        }
    }

    public interface LocationPermissionCallback {
        void onGranted();

        void onDenied();
    }
}
