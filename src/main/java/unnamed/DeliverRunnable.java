/*
 * Runnable that holds the data for one load error. When run, it hands that data to the listener of
 * the LoadEventSource held in presenter.primary. The pair supplies the Integer window index as
 * first and the media period id as second.
 */
package unnamed;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;

import android.util.Pair;

import java.io.IOException;

public final class DeliverRunnable
implements Runnable {
    public final Pair callbackPair;
    public final DispatchHolder2 presenter;
    public final LoadEventInfo response;
    public final MediaLoadData errorInfo;
    public final boolean retryable;
    public final IOException exception;

    public DeliverRunnable(DispatchHolder2 presenter, Pair callbackPair, LoadEventInfo response, MediaLoadData errorInfo, IOException exception, boolean retryable) {
        this.presenter = presenter;
        this.callbackPair = callbackPair;
        this.response = response;
        this.errorInfo = errorInfo;
        this.exception = exception;
        this.retryable = retryable;
    }

    /**
     * The call runs on whichever thread runs this. The casts fail if primary or the pair hold
     * other types.
     */
    @Override
    public final void run() {
        ((LoadEventSource)this.presenter.primary).listener.onLoadError((Integer)this.callbackPair.first, (com.google.android.exoplayer2.source.MediaSource.MediaPeriodId)this.callbackPair.second, this.response, this.errorInfo, this.exception, this.retryable);
    }
}
