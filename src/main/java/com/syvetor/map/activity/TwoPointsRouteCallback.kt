/*
 * Callback that, on true, searches a route between two points held in shared references, but only
 * if the view model accepts the pair. It hands the search a SelectedAddressCallback, so the
 * selected address is stored only if the search itself reports success.
 */
package com.syvetor.map.activity

import com.syvetor.map.model.PoiLocation
import kotlin.jvm.internal.Ref

class TwoPointsRouteCallback(
    private val activity: RouteActivity,
    private val startPoint: Ref.ObjectRef<PoiLocation>,
    private val endPoint: Ref.ObjectRef<PoiLocation>,
    private val mapAddressBean: Ref.ObjectRef<PoiLocation>
) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        // The point references are read here, at call time, so they reflect the latest values set
        // on them.
        if (result && activity.routeViewModel.isTwoPointsCanUse(startPoint.element, endPoint.element)) {
            // the first parameter of searchRoute keeps its default value
            activity.routeViewModel.searchRoute(
                startPoint = startPoint.element,
                endPoint = endPoint.element,
                callback = SelectedAddressCallback(activity, mapAddressBean)
            )
        }
    }
}
