// Stand-in for the map SDK's route search, which asks the map vendor's server (not to be had here).
// It plans a straight line between the two points and answers its length; equal points have no route.
package com.tencent.map.route;

public final class RoutePlanner {
    public static final int MODE_DRIVING = 0;
    private static final double EARTH_RADIUS_METERS = 6371000d;

    public interface Listener {
        void onRoute(double distanceMeters);

        void onFailure();
    }

    public static void plan(int mode, double fromLat, double fromLng, double toLat, double toLng, Listener listener) {
        double dLat = Math.toRadians(toLat - fromLat);
        double dLng = Math.toRadians(toLng - fromLng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(fromLat)) * Math.cos(Math.toRadians(toLat)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        double distance = 2 * EARTH_RADIUS_METERS * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        if (distance > 0) {
            listener.onRoute(distance);
        } else {
            listener.onFailure();
        }
    }
}
