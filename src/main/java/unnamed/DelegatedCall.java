/*
 * Holds a deferred call that invoke runs on target with flag, choosing the helper by kind: 0 and 1
 * select two OpenMeasurementBridge helpers, and any other value falls through to PlayerView.
 * Target must match the chosen type or the cast throws.
 */
package unnamed;

import com.dailymotion.player.android.sdk.PlayerView;

import tv.melsadex.sdk.engine.bridges.OpenMeasurementBridge;

public final class DelegatedCall implements ResultSupplier {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public DelegatedCall(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        boolean flag = this.flag;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                return OpenMeasurementBridge.i((OpenMeasurementBridge)target, flag);
            case 1:
                return OpenMeasurementBridge.m((OpenMeasurementBridge)target, flag);
            default:
                return PlayerView.i((PlayerView)target, flag);
        }
    }
}
