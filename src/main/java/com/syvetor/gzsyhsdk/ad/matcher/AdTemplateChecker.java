/*
 * A BaseChecker for AdTemplate whose matches accepts an object only when it is an AdTemplate
 * instance. A null object yields false, since instanceof never matches null.
 */
package com.syvetor.gzsyhsdk.ad.matcher;

import com.syvetor.vipgift.TextDecoder;
import com.kwad.sdk.core.response.model.AdTemplate;

public class AdTemplateChecker extends BaseChecker<AdTemplate> {
    @Override
    protected boolean matches(Object object) {
        TextDecoder.decode(new byte[]{}, new byte[]{});
        String objectMessage = TextDecoder.decode(new byte[]{}, new byte[]{}) + object;
        TextDecoder.decode(new byte[]{}, new byte[]{});
        String resultPrefix = TextDecoder.decode(new byte[]{}, new byte[]{});
        boolean matched = object instanceof AdTemplate;
        String resultMessage = resultPrefix + matched;
        return matched;
    }
}
