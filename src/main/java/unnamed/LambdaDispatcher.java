/*
 * Holds one deferred action, chosen by an integer case together with a payload, and runs it when
 * invoke is called. Each case casts the payload to the type that case expects, so a mismatched
 * pair fails with a ClassCastException only at invoke time. Results come back as plain Object: an
 * iterator, a log string, a JSON adapter, a callable's value or Unit. Any throwable, checked ones
 * included, leaves through the rethrow helper without being wrapped.
 */
package unnamed;

import androidx.compose.runtime.ComposerImpl;
import kotlin.collections.EmptyList;

import com.ue.projects.framework.uecmsparser.datatypes.noticia.Tag;
import kotlin.Unit;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebSettings;

import androidx.work.Worker;

import app.cash.zipline.Zipline;

import io.piano.android.composer.model.TemplateSessionStats;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import retrofit2.Retrofit;

import tv.melsadex.sdk.core.components.player.EndScreen;
import tv.melsadex.sdk.renderer.ViewExtensionKt;

// caseIndex selects which deferred action runs against payload.
public final class LambdaDispatcher implements ResultSupplier
{
    /**
     * Only 1, 5, 7, 9, 11, 17 and 21 have their own branch; any other value runs the default
     * branch.
     */
    public final int caseIndex;
    public final Object payload;

    public LambdaDispatcher(int caseIndex, Object payload)
    {
        this.caseIndex = caseIndex;
        this.payload = payload;
    }

    @Override
    public final Object invoke()
    {
        try
        {
            switch (this.caseIndex)
            {
                case 1:
                    Object[] items = (Object[]) this.payload;
                    // Wraps the payload array itself rather than a copy made here.
                    return new ArrayIterator(items);
                case 5:
                    EndScreen endScreen = (EndScreen) this.payload;
                    int endScreenState = EndScreen.d;
                    ViewExtensionKt.b(endScreen);
                    return Unit.INSTANCE;
                case 7:
                    String user = (String) this.payload;
                    // Builds a log line from the fixed prefix and the payload string.
                    return StringBuilderHelper.concat("USER: update to: ", user);
                case 9:
                    com.squareup.moshi.Moshi moshi = (com.squareup.moshi.Moshi) this.payload;
                    return moshi.adapter(TemplateSessionStats.class);
                case 11:
                    ArrayList arrayList = (ArrayList) this.payload;
                    // Only the list's size goes into the text, between the prefix and the closing
                    // parenthesis; the elements are not read.
                    return StringBuilderHelper.wrapCount(arrayList.size(), "JAVASCRIPT: processEvents(", ")");
                case 17:
                    Callable callable = (Callable) this.payload;
                    // A checked exception thrown by call() reaches the catch below and propagates
                    // unchanged.
                    return callable.call();
                case 21:
                    Pair2 migration = (Pair2) this.payload;
                    // For a Pair2 whose first value is 42, this returns
                    // "exportedUserStateRepository already has data for user: 42, skipping
                    // migration".
                    return "exportedUserStateRepository already has data for user: " + migration.first + ", skipping migration";
                default:
                    // Reached for every case number without its own branch, including 0, so the
                    // payload must be a Zipline for those numbers.
                    Zipline zipline = (Zipline) this.payload;
                    return zipline.a.d();
            }
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }

    /**
     * The unchecked cast to the inferred type T lets a checked Throwable escape a method that
     * declares none. The RuntimeException return type only lets callers write throw rethrow(t);
     * the method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
