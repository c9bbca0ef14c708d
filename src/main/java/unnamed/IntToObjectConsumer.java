/*
 * Bridges an IntConsumer to an object Consumer: each int is first converted by the IntFunction,
 * and the converted object is then passed to the consumer, with no buffering.
 */
package unnamed;

import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.function.IntFunction;

public final class IntToObjectConsumer implements IntConsumer {
    public final Consumer consumer;
    public final IntFunction mapper;

    public IntToObjectConsumer(Consumer consumer, IntFunction mapper) {
        this.consumer = consumer;
        this.mapper = mapper;
    }

    @Override
    public final void accept(int t) {
        Object apply = mapper.apply(t);
        consumer.accept(apply);
    }
}
