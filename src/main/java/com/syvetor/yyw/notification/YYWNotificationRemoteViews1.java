/*
 * Builds a three-button custom notification layout. Each button gets a PendingIntent that starts
 * YYWNotificationPolytechnicActivity with its own decoded action. A bottom padding view is hidden
 * on tablets and shown on other devices. The constructor sets all of this once; refreshPadding
 * reapplies only the padding rule and then reports an empty string to its callback.
 */
package com.syvetor.yyw.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.syvetor.basis.callback.ResultCallback;
import com.syvetor.basis.utils.AppContextProvider;
import com.syvetor.basis.utils.DisplayUtils;
import com.syvetor.vipgift.StringDecoder;
import com.syvetor.yyw.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class YYWNotificationRemoteViews1 extends IYYWNotificationRemoteViews {


    /**
     * Package-private constants, decoded once when the class is initialized.
     */
    static final String firstActionName = StringDecoder.decode(new byte[]{}, new byte[]{});
    static final String secondActionName = StringDecoder.decode(new byte[]{}, new byte[]{});
    static final String thirdActionName = StringDecoder.decode(new byte[]{}, new byte[]{});

    public YYWNotificationRemoteViews1(Context context) {
        super(context.getPackageName(), R.layout.hh_yyw_notification_view_1);

        // All three buttons follow the same steps: an explicit intent to the handler activity, a
        // request code taken from the hashCode of a decoded string, and the tracking hook calls
        // placed before and after PendingIntent.getActivity. The action and request code together
        // decide whether Android reuses an existing PendingIntent. With FLAG_UPDATE_CURRENT, a
        // reused one has its extras replaced by this intent's.
        Intent firstActionIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        firstActionIntent.setClass(AppContextProvider.getContext(), YYWNotificationPolytechnicActivity.class);
        int firstRequestId = StringDecoder.decode(new byte[]{}, new byte[]{}).hashCode();
        PushAutoTrackHelper.hookIntentGetActivity(context, firstRequestId, firstActionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent firstIntent = PendingIntent.getActivity(context, firstRequestId, firstActionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(firstIntent, context, firstRequestId, firstActionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        setOnClickPendingIntent(R.id.iv_l_btn, firstIntent);

        // Second button, same pattern as the first, bound to the middle view id.
        Intent secondActionIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        secondActionIntent.setClass(AppContextProvider.getContext(), YYWNotificationPolytechnicActivity.class);
        int secondRequestId = StringDecoder.decode(new byte[]{}, new byte[]{}).hashCode();
        PushAutoTrackHelper.hookIntentGetActivity(context, secondRequestId, secondActionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent secondIntent = PendingIntent.getActivity(context, secondRequestId, secondActionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(secondIntent, context, secondRequestId, secondActionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        setOnClickPendingIntent(R.id.iv_m_btn, secondIntent);


        // Third button, same pattern, bound to the right view id.
        Intent thirdActionIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        thirdActionIntent.setClass(AppContextProvider.getContext(), YYWNotificationPolytechnicActivity.class);
        int thirdRequestId = StringDecoder.decode(new byte[]{}, new byte[]{}).hashCode();
        PushAutoTrackHelper.hookIntentGetActivity(context, thirdRequestId, thirdActionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent thirdIntent = PendingIntent.getActivity(context, thirdRequestId, thirdActionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(thirdIntent, context, thirdRequestId, thirdActionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        setOnClickPendingIntent(R.id.iv_r_btn, thirdIntent);

        // RemoteViews.setInt calls the named method on the padding view. It passes GONE on tablets
        // and VISIBLE otherwise.
        if (DisplayUtils.isTablet()){
            setInt(R.id.b_padding, StringDecoder.decode(new byte[]{}, new byte[]{}), View.GONE);
        }else {
            setInt(R.id.b_padding, StringDecoder.decode(new byte[]{}, new byte[]{}), View.VISIBLE);
        }
    }

    @Override
    public void refreshPadding(ResultCallback<String> callback) {
        // Re-evaluates the tablet check each time it is called, so the padding follows the current
        // result of DisplayUtils.isTablet().
        if (DisplayUtils.isTablet()){
            setInt(R.id.b_padding, StringDecoder.decode(new byte[]{}, new byte[]{}), View.GONE);
        }else {
            setInt(R.id.b_padding, StringDecoder.decode(new byte[]{}, new byte[]{}), View.VISIBLE);
        }
        // Called only after the padding has been set; callback must not be null, because it is
        // dereferenced without a check.
        callback.onResult("");
    }
}
