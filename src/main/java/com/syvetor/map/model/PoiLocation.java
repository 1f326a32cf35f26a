/*
 * Holds a point of interest's coordinates, name and address as a fastjson-mapped bean. It is
 * filled in place either from a search result or from a Tencent location fix. Equality is by value
 * over all four fields.
 */
package com.syvetor.map.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.map.search.PoiSearchModel;
import com.tencent.map.geolocation.TencentLocation;

import java.util.Objects;

public class PoiLocation {
    public PoiLocation() {
    }

    /**
     * Both coordinates must be strictly positive: (31.2, 121.5) is valid, while any zero or
     * negative value, such as latitude -33.9, makes it invalid.
     */
    public boolean isValid() {
        return latitude > 0 && longitude > 0;
    }

    @Override
    public boolean equals(Object o) {
        // Requires an exact class match, so a subclass instance never equals a PoiLocation.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PoiLocation that = (PoiLocation) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0.
        return Double.compare(latitude, that.latitude) == 0 &&
                Double.compare(longitude, that.longitude) == 0 &&
                Objects.equals(name, that.name) &&
                Objects.equals(address, that.address);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal objects hash alike.
        return Objects.hash(latitude, longitude, name, address);
    }

    /**
     * 纬度
     */
    @JSONField(name = "latitude")
    public double latitude;

    /**
     * 经度
     */
    @JSONField(name = "longitude")
    public double longitude;

    /**
     * 位置名称
     */
    @JSONField(name = "name")
    public String name;

    /**
     * 地址
     */
    @JSONField(name = "address")
    public String address;


    public PoiLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }


    /**
     * Overwrites this object's fields and returns it for chaining. A null result leaves it
     * untouched, and a result without location keeps the old coordinates but still replaces name
     * and address.
     */
    public PoiLocation fromSearchResult(PoiSearchModel.SearchResultItem searchResultData) {
        if (null != searchResultData) {
            if (null != searchResultData.location) {
                latitude = searchResultData.location.latitude;
                longitude = searchResultData.location.longitude;
            }
            name = searchResultData.name;
            address = searchResultData.address;
        }
        return this;
    }

    /**
     * Fills fields in place from a location fix the same way; null input returns this unchanged.
     */
    public PoiLocation fromTencentLocation(TencentLocation tencentLocation) {
        if (null != tencentLocation) {
            latitude = tencentLocation.getLatitude();
            longitude = tencentLocation.getLongitude();
            name = tencentLocation.getName();
            address = tencentLocation.getAddress();
        }
        return this;
    }
}
