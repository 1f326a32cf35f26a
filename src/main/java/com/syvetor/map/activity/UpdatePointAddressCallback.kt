package com.syvetor.map.activity

import com.syvetor.map.model.PoiLocation

/**
 * On a true result, stores the given location as route point number 1 in the view model; false
 * does nothing.
 */
class UpdatePointAddressCallback(
    private val activity: RouteActivity,
    private val location: PoiLocation
) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        if (result) {
            activity.routeViewModel.updatePointAddress(1, location)
        }
    }
}
