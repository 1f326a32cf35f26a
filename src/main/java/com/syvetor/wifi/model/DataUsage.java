/*
 * Two int amounts for a package, one used and one remaining, bound to fixed JSON keys by fastjson.
 */
package com.syvetor.wifi.model;

import com.alibaba.fastjson.annotation.JSONField;

public class DataUsage {

    @JSONField(name = "packageUsageData")
    public int packageUsageData;

    @JSONField(name = "packageRemainingData")
    public int packageRemainingData;
}
