/*
 * Fastjson models for map search results. Each item holds a name, an address and a nested
 * latitude-longitude location, each bound by its JSON field name.
 */
package com.syvetor.map.search;

import com.alibaba.fastjson.annotation.JSONField;

public class PoiSearchModel {

    /** One place that the map search answers. */
    public static class SearchResultItem {
        @JSONField(name = "location")
        public Location location;

        @JSONField(name = "name")
        public String name;

        @JSONField(name = "address")
        public String address;
    }

    public static class Location {
        @JSONField(name = "latitude")
        public double latitude;

        @JSONField(name = "longitude")
        public double longitude;
    }
}
