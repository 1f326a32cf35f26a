// Stand-in for Lottie's load result (see LottieComposition).
package com.airbnb.lottie;

public final class LottieResult<V> {
    private final V value;

    LottieResult(V value) {
        this.value = value;
    }

    /** The loaded value. */
    public V getValue() {
        return value;
    }
}
