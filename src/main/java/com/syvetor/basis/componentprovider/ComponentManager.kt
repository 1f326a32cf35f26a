package com.syvetor.basis.componentprovider

import android.app.Activity

/** What the app's components provide to the shared code; the app registers them at start. */
class ComponentManager {

    interface Router {
        /** Routes the action to the component that handles it; false when none does. */
        fun isRouted(action: String?): Boolean
    }

    interface Permissions {
        fun hasPermission(activity: Activity?): Boolean
    }

    interface Core {
        fun getRouter(): Router

        fun getPermissions(): Permissions
    }

    interface MainPageProvider {
        fun isMainPage(activity: Activity?): Boolean
    }

    interface WidgetProvider {
        /** Handles a widget action; false when no component does. */
        fun handleAction(action: String?): Boolean
    }

    interface TestModule {
        fun showTestPage()
    }

    interface ComponentProvider {
        fun getTestModule(): TestModule
    }

    lateinit var core: Core
    lateinit var mainPageProvider: MainPageProvider
    lateinit var widgetProvider: WidgetProvider
    lateinit var componentProvider: ComponentProvider

    companion object {
        val instance = ComponentManager()
    }
}
