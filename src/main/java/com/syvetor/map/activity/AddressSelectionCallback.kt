/*
 * Callback that acts only on true, reading the location from the shared reference at call time, so
 * later changes to it are seen. It stores that location as the route point selected by the
 * activity and then caches it as a search entry.
 */
package com.syvetor.map.activity

import com.syvetor.map.model.PoiLocation
import kotlin.jvm.internal.Ref

class AddressSelectionCallback(
    private val activity: RouteActivity,
    private val mapAddressBean: Ref.ObjectRef<PoiLocation>
) : (Boolean) -> Unit {

    override fun invoke(isConfirmed: Boolean) {
        if (isConfirmed) {
            activity.routeViewModel.updatePointAddress(
                activity.selectAddressPoiNum,
                mapAddressBean.element
            )
            activity.routeViewModel.addSearchCache(mapAddressBean.element)
        }
    }
}
