/*
 * Defines a Consumer-like functional interface whose andThen runs this consumer, then a standard
 * Consumer, on the same value.
 */
package compat.util.function.consumer;

import java.util.Objects;
import java.util.function.Consumer;

@FunctionalInterface
public interface CompatConsumer<T> {
    void accept(T t);

    default Consumer<T> andThen(Consumer<? super T> consumerAfter) {
        // A null follower fails when andThen is called, not on the first use.
        Objects.requireNonNull(consumerAfter);
        return (T t) -> {
            accept(t);
            consumerAfter.accept(t);
        };
    }
}
