/*
 * Hosts a navigation screen whose controller is picked from the shared static travel mode, and
 * forwards lifecycle callbacks to that controller. The static route id and mode must be set before
 * the activity starts; without them it finishes at once. The controller's stop event finishes the
 * activity, and subclasses start guidance by calling startNavigation.
 */
package com.syvetor.map.nav;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.map.R;
import com.syvetor.map.nav.controller.DrivingNavController;
import com.syvetor.map.nav.controller.NavigationListener;
import com.syvetor.map.nav.controller.NavigatorController;
import com.syvetor.map.nav.controller.RidingNavController;
import com.syvetor.map.nav.controller.WalkingNavController;
import com.tencent.navix.api.layer.NavigatorViewStub;
import com.tencent.navix.api.model.NavRouteReqParam;

public abstract class BaseNavActivity extends AppCompatActivity {

    // 出行模式
    protected static NavRouteReqParam.TravelMode mTravelMode = NavRouteReqParam.TravelMode.TravelModeDriving;
    // 路线id
    protected static String mRouteId;
    private NavigatorController navigatorController;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (TextUtils.isEmpty(mRouteId) || mTravelMode == null) {
            finish();
            return;
        }
        setContentView(R.layout.gz_map_activity_nav);

        NavigatorViewStub navigatorViewStub = findViewById(R.id.navigator_view_stub);

        // Driving, riding and walking each get their own controller, bound to the same view stub.
        switch (mTravelMode) {
            case TravelModeDriving:
                navigatorController = new DrivingNavController(navigatorViewStub);
                break;
            case TravelModeRiding:
                navigatorController = new RidingNavController(navigatorViewStub);
                break;
            case TravelModeWalking:
                navigatorController = new WalkingNavController(navigatorViewStub);
                break;
        }

        // When the controller reports that navigation stopped, the screen closes.
        navigatorController.setStopListener(new NavigationListener.StopListener() {
            @Override
            public void onDidStopNavigation() {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // finish() in onCreate leads straight here without a controller
        if (navigatorController != null) {
            navigatorController.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each lifecycle hook calls super first, then forwards to the controller.
        navigatorController.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        navigatorController.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        navigatorController.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        navigatorController.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        navigatorController.onStop();
    }

    protected void startNavigation() {
        // Reads the static route id at call time, not the value checked in onCreate.
        navigatorController.startNavigation(mRouteId);
    }
}
