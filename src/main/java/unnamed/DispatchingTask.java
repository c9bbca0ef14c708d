/*
 * One ResultSupplier class covers several actions, picked by the id given at construction, with
 * first and second holding that action's arguments. The casts in invoke make a wrong pairing fail
 * only when invoke is called.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.net.ConnectivityManager;
import android.net.Uri;

import com.dailymotion.player.android.sdk.PlayerView;

import java.util.Map;
import java.util.concurrent.Executor;

/** 値のディスパッチャー */
public final class DispatchingTask implements ResultSupplier {
    public final int id;
    public final Object first;
    public final Object second;

    public DispatchingTask(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Only ids 3, 5 and 6 have their own branches, and every other id goes to default.
        switch (this.id) {
            case 3:
                ApiTrackingBridge apiTrackingBridge = (ApiTrackingBridge) this.first;
                Uri uri = (Uri) this.second;
                apiTrackingBridge.delegate.handleUri(uri);
                return Unit.INSTANCE;
            case 5:
                // Id 5 applies first to second as a one-argument function, and a non-String result
                // makes the cast throw.
                return (String) ((Function1) this.first).invoke(this.second);
            case 6:
                AdViewHolder adViewHolder = (AdViewHolder) this.first;
                ResultSupplier resultSupplier = (ResultSupplier) this.second;
                adViewHolder.dismiss();
                // For id 6, second may be null; dismiss always runs, and the follow-up runs after
                // it only if one was given.
                if (resultSupplier != null) {
                    resultSupplier.invoke();
                }
                return Unit.INSTANCE;
            default:
                return com.dailymotion.player.android.sdk.m.a((com.dailymotion.player.android.sdk.m) this.first, (PlayerView) this.second);
        }
    }
}
