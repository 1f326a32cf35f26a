package com.syvetor.yyw.config

import com.syvetor.basis.utils.AppContextProvider
import com.syvetor.basis.utils.KeyValueStore

/**
 * The user's groups in the app's trials, as the settings keep them (see ConfigManager); a delay pair is
 * kept as `<key>.0` and `<key>.1` and is null while unset.
 */
class YYWUserGroupTestManager private constructor() {

    private val store: KeyValueStore
        get() = KeyValueStore.getInstance(AppContextProvider.getContext())

    fun isSurfaceView2Group(): Boolean = store.getBoolean("group_surface_view_2", false)

    fun isHideEventGroup(): Boolean = store.getBoolean("group_hide_event", false)

    /** The delay before the start flow goes on by itself, and 1 to show the splash ad on the main page. */
    fun getStartDelayRejectConfig(): LongArray? = pair("start_delay_reject")

    /** The delay before the start flow shows its splash ad, and the delay of the ad shown on return. */
    fun getDragBackShowADelayConfig(): LongArray? = pair("drag_back_show_ad_delay")

    private fun pair(key: String): LongArray? {
        val first = store.getLong("$key.0", -1L)
        return if (first < 0) null else longArrayOf(first, store.getLong("$key.1", -1L))
    }

    companion object {
        val instance = YYWUserGroupTestManager()
    }
}
