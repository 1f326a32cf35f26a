/*
 * A single instance builds an ongoing, low-importance notification on the channel named by its
 * NotificationConfig, and creates that channel on the first build that finds it missing. dismiss
 * stops HBService and cancels the notification under the same id that getNotificationId reports.
 * The static isChannelEnabled looks only at notifications that are active right now, so it answers
 * whether one with a matching id and channel is showing.
 */
package com.syvetor.yyw.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.service.notification.StatusBarNotification;

import com.syvetor.basis.config.NotificationConfig;
import com.syvetor.basis.utils.AppContextProvider;
import com.syvetor.yyw.R;
import com.syvetor.yyw.service.HBService;

/** The app's persistent notification, shown by HBService. */
public final class NotificationHelper {
    private static final NotificationHelper INSTANCE = new NotificationHelper();
    /**
     * Shared by getNotificationId and dismiss, so the id that is cancelled is the one that was
     * handed out.
     */
    private static final int NOTIFICATION_ID = 1001;
    private static final String STYLE_NAME = "view_1";
    private final NotificationConfig config = new NotificationConfig("hh_yyw_persistent");

    public static NotificationHelper getInstance() {
        return INSTANCE;
    }

    /** Whether a notification of the app with that id (-1: any) is showing on the channel (context null: the app's). */
    public static boolean isChannelEnabled(Context context, int id, String channelId) {
        Context target = context != null ? context : AppContextProvider.getContext();
        for (StatusBarNotification shown : target.getSystemService(NotificationManager.class).getActiveNotifications()) {
            // Passing -1 for id matches any id. A null channelId argument throws here, while a
            // notification without a channel simply fails to match.
            if ((id == -1 || shown.getId() == id) && channelId.equals(shown.getNotification().getChannelId())) {
                return true;
            }
        }
        return false;
    }

    public NotificationConfig getConfig() {
        return config;
    }

    public int getNotificationId() {
        return NOTIFICATION_ID;
    }

    public String getStyleName() {
        return STYLE_NAME;
    }

    /** The notification, on its channel (made on first use). */
    public Notification getNotification() {
        Context context = AppContextProvider.getContext();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // The channel is created only when missing, so a channel that already exists keeps
        // whatever the user has changed on it.
        if (manager.getNotificationChannel(config.channelId) == null) {
            manager.createNotificationChannel(new NotificationChannel(config.channelId,
                    context.getString(R.string.hh_yyw_notification_channel), NotificationManager.IMPORTANCE_LOW));
        }
        // Each call builds a fresh notification with a new custom view, and setOngoing keeps the
        // user from swiping it away.
        return new Notification.Builder(context, config.channelId)
                .setSmallIcon(R.drawable.hh_yyw_notification_icon)
                .setCustomContentView(new YYWNotificationRemoteViews1(context))
                .setOngoing(true)
                .build();
    }

    /** Takes the notification away, with the service that shows it. */
    public void dismiss() {
        Context context = AppContextProvider.getContext();
        context.stopService(new Intent(context, HBService.class));
        context.getSystemService(NotificationManager.class).cancel(NOTIFICATION_ID);
    }
}
