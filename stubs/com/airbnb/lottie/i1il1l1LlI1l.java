// Stand-in for Lottie's animation composition (Lottie is served only as an AAR, under other class names):
// a plain one that names its asset and lasts one second.
package com.airbnb.lottie;

public final class i1il1l1LlI1l {
    final String assetName;
    final long durationMillis = 1000;

    i1il1l1LlI1l(String assetName) {
        this.assetName = assetName;
    }
}
