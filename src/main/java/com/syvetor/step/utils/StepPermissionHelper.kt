package com.syvetor.step.utils

import com.syvetor.basis.utils.AppContextProvider
import com.syvetor.basis.utils.KeyValueStore

class StepPermissionHelper {

    companion object {
        /** Keeps that the step permissions have been asked for. */
        fun setPermissionRequested(requested: Boolean) {
            KeyValueStore.getInstance(AppContextProvider.getContext())
                .putBoolean("step_permission_requested", requested)
                .apply()
        }
    }
}
