/*
 * Wraps a MediaCodec run in asynchronous mode so callers can still poll for buffer indices. Codec
 * events land on one background thread in AsyncCallback, which queues input and output indices,
 * buffer infos, formats and exceptions under its lock; the dequeue methods drain those queues.
 * Input queueing is handed to a second background thread through BufferEnqueuer's handler, and any
 * error it hit is rethrown on the caller's next queue or dequeue call. configure must run once
 * before any queue, dequeue or flush call, since it starts both threads and creates the handlers
 * they use; release tears them down.
 */
package unnamed;

import androidx.core.os.TraceCompat;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

public final class SynchronousMediaCodecAdapter implements CodecWrapper {

    /**
     * state is 0 when created, 1 once configure has started the codec and 2 after release;
     * released makes sure codec.release runs only once.
     */
    public final BufferEnqueuer bufferEnqueuer;
    public final android.media.MediaCodec codec;
    public final AsyncCallback asyncCallback;
    public boolean released;
    public int state;

    public SynchronousMediaCodecAdapter(MediaCodec mediaCodec, HandlerThread handlerThread, HandlerThread handlerThread2) {
        this.codec = mediaCodec;
        this.asyncCallback = new AsyncCallback(handlerThread);
        this.bufferEnqueuer = new BufferEnqueuer(mediaCodec, handlerThread2);
        this.state = 0;
    }

    /**
     * Exceptions are reported in a fixed order: the enqueuer's pending error, then a stored
     * internal error, then a codec error, each cleared as it is thrown so it surfaces only once.
     * While a flush is pending or after shutdown, -1 is returned even if indices are queued.
     */
    @Override
    public int dequeueInputBufferIndex() {
        RuntimeException errorToPropagate = (RuntimeException) bufferEnqueuer.pendingError.getAndSet(null);
        if (errorToPropagate != null) {
            throw errorToPropagate;
        }
        AsyncCallback callback = asyncCallback;
        synchronized (callback.lock) {
            IllegalStateException internalException = callback.internalException;
            if (internalException != null) {
                callback.internalException = null;
                throw internalException;
            }
            MediaCodec.CodecException codecException = callback.codecException;
            if (codecException != null) {
                callback.codecException = null;
                throw codecException;
            }
            // 正在刷新或已关闭时不返回缓冲区
            if (callback.pendingFlushCount <= 0L && !callback.shutDown) {
                IndexQueue inputBuffers = callback.availableInputBuffers;
                return inputBuffers.size == 0 ? -1 : inputBuffers.remove();
            }
        }
        return -1;
    }

    /**
     * Returns the format last taken from the queue by dequeueOutputBufferIndex, so before the
     * first format-change index is dequeued this throws IllegalStateException.
     */
    @Override
    public MediaFormat getOutputFormat() {
        AsyncCallback callback = asyncCallback;
        MediaFormat format;
        synchronized (callback.lock) {
            format = callback.currentFormat;
            if (format == null) {
                throw new IllegalStateException();
            }
        }
        return format;
    }

    /**
     * For example, (2, "track ") gives "track Video" and (5, "track ") gives "track Unknown(5)".
     */
    public static String getTrackTypeString(int trackType, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        if (trackType == 1) {
            sb.append("Audio");
        } else if (trackType == 2) {
            sb.append("Video");
        } else {
            sb.append("Unknown(");
            sb.append(trackType);
            sb.append(")");
        }
        return sb.toString();
    }

    /**
     * The callback and its handler are installed before codec.configure because MediaCodec
     * requires that order for asynchronous mode. The checkState on a null handler makes a second
     * call fail instead of starting the callback thread twice.
     */
    public void configure(MediaFormat mediaFormat, Surface surface, MediaCrypto mediaCrypto) {
        AsyncCallback callback = asyncCallback;
        HandlerThread callbackThread = callback.callbackThread;
        StateChecks.checkState(callback.handler == null);
        callbackThread.start();
        Handler handler = new Handler(callbackThread.getLooper());
        codec.setCallback(callback, handler);
        callback.handler = handler;
        TraceCompat.beginSection("configureCodec");
        codec.configure(mediaFormat, surface, mediaCrypto, 0); // 配置媒体解码
        TraceCompat.endSection();
        BufferEnqueuer enqueuer = bufferEnqueuer;
        HandlerThread enqueuerThread = enqueuer.handlerThread;
        // The started flag keeps the enqueuer thread from being started twice; state becomes 1
        // only after codec.start returns.
        if (!enqueuer.started) {
            enqueuerThread.start();
            enqueuer.handler = new EnqueuerHandler(enqueuer, enqueuerThread.getLooper());
            enqueuer.started = true;
        }
        TraceCompat.beginSection("startCodec");
        codec.start(); // 开启媒体解码
        TraceCompat.endSection();
        state = 1;
    }

    @Override
    public void setVideoScalingMode(int mode) {
        codec.setVideoScalingMode(mode); // 视频伸缩模式
    }

    /**
     * Pending input work is flushed before the codec so no stale queued buffer reaches it
     * afterwards. pendingFlushCount is raised under the lock, making both dequeue methods return
     * -1 while it is above zero; codec.start is needed to resume an asynchronous codec after
     * flush.
     */
    @Override
    public void flush() {
        bufferEnqueuer.flush();
        codec.flush();
        AsyncCallback callback = asyncCallback;
        synchronized (callback.lock) {
            callback.pendingFlushCount += 1L;
            Handler handler = callback.handler;
            int sdkInt = PlatformInfo.SDK_INT;
            handler.post(new CallbackRunnable(1, callback));
        }
        codec.start();
    }

    @Override
    public int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo) {
        RuntimeException errorToPropagate = (RuntimeException) bufferEnqueuer.pendingError.getAndSet(null);
        if (errorToPropagate != null) {
            throw errorToPropagate;
        }
        AsyncCallback callback = asyncCallback;
        synchronized (callback.lock) {
            IllegalStateException internalException = callback.internalException;
            if (internalException != null) {
                callback.internalException = null;
                throw internalException;
            }
            MediaCodec.CodecException codecException = callback.codecException;
            if (codecException != null) {
                callback.codecException = null;
                throw codecException;
            }
            // Output indices and their side data are queued separately and must stay in step: each
            // index of 0 or more consumes one BufferInfo, copied into the caller's object, and
            // each -2 (format changed) consumes one format, which becomes current. Other negative
            // indices are returned without consuming anything.
            if (callback.pendingFlushCount <= 0L && !callback.shutDown) {
                IndexQueue outputBuffers = callback.availableOutputBuffers;
                if (outputBuffers.size == 0) {
                    return -1;
                }
                int index = outputBuffers.remove(); // 输出缓存索引
                if (index >= 0) {
                    StateChecks.checkNotNull(callback.currentFormat);
                    MediaCodec.BufferInfo nextInfo = (MediaCodec.BufferInfo) callback.bufferInfos.remove();
                    bufferInfo.set(nextInfo.offset, nextInfo.size, nextInfo.presentationTimeUs, nextInfo.flags);
                } else if (index == -2) {
                    callback.currentFormat = (MediaFormat) callback.formats.remove();
                }
                return index;
            }
        }
        return -1;
    }

    /**
     * Thread teardown happens only when configure completed; the finally block still releases the
     * codec if teardown throws or configure never ran, and a second call does nothing more than
     * set state to 2.
     */
    @Override
    public void release() {
        try {
            if (state == 1) {
                BufferEnqueuer enqueuer = bufferEnqueuer;
                if (enqueuer.started) {
                    enqueuer.flush();
                    enqueuer.handlerThread.quit();
                }
                enqueuer.started = false;
                AsyncCallback callback = asyncCallback;
                // shutDown is set under the lock so any later dequeue call returns -1 instead of
                // reading the cleared queues.
                synchronized (callback.lock) {
                    callback.shutDown = true;
                    callback.callbackThread.quit();
                    callback.clear();
                }
            }
            state = 2;
        } finally {
            if (!released) {
                codec.release(); // 释放解码
                released = true;
            }
        }
    }

    @Override
    public void setParameters(Bundle params) {
        codec.setParameters(params);
    }

    /**
     * The codec is not called here: parameters go to the enqueuer thread as message 0, so the call
     * returns before the buffer is queued and a failure shows up only on a later call.
     */
    @Override
    public void queueInputBuffer(int index, int offset, long presentationTimeUs, int flags) {
        BufferEnqueuer enqueuer = bufferEnqueuer;
        RuntimeException errorToPropagate = (RuntimeException) enqueuer.pendingError.getAndSet(null);
        if (errorToPropagate != null) {
            throw errorToPropagate;
        }
        QueueParams params = BufferEnqueuer.obtainQueueParams();
        params.index = index;
        params.offset = offset;
        params.presentationTimeUs = presentationTimeUs;
        params.flags = flags;
        Handler handler = enqueuer.handler;
        int sdkInt = PlatformInfo.SDK_INT;
        handler.obtainMessage(0, params).sendToTarget(); // 将当前元素以非阻塞异步方式发送信息
    }

    /**
     * Copies the sample's crypto data into the params' CryptoInfo, reusing each existing array
     * when it is at least as long as the source and allocating a copy otherwise; a null source
     * array keeps the existing one. For a source of 3 ints and an existing array of 4, the 3
     * values are copied in place.
     */
    @Override
    public void queueSecureInputBuffer(int index, SampleCryptoData cryptoData, long presentationTimeUs) {
        BufferEnqueuer enqueuer = bufferEnqueuer;
        RuntimeException errorToPropagate = (RuntimeException) enqueuer.pendingError.getAndSet(null);
        if (errorToPropagate != null) {
            throw errorToPropagate;
        }
        QueueParams params = BufferEnqueuer.obtainQueueParams();
        params.index = index;
        params.offset = 0;
        params.presentationTimeUs = presentationTimeUs;
        params.flags = 0;
        MediaCodec.CryptoInfo frameworkCryptoInfo = params.cryptoInfo;
        frameworkCryptoInfo.numSubSamples = cryptoData.numSubSamples;
        // 目标数组足够大时原地复制，否则重新分配
        int[] clearData = cryptoData.numBytesOfClearData;
        int[] numBytesOfClearData = frameworkCryptoInfo.numBytesOfClearData;
        if (clearData != null) {
            if (numBytesOfClearData != null && numBytesOfClearData.length >= clearData.length) {
                System.arraycopy(clearData, 0, numBytesOfClearData, 0, clearData.length);
            } else {
                numBytesOfClearData = Arrays.copyOf(clearData, clearData.length);
            }
        }
        frameworkCryptoInfo.numBytesOfClearData = numBytesOfClearData;
        int[] encryptedData = cryptoData.numBytesOfEncryptedData;
        int[] numBytesOfEncryptedData = frameworkCryptoInfo.numBytesOfEncryptedData;
        if (encryptedData != null) {
            if (numBytesOfEncryptedData != null && numBytesOfEncryptedData.length >= encryptedData.length) {
                System.arraycopy(encryptedData, 0, numBytesOfEncryptedData, 0, encryptedData.length);
            } else {
                numBytesOfEncryptedData = Arrays.copyOf(encryptedData, encryptedData.length);
            }
        }
        frameworkCryptoInfo.numBytesOfEncryptedData = numBytesOfEncryptedData;
        byte[] sourceKey = cryptoData.key;
        byte[] key = frameworkCryptoInfo.key;
        if (sourceKey != null) {
            if (key != null && key.length >= sourceKey.length) {
                System.arraycopy(sourceKey, 0, key, 0, sourceKey.length);
            } else {
                key = Arrays.copyOf(sourceKey, sourceKey.length);
            }
        }
        // Throws NullPointerException when neither the sample nor the reused CryptoInfo supplies a
        // key; the iv below is checked the same way.
        Objects.requireNonNull(key);
        frameworkCryptoInfo.key = key;
        byte[] sourceIv = cryptoData.iv;
        byte[] iv = frameworkCryptoInfo.iv;
        if (sourceIv != null) {
            if (iv != null && iv.length >= sourceIv.length) {
                System.arraycopy(sourceIv, 0, iv, 0, sourceIv.length);
            } else {
                iv = Arrays.copyOf(sourceIv, sourceIv.length);
            }
        }
        Objects.requireNonNull(iv);
        frameworkCryptoInfo.iv = iv;
        frameworkCryptoInfo.mode = cryptoData.mode;
        // The encryption pattern is applied only on API 24 and above, where CryptoInfo.Pattern
        // exists.
        if (PlatformInfo.SDK_INT >= 24) {
            frameworkCryptoInfo.setPattern(new MediaCodec.CryptoInfo.Pattern(cryptoData.encryptedBlocks, cryptoData.clearBlocks));
        }
        // Secure buffers are sent as message 1, distinguishing them from plain ones.
        enqueuer.handler.obtainMessage(1, params).sendToTarget(); // 将当前元素以非阻塞异步方式发送信息
    }

    @Override
    public void setCallback(OnFrameRenderedCallback listener, Handler handler) {
        // The caller's listener is wrapped so frame-rendered events are delivered through this
        // adapter, on the given handler's thread.
        FrameRenderedForwarder listener2 = new FrameRenderedForwarder(this, listener);
        codec.setOnFrameRenderedListener(listener2, handler); // 设置帧监听
    }

    /**
     * Unlike input queueing, this and the methods below call the codec directly on the caller's
     * thread.
     */
    @Override
    public void releaseOutputBuffer(int index, long renderTimestampNs) {
        codec.releaseOutputBuffer(index, renderTimestampNs);
    }

    @Override
    public void releaseOutputBuffer(int i, boolean render) {
        codec.releaseOutputBuffer(i, render);
    }

    @Override
    public void setOutputSurface(Surface surface) {
        codec.setOutputSurface(surface);
    }

    @Override
    public ByteBuffer getInputBuffer(int i) {
        return codec.getInputBuffer(i);
    }

    @Override
    public ByteBuffer getOutputBuffer(int i) {
        return codec.getOutputBuffer(i);
    }
}
