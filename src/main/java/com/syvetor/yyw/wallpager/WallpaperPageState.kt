package com.syvetor.yyw.wallpager

/** Which home-screen page the wallpaper is under, and the offset step between pages. */
class WallpaperPageState private constructor() {

    @Volatile
    var offsetStep = 0f

    @Volatile
    var currentPage = 0

    companion object {
        val instance = WallpaperPageState()
    }
}
