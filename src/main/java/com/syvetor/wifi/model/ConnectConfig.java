/*
 * Describes one Wi-Fi connection request: network name, access point identifier, password and a
 * timeout. Each field is bound to a fixed JSON key by fastjson. toString joins the fields after
 * labels produced by StringDecoder.
 */
package com.syvetor.wifi.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.concurrent.TimeUnit;

public class ConnectConfig {

    @JSONField(name = "SSID")
    public String ssid;

    @JSONField(name = "BSSID")
    public String bssid;

    @JSONField(name = "password")
    public String password;

    /**
     * Defaults to 30 000 ms (30 s × 1000), which stays in place when the JSON has no timeOutMillis
     * key.
     */
    @JSONField(name = "timeOutMillis")
    public long timeOutMillis = TimeUnit.SECONDS.toMillis(30);


    @Override
    public String toString() {
        // String values are closed with a single quote and the timeout is appended bare, so the
        // output ends with the number and then '}'.
        return com.syvetor.vipgift.StringDecoder.decode(new byte[]{
        }, new byte[]{}) + ssid + '\'' +
                com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + bssid + '\'' +
                com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + password + '\'' +
                com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + timeOutMillis + '}';
    }
}
