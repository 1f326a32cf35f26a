/*
 * Holds the parsed form of an ad configuration JSON payload: a list of per-placement entries, each
 * filled field by field through the fastjson JSONField names.
 */
package com.syvetor.gzsyhsdk.core.loader.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class AdConfigResponse {

    @JSONField(name = "adConfigs")
    public List<AdConfig> adConfigs;

    /**
     * fastjson fills the public fields directly; loadWhenShow and useSharedPool stay raw ints, so
     * callers read their values as numbers.
     */
    public static class AdConfig {
        @JSONField(name = "adposName")
        public String adposName;

        @JSONField(name = "adSourceType")
        public int adSourceType;

        @JSONField(name = "adposId")
        public String adposId;

        @JSONField(name = "adSource")
        public String adSource;

        @JSONField(name = "csjAdposId")
        public String csjAdposId;

        @JSONField(name = "csjAdposName")
        public String csjAdposName;

        @JSONField(name = "loadWhenShow")
        public int loadWhenShow;

        @JSONField(name = "userGroup")
        public String userGroup;

        @JSONField(name = "useSharedPool")
        public int useSharedPool;

        @JSONField(name = "prdid")
        public String prdid;
    }
}
