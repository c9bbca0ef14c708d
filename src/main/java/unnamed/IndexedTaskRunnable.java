/*
 * Runs one of several deferred actions chosen by an integer type, casting target and payload to
 * the types that branch expects. Types 8, 9, 14, 17 and 18 have their own branches, and every
 * other type takes the default branch. This lets one Runnable class carry many unrelated posted
 * tasks.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;


import com.cyratra.android.global_components.eventsmanager.events.TBLSupplyFeatureEvent;
import com.cyratra.android.tblweb.TBLWebViewManager;
import com.google.android.exoplayer2.video.VideoSize;

import java.io.IOException;

import org.json.JSONObject;


public final class IndexedTaskRunnable implements Runnable
{
    public final int type;
    public final Object target;
    public final Object payload;
    
    public IndexedTaskRunnable(final int type, final Object target, final Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }
    
    @Override
    public final void run() {
        switch (this.type) {
            // Any type without its own branch passes the payload as a Disposable to onSubscribe on
            // the target's field. A target of another class throws ClassCastException here.
            default: {
                ((com.uber.rxdogtag.c)this.target).c.onSubscribe((io.reactivex.disposables.Disposable)this.payload);
                return;
            }
            case 18: {
                final ServiceHub serviceHub = (ServiceHub)this.target;
                final VideoSize state = (VideoSize)this.payload;
                final EventListener3 stateEventListener = (EventListener3)serviceHub.secondary;
                final int sdkInt = EmptyPayload.sdkInt;
                // Forwards the video size to the listener held as the hub's secondary object.
                stateEventListener.onState(state);
                return;
            }
            case 17: {
                final byte[] array = (byte[])this.target;
                final ParcelFileDescriptor.AutoCloseOutputStream autoCloseOutputStream = (ParcelFileDescriptor.AutoCloseOutputStream)this.payload;
                // A write failure is logged, and close still runs in finally; any error from close
                // itself is ignored.
                try {
                    autoCloseOutputStream.write(array);
                    autoCloseOutputStream.flush();
                }
                catch (IOException ex3) {
                    Log.e("JavaScriptEngineUtils", "Writing to outputStream failed", (Throwable)ex3);
                }
                finally {
                    try {
                        autoCloseOutputStream.close();
                    }
                    catch (IOException ex4) {}
                }
                return;
            }
            case 14: {
                ((DeviceSignalCollector)this.target).addRuntimeSignals((JSONObject)this.payload);
                return;
            }
            case 9: {
                final GraphicWebViewHolder holder = (GraphicWebViewHolder)this.target;
                final EmbedData embedData = (EmbedData)this.payload;
                final Context context = holder.getContext();
                final WebView webView = holder.webView;
                // The progress view is hidden (GONE) only while the holder still has a context.
                if (context != null) {
                    final View progressView = holder.progressView;
                    if (progressView != null) {
                        progressView.setVisibility(View.GONE);
                    }
                }
                // Resizing needs all of these: a live context, a web view wider than it is tall, a
                // subtype other than "datawrapper", a non-empty iframe and a FrameLayout parent.
                // The parent must be a FrameLayout because the new layout params are FrameLayout
                // ones.
                if (holder.getContext() != null && webView != null && !kotlin.jvm.internal.Intrinsics.areEqual(embedData.embedSubtype, "datawrapper") && webView.getHeight() < webView.getWidth()
                        && !TextUtils.isEmpty(embedData.embedIframe) && webView.getParent() instanceof FrameLayout) {
                    int height;
                    if (kotlin.jvm.internal.Intrinsics.areEqual(embedData.widescreen, Boolean.TRUE)) {
                        // Gives a 16:9 height. For example, width 1080 gives 1080 * 9 / 16 = 607
                        // after integer division.
                        height = webView.getWidth() * 9 / 16;
                    }
                    else {
                        height = NumberUtils.parseInt(embedData.height);
                        // A height of -1, or any height below the width, falls back to the width.
                        // For example, "400" at width 1080 becomes 1080, so the view is never
                        // shorter than square here.
                        if (height == -1 || height < webView.getWidth()) {
                            height = webView.getWidth();
                        }
                    }
                    webView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
                }
                return;
            }
            case 8: {
                ((androidx.fragment.app.Fragment)this.target).onViewStateRestored((Bundle)this.payload);
                return;
            }
        }
    }
}
