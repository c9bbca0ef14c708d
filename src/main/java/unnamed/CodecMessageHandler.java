/*
 * A Handler with two roles chosen by constructor: kind 0 queues MediaCodec input buffers for a
 * BufferEnqueuer, kind 1 updates PicassoStats counters, both on the given looper's thread. For
 * kind 0, what 0 queues a plain buffer, 1 a secure one, 2 opens the signaller, and any other code
 * becomes an error. Failures are stored in the enqueuer's shared errorRef, and each sample object
 * goes back to the shared POOL for reuse.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

public final class CodecMessageHandler extends Handler {

	public final int kind;
	public final Object owner;

	public CodecMessageHandler(BufferEnqueuer queueingThread, Looper looper) {
		super(looper);
		this.kind = 0;
		this.owner = queueingThread;
	}

	public CodecMessageHandler(Looper looper, PicassoStats stats) {
		super(looper);
		this.kind = 1;
		this.owner = stats;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (kind) {
			case 0: {
				BufferEnqueuer queueingThread = (BufferEnqueuer) owner;
				int i2 = message.what;
				SampleEncryptionInfo reusableMessage = null;
				if (i2 != 0) {
					if (i2 != 1) {
						if (i2 != 2) {
							AtomicReference atomicReference = queueingThread.errorRef;
							IllegalStateException te = new IllegalStateException(String.valueOf(i2));
							// The empty loop keeps only the first error: it ends when the swap
							// succeeds or another error is already stored.
							while (!atomicReference.compareAndSet(null, te) && atomicReference.get() == null) {
							}
						} else {
							queueingThread.signaller.open();
						}
					} else {
						reusableMessage = (SampleEncryptionInfo) message.obj;
						int i6 = reusableMessage.subsampleCount;
						MediaCodec.CryptoInfo cryptoInfo = reusableMessage.cryptoInfo;
						long j4 = reusableMessage.timeUs;
						int i8 = reusableMessage.sampleFlags;
						try {
							Object obj = BufferEnqueuer.LOCK;
							// Secure queueing is done under the class-wide LOCK.
							synchronized (obj) {
								queueingThread.codec.queueSecureInputBuffer(i6, 0, cryptoInfo, j4, i8);
							}
						} catch (RuntimeException e) {
							AtomicReference atomicReference3 = queueingThread.errorRef;
							while (!atomicReference3.compareAndSet(null, e) && atomicReference3.get() == null) {
							}
						}
					}
				} else {
					reusableMessage = (SampleEncryptionInfo) message.obj;
					int i9 = reusableMessage.subsampleCount;
					int i10 = reusableMessage.keyIndex;
					long j9 = reusableMessage.timeUs;
					int i11 = reusableMessage.sampleFlags;
					try {
						// subsampleCount is passed as the buffer index and keyIndex as the size,
						// with offset 0.
						queueingThread.codec.queueInputBuffer(i9, 0, i10, j9, i11);
					} catch (RuntimeException e2) {
						AtomicReference atomicReference5 = queueingThread.errorRef;
						while (!atomicReference5.compareAndSet(null, e2) && atomicReference5.get() == null) {
						}
					}
				}
				// The sample returns to the pool even when queueing failed; it is null only for
				// what 2 and unknown codes.
				if (reusableMessage != null) {
					ArrayDeque arrayDeque = BufferEnqueuer.POOL;
					// POOL is shared, so the add is synchronized on it.
					synchronized (arrayDeque) {
						arrayDeque.add(reusableMessage);
					}
					return;
				}
				return;
			}
			default:
				// Any kind other than 0 lands here, which in practice is kind 1.
				PicassoStats stats = (PicassoStats) this.owner;
				int what = message.what;
				if (what == 0) {
					stats.cacheHits += 1;
					return;
				} else if (what == 1) {
					stats.cacheMisses += 1;
					return;
				} else if (what == 2) {
					long size = (long) message.arg1;
					int i2 = stats.originalBitmapCount + 1;
					stats.originalBitmapCount = i2;
					long j2 = stats.totalOriginalBitmapSize + size;
					stats.totalOriginalBitmapSize = j2;
					// Running average by integer division: sizes 100 and 151 give total 251 over
					// count 2, so 125.
					stats.averageOriginalBitmapSize = j2 / ((long) i2);
					return;
				} else if (what == 3) {
					long size2 = (long) message.arg1;
					int i3 = stats.transformedBitmapCount + 1;
					stats.transformedBitmapCount = i3;
					long j3 = stats.totalTransformedBitmapSize + size2;
					stats.totalTransformedBitmapSize = j3;
					stats.averageTransformedBitmapSize = j3 / ((long) i3);
					return;
				} else if (what == 4) {
					Long l2 = (Long) message.obj;
					stats.downloadCount++;
					long longValue = stats.totalDownloadSize + l2.longValue();
					stats.totalDownloadSize = longValue;
					stats.averageDownloadSize = longValue / ((long) stats.downloadCount);
					return;
				} else {
					// Any other code is posted to the main handler inside a TaskRunnable of kind
					// 10 that carries the message.
					ImageLoader.MAIN_HANDLER.post(new TaskRunnable(10, message));
					return;
				}
		}
	}
}
