package unnamed;

import com.cyratra.androidinternal.global_components.eventsmanager.EventQueue;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;

import androidx.appcompat.widget.SearchView;

import com.cyratra.android.tblnative.TBLPlacement;
import com.cyratra.android.tblweb.TBLWebViewManager;

import io.grpc.Status;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * Runs one job chosen by kind. The payload must have the type that kind casts to, or
 * ClassCastException is thrown. A kind without a case does nothing (the tree builds 2, 9 and 14).
 */
public final class RunnableTask implements Runnable {
    public final Object payload;
    public final int kind;

    public RunnableTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Loop counter used by kind 2.
        int index = 0;
        switch (this.kind) {
            case 14:
                ((Refreshable) ((DispatchTask) this.payload).target).refresh();
                return;
            case 16:
                // Only the call matters; the returned user-agent string is discarded.
                WebSettings.getDefaultUserAgent((Context) this.payload);
                return;
            case 17: {
                IOException e = new IOException("TIMEOUT");
                // Logs only when this timeout is what set the result. If a response came first,
                // nothing happens.
                if (((com.google.android.gms.tasks.TaskCompletionSource) this.payload).trySetException(e)) {
                    Log.w("Rpc", "No response");
                }
                return;
            }
        }
    }
}
