/*
 * Shows a dialog that can't be cancelled, with open, reject and close controls, and fills its
 * title, body and button labels with text decoded through StringDecoder. Callers set the three
 * Runnable properties, and each click handler runs its action and then reports the click to
 * Sensors Data.
 */
package com.syvetor.yyw.permission

import android.content.Context
import android.view.View
import android.widget.TextView
import com.syvetor.basis.base.dialog.AnimationDialog2
import com.syvetor.vipgift.StringDecoder
import com.syvetor.yyw.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class PermissionDialog(context: Context) : AnimationDialog2(context) {

    override fun getLayoutId(): Int {
        return R.layout.hh_yyw_dialog_draw_overlay_layout
    }

    /**
     * A null action means a click is only tracked, with nothing else done.
     */
    var confirmAction: Runnable? = null
    var rejectAction: Runnable? = null
    var closeAction: Runnable? = null

    override fun initView() {
        // Back presses and outside taps won't dismiss the dialog, so closing it is left to the
        // button actions.
        setCancelable(false)
        findViewById<View>(R.id.tv_open).setOnClickListener { view ->
            onConfirmClick(view)
        }
        findViewById<View>(R.id.tv_reject).setOnClickListener { view ->
            onRejectClick(view)
        }
        findViewById<View>(R.id.iv_close).setOnClickListener { view ->
            onCloseClick(view)
        }
        // The safe calls skip any of these TextViews that the layout doesn't have.
        findViewById<TextView>(R.id.tv_title)?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        findViewById<TextView>(R.id.tv_content)?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        findViewById<TextView>(R.id.tv_open)?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        findViewById<TextView>(R.id.tv_reject)?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    @SensorsDataInstrumented
    private fun onConfirmClick(view: View) {
        // The action runs before tracking, so an exception thrown here also skips the tracking
        // call.
        confirmAction?.run()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onRejectClick(view: View) {
        rejectAction?.run()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onCloseClick(view: View) {
        closeAction?.run()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
