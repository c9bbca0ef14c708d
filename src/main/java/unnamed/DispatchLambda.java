package unnamed;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import com.dailymotion.player.android.sdk.webview.events.ErrorEvent;
import ads_mobile_sdk.lb3;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * One function object whose behaviour is picked by kind; kinds 0, 2, 5-9, 12 and 13 have their own branch and
 * any other value takes the default. captured must be of the type the chosen branch casts to, or
 * invoke throws ClassCastException.
 */
public final class DispatchLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object captured;

    /**
     * Always selects kind 5 and keeps only the third argument as captured.
     */
    public DispatchLambda(MultiTypeHandler4 multiTypeInfo, DragTarget dragAndDropNode, kotlin.jvm.internal.Ref.BooleanRef isCurrentlyHandlingEvent) {
        super(1);
        this.kind = 5;
        this.captured = isCurrentlyHandlingEvent;
    }

    @Override
    public final Object invoke(Object input) {
        int kind = this.kind;
        Object captured = this.captured;
        switch (kind) {
            case 6:
                KotlinType parameters = (KotlinType) input;
                return ((kotlin.jvm.functions.Function1) captured).invoke(parameters).toString();
            case 12:
                // getAndIncrement returns the value before the increment, so concurrent callers
                // each get a distinct number.
                return Integer.valueOf(((AtomicInteger) ((AppDataManager) captured).dependency).getAndIncrement());
            case 13:
                ((android.app.Application.ActivityLifecycleCallbacks) input).onActivityDestroyed((Activity) captured);
                return kotlin.Unit.INSTANCE;
            default:
                ((lb3) captured).f = (CallbackHandle) input;
                return kotlin.Unit.INSTANCE;
        }
    }

    public DispatchLambda(int kind, Object captured) {
        super(1);
        this.kind = kind;
        this.captured = captured;
    }
}
