package unnamed;

import kotlin.Unit;

import com.dailymotion.player.android.sdk.PlayerView;
import com.welredor.android.common.model.RequestError;
import com.welredor.android.common.model.RequestErrorDetails;

import okhttp3.internal.http2.Http2Connection;

/**
 * One supplier type serves several call sites. kind picks the target, and first and second are
 * cast to the types that case expects, so a mismatched pair fails with ClassCastException.
 */
public final class DispatchingSupplier implements ResultSupplier {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchingSupplier(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch(kind) {
            case 2:
                return describePublishError((EventRecord) first, (RequestError) second);
            case 3:
                return Http2Connection.ReaderRunnable.a((Http2Connection) first, (ValueHolder15) second);
            case 4:
                return PlayerView.o((PlayerView) first, (String) second);
            // Cases 5 and default call methods whose results are discarded, so they return
            // Unit.INSTANCE. Any kind other than 0 to 5 falls to default.
            case 5:
                ((ConfigStore3) first).accept((ConfigChange) second);

                return unit;
            default:
                ((com.cyratra.android.TBLClassicPage) first).showExploreMore((androidx.fragment.app.FragmentManager) second);
                return unit;
        }
    }

    // Builds the multi-line message for an event that could not be published.
    static String describePublishError(EventRecord event, RequestError error){
        String eventName = event.eventName;
        String requestId = error.a;
        RequestErrorDetails details = error.b;
        int code = details.b;
        String status = details.a;
        String message = details.c;
        String docs = details.e;
        String cause = details.d;
        // Each detail line starts with a newline and eight spaces, and the text ends with one more
        // before trimIndent runs on it. Null fields print as "null".
        StringBuilder builder = new StringBuilder();
        builder.append("\n        RequestId: ");
        builder.append(requestId);
        builder.append("\n        Code: ");
        builder.append(code);
        builder.append("\n        Status: ");
        builder.append(status);
        builder.append("\n        Message: ");
        builder.append(message);
        builder.append("\n        Docs: ");
        builder.append(docs);
        builder.append("\n        Cause: ");
        builder.append(cause);
        builder.append("\n        ");
        String detailsText = builder.toString();
        builder = new StringBuilder();
        // Example: an event named "view" gives Error publishing event with name "view": followed
        // by the trimmed detail lines.
        builder.append("Error publishing event with name \"");
        builder.append(eventName);
        builder.append("\":\n");
        builder.append(kotlin.text.StringsKt.trimIndent(detailsText));

        return builder.toString();
    }
}
