/*
 * A BaseTemplateFinder for AdTemplate that sets a decoded target name in its constructor. It
 * accepts only AdTemplate instances, so null never matches.
 */
package com.syvetor.gzsyhsdk.ad.matcher;

import com.syvetor.vipgift.TextDecoder;
import com.kwad.sdk.core.response.model.AdTemplate;

/**
 * AdTemplateFinder 是一个用于查找 AdTemplate 对象的检查器，继承自 BaseTemplateFinder。
 */
public class AdTemplateFinder extends BaseTemplateFinder<AdTemplate> {
    public AdTemplateFinder() {
        // 设置目标名称
        targetName = TextDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    protected boolean matches(Object object) {
        // 判断给定的对象是否是 AdTemplate 类型
        return object instanceof AdTemplate;
    }
}
