/*
 * Base activity for permission prompts. A static callback links the code that asks for a
 * permission to the activity that shows the prompt. Denials are stored in MMKV with a timestamp,
 * so a new prompt can be skipped for 24 hours. onCreate reads the request type from the launching
 * intent, and allowAndFinish or rejectAndFinish close the screen and then report the result.
 */
package com.syvetor.wifi.permission;

import android.os.Bundle;
import android.text.format.DateUtils;

import androidx.annotation.Nullable;

import com.syvetor.basis.base.activity.BaseActivity;
import com.syvetor.basis.utils.MmkvProvider;
import com.tencent.mmkv.MMKV;

public abstract class CheckPermissionBaseActivity extends BaseActivity {

    /**
     * Static, so it is shared by every instance and subclass; it holds the single caller still
     * waiting for an answer.
     */
    protected static PermissionCallback sPermissionCallback;

    private static final String MMKV_ID = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    protected static final String REQUEST_PERMISSION_TYPE = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PERMISSION_DENIED_TIME = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PERMISSION_DENIED_FOREVER = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String[] LOCATION_PERMISSION = {};

    /**
     * Set in onCreate from the intent; it is 0 when the extra is absent, which matches no
     * RequestTypes value.
     */
    protected int mRequestPermissionType;

    // Denied within the last 24 hours
    protected static boolean locationHasDenied() {
        final MMKV mmkv = MmkvProvider.getInstance().getMmkv(MMKV_ID);
        // Defaults to 0 when no denial was ever saved, so the difference below is far larger than
        // a day and the method returns false.
        final long time = mmkv.decodeLong(PERMISSION_DENIED_TIME, 0);
        // Example: a denial 2 hours ago gives 7 200 000 ms, which is below 86 400 000, so the
        // result is true; after 25 hours it is false.
        return (System.currentTimeMillis() - time) < DateUtils.DAY_IN_MILLIS;
    }

    protected static void saveLocationDenied(boolean foreverDenied) {
        final MMKV mmkv = MmkvProvider.getInstance().getMmkv(MMKV_ID);
        // Writing the current time restarts the 24-hour window that locationHasDenied checks.
        mmkv.encode(PERMISSION_DENIED_TIME, System.currentTimeMillis());
        mmkv.encode(PERMISSION_DENIED_FOREVER, foreverDenied);
    }

    @Override
    protected boolean isNeedTranslateBar() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRequestPermissionType = getIntent().getIntExtra(REQUEST_PERMISSION_TYPE, 0);
    }

    public void rejectAndFinish() {
        // The callback is read before finish() because a subclass finish may clear the static
        // field, as WiFiCheckPermissionActivity does.
        PermissionCallback callback = sPermissionCallback;
        finish();
        if (callback != null) {
            callback.onRejected();
        }
    }

    public void allowAndFinish() {
        PermissionCallback callback = sPermissionCallback;
        finish();
        if (callback != null) {
            callback.onAllowed();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing zero for both animations closes the screen with no transition.
        overridePendingTransition(0, 0);
    }

    public interface RequestTypes {
        int TYPE_LOCATION = 1;
    }

    public interface PermissionCallback {

        void onAllowed();

        void onRejected();
    }
}
