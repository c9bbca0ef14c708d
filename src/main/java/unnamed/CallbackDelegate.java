/*
 * Adapts one stored pair of objects to several callback interfaces: the constructor keeps two
 * untyped values, and each interface method casts them to the types it needs and forwards the
 * call. Which method is usable depends on what pair was supplied, and a mismatched pair fails with
 * ClassCastException only when that method runs. attachCompleter carries the real logic: it
 * streams a byte array to a JavaScript isolate through a pipe, passes the read end to the isolate,
 * and records the completer as pending once the isolate accepts the request.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.os.DeadObjectException;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.amazon.aps.ads.Aps;
import com.amazon.aps.ads.listeners.ApsInitializationListener;
import com.amazon.aps.ads.model.ApsInitConfig;
import com.amazon.aps.ads.model.ApsInitializationStatus;
import com.cyvinex.s2s.collector.Config;
import com.cyvinex.s2s.collector.ICollectorConfigCallback;
import com.cyvinex.s2s.processor.Processor;
import com.gi.elmundo.main.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager;

import io.didomi.sdk.Didomi;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class CallbackDelegate implements ApsInitializationListener, com.google.android.gms.tasks.OnCompleteListener, FutureResolver, ICollectorConfigCallback {
    /**
     * Its meaning depends on which interface method the instance serves; each method's cast shows
     * the expected type.
     */
    public final Object first;
    public final Object second;

    public CallbackDelegate(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Uses first as the parser and second as the source of parameters, and passes key bytes plus
     * parameters to parse; a GeneralSecurityException from parse propagates.
     */
    public final Object apply(KeyData keyData) throws GeneralSecurityException {
        return ((KeyParser) this.first).parse(keyData.getData(), ((KeyParams) this.second).getParams());
    }

    @Override // unnamed.FutureResolver
    public final Object attachCompleter(FutureCompleter futureCompleter) {
        ForegroundProcessor foregroundProcessor = (ForegroundProcessor) this.first;
        EvaluationCallback evaluationCallback = new EvaluationCallback(foregroundProcessor, futureCompleter);
        byte[] bArr = (byte[]) this.second;
        try {
            Executor executor = ((SandboxClient) foregroundProcessor.client).sandbox.executor;
            // Index 0 is the read end, which goes to the isolate, and index 1 is the write end,
            // which the executor task fills with bArr.
            ParcelFileDescriptor[] createPipe = ParcelFileDescriptor.createPipe();
            ParcelFileDescriptor parcelFileDescriptor = createPipe[0];
            ParcelFileDescriptor parcelFileDescriptor2 = createPipe[1];
            ParcelFileDescriptor.AutoCloseOutputStream autoCloseOutputStream = new ParcelFileDescriptor.AutoCloseOutputStream(parcelFileDescriptor2);
            try {
                // The bytes are written on the sandbox executor rather than on this thread,
                // because a pipe buffers only a little data and the writer would block until the
                // isolate starts reading.
                executor.execute(new TaskRunnable3(17, bArr, autoCloseOutputStream));
            } catch (RejectedExecutionException e) {
                try {
                    // If the executor refuses the task, the write end is closed before the
                    // rejection is rethrown, so it is not left open.
                    autoCloseOutputStream.close();
                } catch (IOException unused) {
                }
                throw e;
            }
            // The descriptor declares length bArr.length, so the isolate knows how many bytes to
            // read, and try-with-resources closes the read end after the call returns or throws.
            try (AssetFileDescriptor assetFileDescriptor = new AssetFileDescriptor(parcelFileDescriptor, 0L, bArr.length)) {
                try {
                    ((JsSandboxIsolateProxy) (JsSandboxIsolateInterface) foregroundProcessor.isolate).evaluateJavascriptWithFd(assetFileDescriptor, evaluationCallback);
                    // The completer is added to the shared pending set under the processor's lock,
                    // and only after the isolate accepts the request.
                    synchronized (foregroundProcessor.lock) {
                        ((Set) foregroundProcessor.pendingCompleters).add(futureCompleter);
                    }
                } catch (DeadObjectException e2) {
                    // When the isolate's process is gone, the failure goes to the caller through
                    // the completer instead of being thrown.
                    futureCompleter.setException(foregroundProcessor.handleException(e2).toException());
                } catch (RemoteException | RuntimeException e3) {
                    foregroundProcessor.handleException(e3);
                    // Any other remote or runtime failure is first passed to handleException and
                    // then rethrown as unchecked; a RemoteException is wrapped.
                    throw e3 instanceof RuntimeException ? (RuntimeException) e3 : new RuntimeException(e3);
                }
            }
            // This string is the method's only return value; the evaluation result reaches the
            // caller through the completer.
            return "evaluateJavascript Future";
        } catch (IOException e4) {
            // IOException from creating the pipe or closing the descriptor is rethrown unchecked.
            throw new UncheckedIOException(e4);
        }
    }

    /**
     * Ignores the finished task and hands the stored Intent to the stored service.
     */
    @Override // unnamed.TaskCompleteListener
    public final void onComplete(com.google.android.gms.tasks.Task abstractTask2) {
        ((FirebaseMessagingService) this.first).a((Intent) this.second);
    }

    @Override // com.cyvinex.s2s.collector.ICollectorConfigCallback
    public final void onCompletion(Config config, boolean z) {
        // Forwards the received config and flag together with the stored processor and string.
        Processor.a((Processor) this.first, (String) this.second, config, z);
    }

    @Override // com.amazon.aps.ads.listeners.ApsInitializationListener
    public final void onInitializationCompleted(ApsInitializationStatus apsInitializationStatus) {
        // Forwards the status together with the stored init config and listener.
        Aps.b((ApsInitConfig) this.first, (ApsInitializationListener) this.second, apsInitializationStatus);
    }
}
