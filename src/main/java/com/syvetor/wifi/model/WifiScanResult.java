/*
 * Describes one Wi-Fi scan entry: name, access point identifier, capability string and signal
 * level, plus flags for connected, open, saved and the Android Q case. fastjson binds each field
 * to an explicit key, so Java names such as isOpen map to "open". toString builds a one-line
 * description from every field.
 */
package com.syvetor.wifi.model;

import com.alibaba.fastjson.annotation.JSONField;

public class WifiScanResult {

    @JSONField(name = "SSID")
    public String ssid;

    @JSONField(name = "BSSID")
    public String bssid;

    @JSONField(name = "capabilities")
    public String capabilities;

    @JSONField(name = "level")
    public int level;

    @JSONField(name = "connected")
    public boolean connected;

    /**
     * The explicit key keeps the JSON name "open" even though the Java field is isOpen; the same
     * holds for isSaved and "saved".
     */
    @JSONField(name = "open")
    public boolean isOpen;

    @JSONField(name = "saved")
    public boolean isSaved;
    //Q 以上
    @JSONField(name = "androidQ")
    public boolean androidQ;

    /**
     * Appends the fields in declaration order, each after a decoded label. Only the three strings
     * (ssid, bssid, capabilities) get a closing quote. The int and the booleans are appended as
     * Java prints them, and '}' closes the text.
     */
    @Override
    public String toString() {
        return com.syvetor.vipgift.StringDecoder.decode(new byte[]{
        }, new byte[]{
        }) + ssid + '\'' +
                com.syvetor.vipgift.StringDecoder.decode(new byte[]{
                }, new byte[]{
                }) + bssid + '\'' +
                com.syvetor.vipgift.StringDecoder.decode(new byte[]{
                }, new byte[]{
                }) + capabilities + '\'' +
                com.syvetor.vipgift.StringDecoder.decode(new byte[]{
                }, new byte[]{
                }) + level + com.syvetor.vipgift.StringDecoder.decode(new byte[]{
        }, new byte[]{
        }) + connected +
                com.syvetor.vipgift.StringDecoder.decode(new byte[]{
                }, new byte[]{
                }) + isOpen + com.syvetor.vipgift.StringDecoder.decode(new byte[]{
        }, new byte[]{
        }) + isSaved +
                com.syvetor.vipgift.StringDecoder.decode(new byte[]{
                }, new byte[]{
                }) + androidQ + '}';
    }
}
