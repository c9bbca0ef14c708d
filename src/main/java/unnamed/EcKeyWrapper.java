package unnamed;

import java.security.interfaces.ECKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * An elliptic-curve key that keeps its curve parameters locally and hands private-key work to a
 * callback, blocking until the result comes back.
 */
public final class EcKeyWrapper extends DelegatedKey implements ECKey {
    public final ECParameterSpec params;

    public EcKeyWrapper(ResultSink fetcher, KeyType type, ECParameterSpec eCParameterSpec, char[] cArr) {
        super(fetcher, type, cArr);
        this.params = eCParameterSpec;
    }

    @Override
    public final ECParameterSpec getParams() {
        return this.params;
    }

    public final byte[] sendAndAwait(Callback3 callback, ECPoint eCPoint) throws InterruptedException {
        // Capacity one because the EcOperation delivers a single result, and take blocks the
        // calling thread until that result arrives or the thread is interrupted.
        ArrayBlockingQueue arrayBlockingQueue = new ArrayBlockingQueue(1);
        callback.invoke(new EcOperation(this, arrayBlockingQueue, eCPoint));
        return (byte[]) ((ResultWrapper2) arrayBlockingQueue.take()).get();
    }
}
