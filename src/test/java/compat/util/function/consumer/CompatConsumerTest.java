/*
 * Checks CompatConsumer.andThen: the composed consumer passes the same value to the first consumer
 * and then to the second, and a null second consumer is refused with NullPointerException at the
 * andThen call itself, before any accept.
 */
package compat.util.function.consumer;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class CompatConsumerTest {

    @Test
    public void andThenRunsBothInOrder() {
        List<String> calls = new ArrayList<>();
        CompatConsumer<String> first = s -> calls.add("first " + s);
        first.andThen(s -> calls.add("second " + s)).accept("x");
        assertEquals(List.of("first x", "second x"), calls);
    }

    @Test(expected = NullPointerException.class)
    public void andThenRefusesNull() {
        CompatConsumer<String> first = s -> { };
        first.andThen(null);
    }
}
