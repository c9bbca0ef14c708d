/*
 * Runs one of several small actions, chosen by kind, on the single argument given at construction:
 * tearing down a web view, building log message text, collecting a transformed sequence into a
 * sorted set, or picking a brush's shader for a span. Each call to invoke repeats the action, and
 * nothing is cached.
 */
package unnamed;

import androidx.compose.ui.graphics.ShaderBrush;
import kotlin.sequences.TransformingSequence;

import kotlin.Unit;
import android.graphics.Shader;
import android.view.View;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import com.welredor.android.classificationmodels.api.ClmSegmentationApi;


import java.lang.annotation.Annotation;
import java.util.Iterator;
import java.util.TreeSet;

import retrofit2.Converter;
import retrofit2.Retrofit;

import tv.melsadex.sdk.utils.webview.CleanWebView;

/**
 * invoke switches on kind, and arg must have the runtime type that case casts to, or a
 * ClassCastException is thrown. Any kind outside 0 to 13 is handled as kind 13.
 */
public final class DispatchingFunction implements ResultSupplier {
    /**
     * Kinds 3, 6, 7, 11 and 12 have their own cases; every other value, including 0 to 2, 4, 5 and
     * 8 to 10, takes the kind 13 path.
     */
    public final int kind;
    public final Object arg;

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object arg = this.arg;
        switch (kind) {
            case 3:
            {
                CleanWebView view = (CleanWebView) arg;
                // The view is marked destroyed first; it is then paused, stripped of its children
                // and released, in that order.
                view.destroyed = true;
                view.clearHistory();
                view.onPause();
                view.removeAllViews();
                view.destroy();
                return unit;
            }
            case 6:
                // Kinds 6 and 7 only build message text from the argument and log nothing
                // themselves.
                return LogUtils.concat3("JAVASCRIPT: updateExternalState(", ((ExternalState)arg).value, ")");
            case 7:
                return LogUtils.concat3("Error ", (String) arg, " - unable to reach servers");
            case 11:
            {
                TransformingSequence input = (TransformingSequence) arg;
                FunctionDispatcher dispatcher = new FunctionDispatcher(16);
                // Each element is mapped through a FunctionDispatcher of kind 16 before it is
                // collected.
                TransformingSequence wrapped = new TransformingSequence(input, dispatcher);
                // The TreeSet sorts the elements and drops duplicates, so the mapped elements must
                // be mutually comparable or adding one throws.
                TreeSet set = new TreeSet();
                Iterator iterator = wrapped.iterator();
                while (true) {
                    Iterator typedIterator = iterator;
                    if (!typedIterator.hasNext()) {
                        return "SegmentEventProcessor::mapToEventEntities - new exits: " + set;
                    }
                    set.add(typedIterator.next());
                }
            }
            case 12:
            {
                ShaderSpan span = (ShaderSpan) arg;
                androidx.compose.runtime.MutableState sizeState = span.size;
                Shader shader;
                // 9205357640488583168L marks an unspecified size.
                if (((PackedSize) sizeState.getValue()).packedValue == 9205357640488583168L || PackedSize.isEmpty(((PackedSize) sizeState.getValue()).packedValue)) {
                    // A null result means no shader while the size is unspecified or empty.
                    shader = null;
                } else {
                    ShaderBrush brush = span.brush;
                    long value = ((PackedSize) sizeState.getValue()).packedValue;
                    // Otherwise the brush's existing shader is returned as it stands.
                    shader = brush.shader;
                }
                return shader;
            }
            case 13:
            default:
                // The argument must be a Pair2; its first element, the user, goes into the
                // message.
                return "internalQueryStatesRepository already has data for user: " + ((Pair2)arg).first + ", skipping migration";
        }
    }
    public DispatchingFunction(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }
}
