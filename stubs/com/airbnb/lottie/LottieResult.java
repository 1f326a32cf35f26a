// Stand-in for Lottie's load result (see i1il1l1LlI1l).
package com.airbnb.lottie;

public final class LottieResult<V> {
    private final V value;

    LottieResult(V value) {
        this.value = value;
    }

    /** The loaded value. */
    public V lI11lli1LlI() {
        return value;
    }
}
