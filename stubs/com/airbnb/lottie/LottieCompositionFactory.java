// Stand-in for Lottie's composition factory (see LottieComposition).
package com.airbnb.lottie;

import android.content.Context;

public final class LottieCompositionFactory {

    /** Loads the composition of an asset, at once. */
    public static LottieResult<LottieComposition> fromAssetSync(Context context, String assetName) {
        return new LottieResult<>(new LottieComposition(assetName));
    }
}
