package com.syvetor.yyw.utils

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.utils.AppContextProvider

/** Opens the app's pages. */
object PageRouter {

    /** Opens the main page; [clearTop] closes the pages above it, [noAnimation] skips the transition. */
    fun openHome(clearTop: Boolean, noAnimation: Boolean) {
        val context = AppContextProvider.getContext()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        if (noAnimation) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }
        context.startActivity(intent)
    }

    /** Opens a page of the app. */
    fun navigateTo(page: Class<*>) {
        val context = AppContextProvider.getContext()
        context.startActivity(Intent(context, page).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Opens the page that a route path names; [withHome] opens the main page under it first. */
    fun openPage(path: String, withHome: Boolean) {
        if (withHome) {
            openHome(false, false)
        }
        ARouter.getInstance().build(path).navigation()
    }
}
