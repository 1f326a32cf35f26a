/*
 * Opens an MMKV store by id through a shared instance. MMKV.initialize must have run first.
 */
package com.syvetor.basis.utils;

import com.tencent.mmkv.MMKV;

public final class MmkvProvider {
    private static final MmkvProvider INSTANCE = new MmkvProvider();

    public static MmkvProvider getInstance() {
        return INSTANCE;
    }

    public MMKV getMmkv(String id) {
        return MMKV.mmkvWithID(id);
    }
}
