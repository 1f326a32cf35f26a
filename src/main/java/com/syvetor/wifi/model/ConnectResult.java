/*
 * Pairs the ConnectConfig that was attempted with a string error code, both under fixed JSON keys.
 */
package com.syvetor.wifi.model;

import com.alibaba.fastjson.annotation.JSONField;

public class ConnectResult {

    @JSONField(name = "connectBean")
    public ConnectConfig connectBean;

    @JSONField(name = "connectionErrorCode")
    public String connectionErrorCode;
}
