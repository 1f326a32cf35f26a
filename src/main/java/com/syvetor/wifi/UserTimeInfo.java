/*
 * Holds four long time counters, current and last, for Wi-Fi use and for all-network use, bound to
 * fixed JSON keys by fastjson.
 */
package com.syvetor.wifi;

import com.alibaba.fastjson.annotation.JSONField;

public class UserTimeInfo {

    /**
     * The JSON key is spelled "wiFiUserTime", with a capital F, while the Java field is
     * wifiUserTime.
     */
    @JSONField(name = "wiFiUserTime")
    public long wifiUserTime;
    @JSONField(name = "allNetUserTime")
    public long allNetUserTime;
    @JSONField(name = "lastWifiUserTime")
    public long lastWifiUserTime;
    @JSONField(name = "lastAllNetUserTime")
    public long lastAllNetUserTime;
}
