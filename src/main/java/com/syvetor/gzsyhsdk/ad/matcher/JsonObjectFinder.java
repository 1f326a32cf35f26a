/*
 * A BaseJsonFinder for JSONObject whose only own behaviour is setting a decoded target name at
 * construction.
 */
package com.syvetor.gzsyhsdk.ad.matcher;

import org.json.JSONObject;

import com.syvetor.vipgift.TextDecoder;

/**
 * JsonObjectFinder 是一个用于查找 JSONObject 对象的检查器，继承自 BaseJsonFinder。
 */
public class JsonObjectFinder extends BaseJsonFinder<JSONObject> {
    public JsonObjectFinder() {
        // 设置目标名称
        targetName = TextDecoder.decode(new byte[]{}, new byte[]{});
    }
}
