package com.syvetor.gzsyhsdk.ad.matcher;

import com.syvetor.gzsyhsdk.event.EventDataBean;
import com.syvetor.vipgift.TextDecoder;

/**
 * 查找包含关键字的字符串，并交由 {@link #handleEvent(String, EventDataBean)} 处理。
 *
 * @see BaseStringHandler
 */
public class StringEventHandler extends BaseStringHandler<String> {
    public StringEventHandler() {
        // 添加要在字符串中查找的关键字
        keywords.add(TextDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 使用父类的 matchesString 方法进行匹配
    @Override
    protected boolean matches(Object object) {
        return matchesString(object);
    }

    /**
     * 处理找到的字符串事件。
     *
     * @param object 找到的字符串
     * @param bean   事件数据
     */
    @Override
    public void onEvent(String object, EventDataBean bean) {
        handleEvent(object, bean);
    }
}
