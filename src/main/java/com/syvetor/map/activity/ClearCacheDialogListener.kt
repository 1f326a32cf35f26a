/*
 * Confirm clears the route view model's search cache and then closes the dialog, while cancel only
 * closes it.
 */
package com.syvetor.map.activity

class ClearCacheDialogListener(
    private val dialog: ClearCacheDialog,
    private val activity: RouteActivity
) : ClearCacheDialog.ConfirmListener {

    override fun onConfirm() {
        activity.routeViewModel.clearSearchCache()
        dialog.dismiss()
    }

    override fun onCancel() {
        dialog.dismiss()
    }
}
