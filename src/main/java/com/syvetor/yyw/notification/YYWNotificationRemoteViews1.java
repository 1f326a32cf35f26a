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


    static final String firstActionName = StringDecoder.decode(new byte[]{}, new byte[]{});
    static final String secondActionName = StringDecoder.decode(new byte[]{}, new byte[]{});
    static final String thirdActionName = StringDecoder.decode(new byte[]{}, new byte[]{});

    public YYWNotificationRemoteViews1(Context context) {
        super(context.getPackageName(), R.layout.hh_yyw_notification_view_1);

        Intent i = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        i.setClass(AppContextProvider.getContext(), YYWNotificationPolytechnicActivity.class);
        int firstRequestId = StringDecoder.decode(new byte[]{}, new byte[]{}).hashCode();
        PushAutoTrackHelper.hookIntentGetActivity(context, firstRequestId, i, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent firstIntent = PendingIntent.getActivity(context, firstRequestId, i, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(firstIntent, context, firstRequestId, i, PendingIntent.FLAG_UPDATE_CURRENT);
        setOnClickPendingIntent(R.id.iv_l_btn, firstIntent);

        Intent i2 = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        i2.setClass(AppContextProvider.getContext(), YYWNotificationPolytechnicActivity.class);
        int secondRequestId = StringDecoder.decode(new byte[]{}, new byte[]{}).hashCode();
        PushAutoTrackHelper.hookIntentGetActivity(context, secondRequestId, i2, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent secondIntent = PendingIntent.getActivity(context, secondRequestId, i2, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(secondIntent, context, secondRequestId, i2, PendingIntent.FLAG_UPDATE_CURRENT);
        setOnClickPendingIntent(R.id.iv_m_btn, secondIntent);


        Intent i3 = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        i3.setClass(AppContextProvider.getContext(), YYWNotificationPolytechnicActivity.class);
        int thirdRequestId = StringDecoder.decode(new byte[]{}, new byte[]{}).hashCode();
        PushAutoTrackHelper.hookIntentGetActivity(context, thirdRequestId, i3, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent thirdIntent = PendingIntent.getActivity(context, thirdRequestId, i3, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(thirdIntent, context, thirdRequestId, i3, PendingIntent.FLAG_UPDATE_CURRENT);
        setOnClickPendingIntent(R.id.iv_r_btn, thirdIntent);

        if (DisplayUtils.isTablet()){
            setInt(R.id.b_padding, StringDecoder.decode(new byte[]{}, new byte[]{}), View.GONE);
        }else {
            setInt(R.id.b_padding, StringDecoder.decode(new byte[]{}, new byte[]{}), View.VISIBLE);
        }
    }

    @Override
    public void refreshPadding(ResultCallback<String> padding) {
        if (DisplayUtils.isTablet()){
            setInt(R.id.b_padding, StringDecoder.decode(new byte[]{}, new byte[]{}), View.GONE);
        }else {
            setInt(R.id.b_padding, StringDecoder.decode(new byte[]{}, new byte[]{}), View.VISIBLE);
        }
        padding.onResult("");
    }
}
