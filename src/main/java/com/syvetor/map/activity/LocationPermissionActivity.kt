/*
 * Runs one of two callbacks depending on whether two permissions are held, and opens this activity
 * to ask for them when they are not. The static launcher checks first and, if anything is missing,
 * stores the callbacks in companion fields that the new activity instance reads in onCreate. The
 * activity rechecks, prompts, and finishes once a result arrives; it never sets a content view.
 */
package com.syvetor.map.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.syvetor.vipgift.StringDecoder

class LocationPermissionActivity : AppCompatActivity() {

    companion object {
        const val WRITE_COARSE_LOCATION_REQUEST_CODE = 20001

        /**
         * Kept in the companion so they survive the start of a new activity instance; they are not
         * cleared after use and stay set until a launch that finds the permissions missing
         * replaces them.
         */
        var mAllowCallback: (() -> Unit)? = null
        var mRejectCallback: (() -> Unit)? = null

        fun launchWithCallbacks(onAllowed: (() -> Unit)?, onRejected: (() -> Unit)?) {
            if (PermissionUtils.isGranted(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ),
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            ) {
                // Already granted: the allow callback runs at once, no activity starts, and the
                // reject callback is ignored.
                onAllowed?.invoke()
            } else {
                mAllowCallback = onAllowed
                mRejectCallback = onRejected
                ActivityUtils.startActivity(LocationPermissionActivity::class.java)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (PermissionUtils.isGranted(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
        ) {
            // When the permissions are already held at creation, the stored allow callback runs
            // and the screen closes without prompting.
            mAllowCallback?.invoke()
            finish()
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ),
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                ),
                WRITE_COARSE_LOCATION_REQUEST_CODE
            )
            // A separate request for a single permission goes through PermissionUtils; its
            // callback decides the outcome and finishes the activity.
            PermissionUtils.permission(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
                .callback(object : PermissionUtils.FullCallback {
                    override fun onGranted(permissionsGranted: List<String>) {
                        mAllowCallback?.invoke()
                        finish()
                    }

                    override fun onDenied(
                        permissionsDeniedForever: List<String>,
                        permissionsDenied: List<String>
                    ) {
                        // Permanent and ordinary denials are treated alike and both lead to the
                        // reject callback.
                        mRejectCallback?.invoke()
                        finish()
                    }

                })
                .request()
        }
    }
}
