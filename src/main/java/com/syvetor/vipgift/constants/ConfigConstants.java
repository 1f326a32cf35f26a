/*
 * Holds two constants computed from StringDecoder.decode when the interface first loads; portBase
 * parses its decoded text as an int and adds 100000.
 */
package com.syvetor.vipgift.constants;

import com.syvetor.vipgift.StringDecoder;

public interface ConfigConstants {

    public interface Keys {
        public static final String secretKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final int portBase = Integer.parseInt(StringDecoder.decode(new byte[]{}, new byte[]{})) + 100000;
    }

}
