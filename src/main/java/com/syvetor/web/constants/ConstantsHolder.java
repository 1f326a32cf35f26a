/*
 * Groups one string constant, produced by StringDecoder when the nested Strings interface is first
 * initialized.
 */
package com.syvetor.web.constants;

import com.syvetor.vipgift.StringDecoder;

public interface ConstantsHolder {

    interface Strings {
        String text = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
