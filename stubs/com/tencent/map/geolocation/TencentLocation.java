// Stand-in for the location SDK's TencentLocation (not served by Maven Central): a located place.
package com.tencent.map.geolocation;

public interface TencentLocation {
    double getLatitude();

    double getLongitude();

    String getName();

    String getAddress();
}
