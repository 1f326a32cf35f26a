/*
 * Confirm dialog on the shared confirm layout. Both buttons call the optional listener, and
 * neither one closes the dialog itself.
 */
package com.syvetor.map.activity

import android.content.Context
import android.view.View
import com.syvetor.basis.base.dialog.AnimationDialog2
import com.syvetor.map.R

/** Asks whether to clear the address search history. */
class ClearCacheDialog(context: Context) : AnimationDialog2(context) {

    /**
     * While this is null, both buttons do nothing.
     */
    var confirmListener: ConfirmListener? = null

    override fun getLayoutId(): Int = R.layout.gz_confirm_dialog

    override fun initView() {
        findViewById<View>(R.id.confirm_tv).setOnClickListener { confirmListener?.onConfirm() }
        findViewById<View>(R.id.cancel_tv).setOnClickListener { confirmListener?.onCancel() }
    }

    interface ConfirmListener {
        fun onConfirm()

        fun onCancel()
    }
}
