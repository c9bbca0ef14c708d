package unnamed;

import tv.melsadex.sdk.utils.DeviceInfo;
import android.content.res.AssetFileDescriptor;
import android.graphics.Rect;
import android.os.Environment;
import android.os.StatFs;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.work.impl.WorkDatabase;

import java.io.Closeable;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * kind picks the action. target and argument are cast to the types that case expects, so a
 * mismatched pair throws ClassCastException when run.
 */
public final class SwitchingRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public SwitchingRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 7:
                ViewRectHelper.applyRect((View) this.target, (Rect) this.argument);
                break;
            case 8:
                ResultRequest resultRequest = (ResultRequest) this.target;
                AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) this.argument;
                ForegroundProcessor foregroundProcessor = resultRequest.processor;
                ResultCallback callback = resultRequest.callback;
                // Tracked before reading, so the callback is registered even when reading fails.
                foregroundProcessor.track(callback);
                String result;
                // Read failures become a retrieval error. Format errors become an invalid-result
                // error, carrying the message when there is one.
                try {
                    result = CoroutineScopes.readResult(assetFileDescriptor, false);
                } catch (UnsupportedOperationException | IOException e) {
                    callback.onError(new ResultRetrievalException(ParcelUtils2.appendMessage(e, new StringBuilder("Retrieving result failed: "))));
                    break;
                } catch (ResultFormatException e2) {
                    if (e2.getMessage() != null) {
                        callback.onError(new InvalidResultException(e2.getMessage()));
                        break;
                    } else {
                        callback.onError(new InvalidResultException());
                        break;
                    }
                }
                // Reached only after a successful read, because every failure path reports once
                // and leaves.
                callback.onResult(result);
                break;
            case 9:
                ((EventDispatcher) this.target).dispatch((DispatchEvent) this.argument);
                break;
            case 10:
                SynchronizedValue synchronizedValue = (SynchronizedValue) this.target;
                IntCallback intCallback = (IntCallback) this.argument;
                int value;
                // The value is read under the lock, and the callback runs outside it.
                synchronized (synchronizedValue.lock) {
                    value = synchronizedValue.value;
                }
                intCallback.onValue(value);
                break;
            case 11:
                DefaultConnectionProvider connectionProvider = (DefaultConnectionProvider) this.target;
                Callback3 callback3 = (Callback3) this.argument;
                try {
                    // The connection is closed after the callback returns or throws. A close
                    // failure during a throw is added as suppressed.
                    Closeable connection = connectionProvider.openConnection();
                    try {
                        callback3.invoke(new ResultWrapper2(connection, null));
                    } catch (Throwable th) {
                        try {
                            connection.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                        throw th;
                    }
                    connection.close();
                } catch (IOException e3) {
                    callback3.invoke(ResultWrapper2.failure(e3));
                } catch (Exception e4) {
                    callback3.invoke(ResultWrapper2.failure(new IOException("openConnection(" + ConnectionProvider.class.getSimpleName() + ") exception: " + e4.getMessage())));
                }
                break;
            case 13:
                DeviceSignalCollector deviceSignalCollector = (DeviceSignalCollector) this.target;
                JSONObject jSONObject = (JSONObject) this.argument;
                try {
                    // Free bytes on the data partition go under "fb" inside "sg". On failure the
                    // error is logged and "sg" is not added.
                    StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("fb", statFs.getAvailableBytes());
                    jSONObject.put("sg", jSONObject2);
                    break;
                } catch (Exception e5) {
                    DeviceSignalCollector.logError("storage: free bytes", e5);
                    break;
                }
            case 14:
                ArticleFragment cmsItemDetailFragment = (ArticleFragment) this.target;
                ConfigModel configModel = (ConfigModel) this.argument;
                Integer num = configModel.width;
                // Needs both aspect values and a positive width, so the division never divides by
                // zero. For example, width 1080 at 16:9 gives height 608.
                if (num != null && configModel.height != null && num.intValue() > 0) {
                    int iRound = Math.round((float) cmsItemDetailFragment.videoImage.getMeasuredWidth() * configModel.height.intValue() / configModel.width.intValue());
                    ViewGroup.LayoutParams layoutParams = cmsItemDetailFragment.videoImage.getLayoutParams();
                    // Layout params are set only when the height changes, avoiding a needless
                    // relayout.
                    if (layoutParams.height != iRound) {
                        layoutParams.height = iRound;
                        cmsItemDetailFragment.videoImage.setLayoutParams(layoutParams);
                        break;
                    }
                }
                break;
            case 17:
                tv.melsadex.sdk.internal.BridgeWidget webBridge = (tv.melsadex.sdk.internal.BridgeWidget) this.target;
                String str = (String) this.argument;
                // The URL loads only while the widget is not destroyed.
                if (!webBridge.destroyed) {
                    webBridge.webView.loadUrl(str);
                    break;
                }
                break;
        }
    }

    /**
     * viewRectHelper is not stored. This always builds the kind 7 action, which applies rect to
     * view.
     */
    public SwitchingRunnable(ViewRectHelper viewRectHelper, View view, Rect rect) {
        this.kind = 7;
        this.target = view;
        this.argument = rect;
    }
}
