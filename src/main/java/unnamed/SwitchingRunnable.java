/*
 * Runs one of several deferred actions chosen by an integer kind, casting target and argument to
 * the types that kind expects. Kind 10 hands a lock-guarded int to a callback, 13 records free
 * data-partition bytes into a JSON object, 14 sizes an article's video image to a configured
 * aspect ratio, and 17 loads a URL into a bridge web view. Other kinds do nothing.
 */
package unnamed;

import tv.melsadex.sdk.utils.DeviceInfo;
import android.os.Environment;
import android.os.StatFs;
import android.util.LongSparseArray;
import android.view.ViewGroup;

import androidx.work.impl.WorkDatabase;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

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
        // A kind paired with objects of the wrong types throws ClassCastException at its cast.
        switch (this.kind) {
            case 10:
                SynchronizedValue synchronizedValue = (SynchronizedValue) this.target;
                IntCallback intCallback = (IntCallback) this.argument;
                int value;
                // The value is read under the lock, but the callback runs after the lock is
                // released.
                synchronized (synchronizedValue.lock) {
                    value = synchronizedValue.value;
                }
                intCallback.onValue(value);
                break;
            case 13:
                DeviceSignalCollector deviceSignalCollector = (DeviceSignalCollector) this.target;
                JSONObject jSONObject = (JSONObject) this.argument;
                // Stores {"fb": availableBytes} under "sg"; any failure is logged and leaves the
                // object without "sg".
                try {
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
                // A missing dimension or a width of zero or below leaves the layout alone and
                // keeps the width divisor nonzero.
                if (num != null && configModel.height != null && num.intValue() > 0) {
                    // Measured width times height over width, rounded: 360 px with 16 by 9 gives
                    // 202.5, stored as 203.
                    int iRound = Math.round((float) cmsItemDetailFragment.videoImage.getMeasuredWidth() * configModel.height.intValue() / configModel.width.intValue());
                    ViewGroup.LayoutParams layoutParams = cmsItemDetailFragment.videoImage.getLayoutParams();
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
}
