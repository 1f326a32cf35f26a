/*
 * Checks with fastjson that several Wi-Fi, ad and map models read and write the JSON key names the
 * data uses rather than their Java field names, and that two models survive a round trip through a
 * JSON string. Plain JUnit, with no Android runtime.
 */
package com.syvetor.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.syvetor.gzsyhsdk.core.loader.bean.AdConfigResponse;
import com.syvetor.map.model.PoiLocation;
import com.syvetor.wifi.model.ConnectResult;
import com.syvetor.wifi.model.TrafficPackage;
import com.syvetor.wifi.model.WifiScanResult;

import org.junit.Test;

import java.util.List;

public class JsonModelsTest {

    @Test
    public void modelsReadAndWriteTheirJsonNames() {
        // The key SSID fills the field ssid; timeOutMillis is absent from the input, so the
        // asserted 30000 is the value the bean keeps by default.
        ConnectResult result = JSON.parseObject(
                "{\"connectBean\":{\"SSID\":\"home\",\"BSSID\":\"b\",\"password\":\"p\"},\"connectionErrorCode\":\"E1\"}",
                ConnectResult.class);
        assertEquals("home", result.connectBean.ssid);
        assertEquals(30000, result.connectBean.timeOutMillis);
        assertEquals("E1", result.connectionErrorCode);

        // The keys open and saved fill isOpen and isSaved; written back, the map must carry open
        // and SSID again, not the Java field names.
        WifiScanResult scan = JSON.parseObject("{\"SSID\":\"s\",\"open\":true,\"saved\":true,\"level\":-40}", WifiScanResult.class);
        assertTrue(scan.isOpen && scan.isSaved);
        JSONObject written = (JSONObject) JSON.toJSON(scan);
        assertEquals(Boolean.TRUE, written.get("open"));
        assertEquals("s", written.get("SSID"));

        // The key wiFiUserTime has to fill the field wifiUserTime.
        UserTimeInfo time = JSON.parseObject("{\"wiFiUserTime\":5,\"allNetUserTime\":6}", UserTimeInfo.class);
        assertEquals(5, time.wifiUserTime);
        assertEquals(6, time.allNetUserTime);

        // A nested list of configs is parsed; loadWhenShow is given but not checked.
        AdConfigResponse ads = JSON.parseObject("{\"adConfigs\":[{\"adposId\":\"a1\",\"loadWhenShow\":1}]}", AdConfigResponse.class);
        assertEquals("a1", ads.adConfigs.get(0).adposId);

        TrafficPackage traffic = new TrafficPackage();
        traffic.trafficAtNight1 = 1;
        traffic.trafficAtNight2 = 2;
        traffic.trafficAtNight3 = 3;
        // Round trip through a string: the three night fields must come back as 1, 2 and 3.
        traffic = JSON.parseObject(JSON.toJSONString(traffic), TrafficPackage.class);
        assertEquals(List.of(1, 2, 3), List.of(traffic.trafficAtNight1, traffic.trafficAtNight2, traffic.trafficAtNight3));

        PoiLocation poi = JSON.parseObject(JSON.toJSONString(new PoiLocation(30.5, 120.5)), PoiLocation.class);
        // Two separately built instances compare equal, so PoiLocation's equals must compare its
        // coordinate values.
        assertEquals(new PoiLocation(30.5, 120.5), poi);
    }
}
