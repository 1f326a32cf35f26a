/*
 * Reports notification lifecycle events to analytics. Each public method builds a JSON properties
 * object with three entries: a fixed entry, an action code from the constants below, and the
 * caller's notification type. The push and open methods add a style entry only when a style is
 * given. Every method passes the object to sendEvent, which tracks it under one shared event name
 * through TrackUtils. Because every report uses the same event, the action code is what tells
 * shown, closed, pushed, opened and cancelled apart.
 */
package com.syvetor.yyw.notification2;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.basis.utils.DebugConfig;
import com.syvetor.basis.utils.TrackUtils;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationReporter {

    // 通知行为类型
    private static final int NOTIFICATION_SHOW = 1;    // 显示通知
    /**
     * Action codes are sent as a property value, not as the event name, so their numbers must stay
     * stable for existing analytics data.
     */
    private static final int NOTIFICATION_CLOSE = 2;   // 关闭通知
    private static final int NOTIFICATION_PUSH = 3;    // 推送通知
    private static final int NOTIFICATION_OPEN = 4;   // 打开通知
    private static final int NOTIFICATION_CANCEL = 5; // 取消通知

    /**
     * 上报通知显示事件
     * @param notificationType 通知类型
     */
    public static void reportNotificationShown(int notificationType) {
        try {
            // Properties are built fresh per call, so reports never share state.
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NOTIFICATION_SHOW);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), notificationType);

            // Reached only if every put succeeded; a JSONException skips sending and is swallowed,
            // so the caller never sees a failure.
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * 上报通知关闭事件
     * @param notificationType 通知类型
     */
    public static void reportNotificationClosed(int notificationType) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Same layout as the shown report, with only the action code changed to 2.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NOTIFICATION_CLOSE);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), notificationType);

            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * 上报通知推送事件
     * @param notificationType 通知类型
     * @param notificationStyle 通知样式（可选）
     */
    public static void reportNotificationPushedWithStyle(int notificationType, String notificationStyle) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Code 3 marks a push event.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NOTIFICATION_PUSH);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), notificationType);

            // 只有当notificationStyle不为空时才添加该属性
            if (notificationStyle != null && !notificationStyle.isEmpty()) {
                // Null and "" both leave the key out entirely rather than sending an empty value,
                // so consumers must treat the key as optional.
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), notificationStyle);
            }

            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * 上报通知打开事件
     * @param notificationType 通知类型
     * @param notificationStyle 通知样式（可选）
     */
    public static void reportNotificationOpenedWithStyle(int notificationType, String notificationStyle) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Code 4 marks an open event; the style rule matches the push report.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NOTIFICATION_OPEN);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), notificationType);

            // 只有当notificationStyle不为空时才添加该属性
            if (notificationStyle != null && !notificationStyle.isEmpty()) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), notificationStyle);
            }

            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * 上报通知取消事件
     * @param notificationType 通知类型
     */
    public static void reportNotificationCancelled(int notificationType) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Code 5 marks a cancel event.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NOTIFICATION_CANCEL);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), notificationType);

            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    // 发送事件
    private static void sendEvent(final JSONObject properties) {
        String eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Tracking happens before the debug check, so events are sent in both debug and release
        // builds.
        TrackUtils.trackEvent(eventName, properties);
        if(DebugConfig.isDebug()){
            // 调试模式下拼接日志内容（未输出）
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            // The formatted JSON is built only in debug builds, so release builds skip the
            // formatting cost.
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }
}
