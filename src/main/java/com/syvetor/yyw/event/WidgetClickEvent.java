package com.syvetor.yyw.event;

/** The home-screen widget was clicked. */
public class WidgetClickEvent {
}
