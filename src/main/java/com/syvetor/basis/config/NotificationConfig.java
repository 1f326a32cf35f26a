/*
 * Holds the notification channel id as a public, mutable field.
 */
package com.syvetor.basis.config;

/** The persistent notification's settings. */
public class NotificationConfig {
    public String channelId;

    public NotificationConfig(String channelId) {
        this.channelId = channelId;
    }
}
