package com.syvetor.yyw.notification.text;

public class NotificationText {

    public String title;
    public String message;
    public String buttonText;
}
