/*
 * Data holder for a traffic package: its type, start day value, total flow, three night-traffic
 * amounts and a carry-over flag, all bound to JSON keys by fastjson.
 */
package com.syvetor.wifi.model;

import com.alibaba.fastjson.annotation.JSONField;

public class TrafficPackage {

    /**
     * TYPE_FIRST and TYPE_SECOND are the named values for packageType, but nothing here forces
     * packageType to hold one of them.
     */
    public static final int TYPE_FIRST = 1;

    public static final int TYPE_SECOND = 2;

    @JSONField(name = "packageType")
    public int packageType;

    @JSONField(name = "packageStartDate")
    public int packageStartDate;

    /**
     * The Java name differs from the JSON key, so JSON reads and writes use the key exactly as
     * written.
     */
    @JSONField(name = "lastMonthSTrafficWasNotCleared")
    public boolean lastMonthTrafficNotCleared;

    @JSONField(name = "packageFlow")
    public int packageFlow;

    /**
     * The first night-traffic field uses the key without a suffix, while the next two use the
     * suffixes 2 and 3.
     */
    @JSONField(name = "trafficAtNight")
    public int trafficAtNight1;

    @JSONField(name = "trafficAtNight2")
    public int trafficAtNight2;

    @JSONField(name = "trafficAtNight3")
    public int trafficAtNight3;
}
