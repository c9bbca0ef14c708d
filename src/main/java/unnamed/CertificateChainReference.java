/*
 * Reference-counted holder of a native certificate chain handle, a native private key handle and
 * the matching Java certificates. Each touch and release first records an access on the leak
 * tracker, if one was issued. deallocate frees both native handles through the tcnative SSL calls
 * and then closes the tracker.
 */
package unnamed;

import io.grpc.netty.shaded.io.netty.internal.tcnative.SSL;

import java.security.cert.X509Certificate;

public final class CertificateChainReference extends RefCountedBase {
    public static final LeakDetector logger = LeakDetectorFactory.INSTANCE.newDetector(CertificateChainReference.class);
    public final X509Certificate[] certificates;
    /**
     * May be null, so every use checks it first.
     */
    public final LeakTracker leak;
    public long certChain;
    public long key;

    public CertificateChainReference(long certChain, long key, X509Certificate[] certArray) {
        this.certChain = certChain;
        this.key = key;
        certificates = certArray;
        leak = logger.track(this);
    }

    @Override
    public final RefCounted touch(Object o) {
        if (leak != null) {
            leak.record(o);
        }
        return this;
    }

    @Override
    public final RefCounted touch() {
        if (leak != null) {
            leak.record(null);
        }
        super.touch();
        return this;
    }

    @Override
    public final boolean release() {
        if (leak != null) {
            leak.record(null);
        }
        return super.release();
    }

    @Override
    public final void deallocate() {
        SSL.freeX509Chain(certChain);
        // Each handle is zeroed right after it is freed, so the fields no longer hold a released
        // native address.
        certChain = 0L;
        SSL.freePrivateKey(key);
        key = 0L;
        if (leak != null) {
            leak.close(this);
        }
    }
}
