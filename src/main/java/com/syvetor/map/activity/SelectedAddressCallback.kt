/*
 * Acts only on true, reading the location from the shared reference when invoked. It writes that
 * location into the route point chosen by the activity's selectAddressPoiNum and then adds it to
 * the search cache.
 */
package com.syvetor.map.activity

import com.syvetor.map.model.PoiLocation
import kotlin.jvm.internal.Ref

class SelectedAddressCallback(
    private val activity: RouteActivity,
    private val mapAddressBean: Ref.ObjectRef<PoiLocation>
) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        if (result) {
            activity.routeViewModel.updatePointAddress(
                activity.selectAddressPoiNum,
                mapAddressBean.element
            )
            activity.routeViewModel.addSearchCache(mapAddressBean.element)
        }
    }
}
