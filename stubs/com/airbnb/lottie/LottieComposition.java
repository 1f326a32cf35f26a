// Stand-in for Lottie's animation composition (Lottie is served only as an AAR, which Maven puts on no class path):
// a plain one that names its asset and lasts one second.
package com.airbnb.lottie;

public final class LottieComposition {
    final String assetName;
    final long durationMillis = 1000;

    LottieComposition(String assetName) {
        this.assetName = assetName;
    }
}
