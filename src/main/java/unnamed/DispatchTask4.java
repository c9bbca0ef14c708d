package unnamed;

import kotlin.Unit;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import tv.melsadex.sdk.internal.ClickReporter;

/**
 * Runs one deferred action chosen by kind. Target and argument must have the types the matching
 * case casts them to, or invoke throws ClassCastException. Any kind without its own case goes to
 * the default case.
 */
public final class DispatchTask4 implements ResultSupplier {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchTask4(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            default: {
                tv.melsadex.sdk.internal.BridgeWidget bridge =
                        (tv.melsadex.sdk.internal.BridgeWidget) target;
                String message =
                        (String) argument;
                ClickReporter reporter = bridge.clickReporter;
                ((tv.melsadex.sdk.internal.OrganicClickReporter) reporter).reportOrganicClick(
                        message,
                        new DispatchingAdapter(17, bridge));
                return Unit.INSTANCE;
            }
        }
    }
}
