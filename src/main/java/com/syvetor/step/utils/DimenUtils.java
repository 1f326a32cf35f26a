/*
 * Resolves a dimension resource to whole pixels through the application context's resources.
 */
package com.syvetor.step.utils;

import com.syvetor.basis.utils.AppContextProvider;

public final class DimenUtils {

    public static int getPixelSize(int dimenRes) {
        return AppContextProvider.getContext().getResources().getDimensionPixelSize(dimenRes);
    }
}
