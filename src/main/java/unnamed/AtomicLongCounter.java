/*
 * Adapts AtomicLong to gRPC's LongCounter, so add, increment and value map to the atomic
 * addAndGet, incrementAndGet and get.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import io.grpc.internal.LongCounter;

public final class AtomicLongCounter extends AtomicLong implements LongCounter {
	@Override
	public final void add(final long l) {
		this.addAndGet(l);
	}

	@Override
	public final void increment() {
		this.incrementAndGet();
	}

	@Override
	public final long value() {
		return this.get();
	}
}
