package com.syvetor.map.activity

import com.syvetor.map.model.PoiLocation
import com.tencent.map.route.RoutePlanner

/** The route's points (index 0 start, 1 end) and its address search history, newest first. */
class RouteViewModel {

    val points = arrayOfNulls<PoiLocation>(2)

    val searchCache = mutableListOf<PoiLocation>()

    fun updatePointAddress(index: Int, location: PoiLocation) {
        points[index] = location
    }

    fun addSearchCache(location: PoiLocation) {
        searchCache.remove(location)
        searchCache.add(0, location)
    }

    fun clearSearchCache() {
        searchCache.clear()
    }

    fun isTwoPointsCanUse(startPoint: PoiLocation?, endPoint: PoiLocation?): Boolean {
        return startPoint != null && endPoint != null && startPoint.isValid && endPoint.isValid && startPoint != endPoint
    }

    /** Plans the route through the map's route service; [callback] answers whether one was found. */
    fun searchRoute(
        mode: Int = RoutePlanner.MODE_DRIVING,
        startPoint: PoiLocation,
        endPoint: PoiLocation,
        callback: (Boolean) -> Unit
    ) {
        RoutePlanner.plan(
            mode, startPoint.latitude, startPoint.longitude, endPoint.latitude, endPoint.longitude,
            object : RoutePlanner.Listener {
                override fun onRoute(distanceMeters: Double) = callback(true)

                override fun onFailure() = callback(false)
            })
    }
}
