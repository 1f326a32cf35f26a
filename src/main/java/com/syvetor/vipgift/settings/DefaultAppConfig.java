/*
 * Implements KeyProvider by always returning an empty default key.
 */
package com.syvetor.vipgift.settings;

import sdk.config.provider.KeyProvider;

public class DefaultAppConfig implements KeyProvider {
    
    @Override
    public String getDefaultKey() {
        return "";
    }
    
}
