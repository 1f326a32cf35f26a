package com.syvetor.map.activity

import androidx.appcompat.app.AppCompatActivity

/** The route screen: its two points and search history live in [routeViewModel]. */
class RouteActivity : AppCompatActivity() {

    val routeViewModel = RouteViewModel()

    /** Which point (0 start, 1 end) an address is being chosen for. */
    var selectAddressPoiNum = 0
}
