package com.syvetor.yyw.notification;

import android.widget.RemoteViews;

import com.syvetor.basis.callback.ResultCallback;

/** A view of the persistent notification. */
public abstract class IYYWNotificationRemoteViews extends RemoteViews {

    public IYYWNotificationRemoteViews(String packageName, int layoutId) {
        super(packageName, layoutId);
    }

    /** Sets the bottom padding for this screen and answers when done. */
    public abstract void refreshPadding(ResultCallback<String> callback);
}
