/*
 * Runs the location permission flow. requestLocationPermission answers at once when the permission
 * is already granted or was denied within the last day. Otherwise it stores the callback and
 * starts this activity. onCreate repeats those checks, then shows an explanation and asks the
 * system. Every outcome calls the stored callback once and clears it, and finish also clears it.
 */
package com.syvetor.wifi.permission;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.basis.utils.AppContextProvider;
import com.syvetor.basis.utils.thread.MainThreadPoster;
import com.syvetor.step.R;

import java.util.List;

public class WiFiCheckPermissionActivity extends CheckPermissionBaseActivity {

    public static void requestLocationPermission(PermissionCallback callback) {
        // While a request is pending, the new callback replaces the stored one and no second
        // activity starts, so only the latest caller receives the running prompt's result.
        if (sPermissionCallback != null) {
            sPermissionCallback = callback;
            return;
        }

        // Already granted: the caller is answered synchronously and no screen opens.
        if (PermissionUtils.isGranted(LOCATION_PERMISSION)) {
            callback.onAllowed();
            return;
        }

        // Denied less than 24 hours ago, so the caller gets a rejection without a new prompt.
        if (locationHasDenied()) {
            callback.onRejected();
            return;
        }

        // Stored before startActivity so onCreate finds a waiting caller instead of closing at
        // once.
        sPermissionCallback = callback;
        Intent intent = new Intent(AppContextProvider.getContext(), WiFiCheckPermissionActivity.class);
        intent.putExtra(com.syvetor.vipgift.StringDecoder.decode(new byte[]{
        }, new byte[]{}), RequestTypes.TYPE_LOCATION);
        // NEW_TASK is required because the launch uses the application context rather than an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContextProvider.getContext().startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after the base finish, so allowAndFinish and rejectAndFinish still hold their local
        // copy of the callback.
        sPermissionCallback = null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No caller is waiting, so there is nothing to answer and the screen closes.
        if (sPermissionCallback == null) {
            finish();
            return;
        }
        if (mRequestPermissionType == RequestTypes.TYPE_LOCATION) {
            // The checks are repeated because the permission state may have changed between the
            // request and this activity starting.
            if (PermissionUtils.isGranted(LOCATION_PERMISSION)) {
                sPermissionCallback.onAllowed();
                sPermissionCallback = null;
                finish();
                return;
            }

            if (locationHasDenied()) {
                sPermissionCallback.onRejected();
                sPermissionCallback = null;
                finish();
                return;
            }
            handleLocation();
        } else {
            sPermissionCallback.onRejected();
            sPermissionCallback = null;
            finish();
        }
    }

    private void handleLocation() {
        setContentView(R.layout.hh_step_wifi_location_permission_statement);
        TextView permissionLocationTv = findViewById(R.id.permission_location);
        SpannableString permissionLocationString = new SpannableString(com.syvetor.vipgift.StringDecoder.decode(new byte[]{
        }, new byte[]{}));
        // Bolds characters 0 to 5 of the text; setSpan throws if the decoded text is shorter than
        // five characters.
        permissionLocationString.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        permissionLocationTv.setText(permissionLocationString);

        // Posting defers the system request until after onCreate finishes and the explanation
        // layout is set.
        MainThreadPoster.post(() -> {
            PermissionUtils
                    .permission(LOCATION_PERMISSION)
                    .callback(new PermissionUtils.FullCallback() {

                        @Override
                        public void onGranted(@NonNull List<String> granted) {
                            // After onAllowed, the callback is cleared and the screen closes, the
                            // same order used on the rejection path.
                            sPermissionCallback.onAllowed();
                            sPermissionCallback = null;
                            finish();
                        }

                        @Override
                        public void onDenied(@NonNull List<String> permanentDenied
                                , @NonNull List<String> denied) {
                            // An empty permanentDenied list means an ordinary denial; otherwise at
                            // least one permission was denied permanently. Both branches record
                            // the time, so requests in the next 24 hours are rejected without a
                            // prompt.
                            if (permanentDenied.isEmpty()) {
                                saveLocationDenied(false);
                                sPermissionCallback.onRejected();
                                sPermissionCallback = null;
                                finish();
                            } else {
                                saveLocationDenied(true);
                                sPermissionCallback.onRejected();
                                sPermissionCallback = null;
                                finish();
                            }
                        }
                    })
                    .request();
        });
    }
}
