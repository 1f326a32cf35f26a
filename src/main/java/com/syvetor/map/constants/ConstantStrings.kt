/*
 * Holds one decoded string, computed once when the object first initializes.
 */
package com.syvetor.map.constants

import com.syvetor.vipgift.StringDecoder

object ConstantStrings {

    @JvmField
    val constantText: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
}
