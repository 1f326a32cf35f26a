package com.syvetor.yyw.activity

import com.syvetor.basis.base.activity.BaseActivity

/** The red-pocket page. */
class RedPocketReceivedActivity : BaseActivity() {

    companion object {
        /** The page that a red-pocket entry opens. */
        fun getEntryPage(): Class<*> = RedPocketReceivedActivity::class.java
    }
}
