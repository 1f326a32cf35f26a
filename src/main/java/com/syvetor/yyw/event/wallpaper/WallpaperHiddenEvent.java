package com.syvetor.yyw.event.wallpaper;

/** The wallpaper preview was left. */
public class WallpaperHiddenEvent {
}
