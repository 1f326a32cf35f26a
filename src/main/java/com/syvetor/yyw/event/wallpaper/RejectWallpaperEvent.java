package com.syvetor.yyw.event.wallpaper;

/** The user left the wallpaper preview without setting the app's live wallpaper. */
public class RejectWallpaperEvent {
}
