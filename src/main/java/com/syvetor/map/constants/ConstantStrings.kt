package com.syvetor.map.constants

import com.syvetor.vipgift.StringDecoder

object ConstantStrings {

    @JvmField
    val constantText: String = StringDecoder.decrypt(
        byteArrayOf(),
        byteArrayOf()
    )
}
