package com.syvetor.vipgift;

import java.nio.charset.StandardCharsets;

/**
 * The code's hidden strings pass through here. It decodes nothing: it gives back the data as it stands.
 */
public final class StringDecoder {

    public static String decode(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
