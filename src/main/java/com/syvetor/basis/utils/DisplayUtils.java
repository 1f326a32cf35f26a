package com.syvetor.basis.utils;

import android.content.res.Configuration;

public final class DisplayUtils {

    /** Whether the screen is a tablet's: large or extra large. */
    public static boolean isTablet() {
        int size = AppContextProvider.getContext().getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
