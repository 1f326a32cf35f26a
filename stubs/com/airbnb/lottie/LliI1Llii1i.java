// Stand-in for Lottie's composition factory (see i1il1l1LlI1l).
package com.airbnb.lottie;

import android.content.Context;

public final class LliI1Llii1i {

    /** Loads the composition of an asset, at once. */
    public static LottieResult<i1il1l1LlI1l> I1LIiLilL(Context context, String assetName) {
        return new LottieResult<>(new i1il1l1LlI1l(assetName));
    }
}
