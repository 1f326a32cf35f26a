/*
 * Keeps a foreground service running with the notification built by the NotificationHelper
 * singleton. startServiceIfNotRunning starts the service from the application context when the
 * configured channel check fails. onStartCommand then reports notification events through
 * NotificationReporter, promotes the service to the foreground with the helper's notification and
 * id, and asks to be restarted. Both methods read the same channelId from the helper's config, so
 * they depend on that config being available.
 */
package com.syvetor.yyw.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.syvetor.basis.config.NotificationConfig;
import com.syvetor.basis.utils.AppContextProvider;
import com.syvetor.basis.utils.NotificationUtils;
import com.syvetor.yyw.notification2.NotificationReporter;
import com.syvetor.yyw.notification.NotificationHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class HBService extends Service {

    public static void startServiceIfNotRunning() {
        // The service is started only when isChannelEnabled returns false for the configured
        // channel; the null and -1 arguments are passed as they stand.
        if (!NotificationHelper.isChannelEnabled(null, -1,
                NotificationHelper.getInstance().getConfig().channelId)) {
            // Any exception from startService, for example a background-start refusal on newer
            // Android versions, is swallowed, so callers never see a failure.
            try {
                Intent intent = new Intent(AppContextProvider.getContext(), HBService.class);
                AppContextProvider.getContext().startService(intent);
            } catch (Exception ignored) {
            }
        }
    }


    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The start is handed to the analytics SDK's push tracking before the service does its own
        // work.
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        super.onStartCommand(intent, flags, startId);
        // The notification and its id come from the same helper singleton, so startForeground
        // below posts exactly what the helper built.
        Notification notification = NotificationHelper.getInstance().getNotification();
        int notificationId = NotificationHelper.getInstance().getNotificationId();
        // A shown event with argument 1 is reported on every start; the closed and
        // pushed-with-style events follow only when the channel is enabled.
        NotificationReporter.reportNotificationShown(1);
        NotificationConfig config = NotificationHelper.getInstance().getConfig();
        boolean notificationsEnabled = NotificationUtils.isNotificationEnabled(AppContextProvider.getContext(),
                config.channelId);
        if (notificationsEnabled) {
            NotificationReporter.reportNotificationClosed(1);
            NotificationReporter.reportNotificationPushedWithStyle(1, "");
        }
        // From Android Q the three-argument startForeground takes the service types declared in
        // the manifest; older versions only accept the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST);
        } else {
            startForeground(notificationId, notification);
        }
        // START_STICKY asks the system to recreate the service after it is killed, and
        // onStartCommand may then be called again with a null intent.
        return START_STICKY;
    }
}
