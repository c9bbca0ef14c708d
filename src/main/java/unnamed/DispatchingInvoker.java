package unnamed;

import kotlin.Unit;
import android.view.MotionEvent;

/**
 * Runs one of several fixed calls, chosen by opcode, on a stored receiver and argument. Both must
 * have the types cast in that opcode's branch, or invoke throws ClassCastException.
 */
public final class DispatchingInvoker implements kotlin.jvm.functions.Function0 {
    public final int opcode;
    public final Object receiver;
    public final Object argument;

    public DispatchingInvoker(int opcode, Object receiver, Object argument) {
        this.opcode = opcode;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Always uses opcode 10, which passes the string and the bridge to the bridge's static call.
     */
    public DispatchingInvoker(String str, com.dailymotion.player.android.sdk.webview.bridge.r0 nativeBridge) {
        this.opcode = 10;
        this.argument = str;
        this.receiver = nativeBridge;
    }

    @Override // unnamed.ApiRequest
    public final Object invoke() {
        int opcode = this.opcode;
        Object argument = this.argument;
        Object receiver = this.receiver;
        Unit unit = Unit.INSTANCE;

        // Opcodes 7, 8 and 10 have their own branches. Every other value falls through to the default
        // touch-event branch.
        switch (opcode) {
            case 8:
                ((ApiTrackingBridge) receiver).bridge.setTitle((String) argument);
                return unit;
            case 10:
                return com.dailymotion.player.android.sdk.webview.bridge.r0.a((String) argument,
                        (com.dailymotion.player.android.sdk.webview.bridge.r0) receiver);
            default:
                // The receiver must be an InterstitialUrlHandler whose delegate is the melsadex u0
                // type, and the argument must be a MotionEvent.
                InterstitialUrlHandler urlHandler = (InterstitialUrlHandler) receiver;
                MotionEvent event = (MotionEvent) argument;
                tv.melsadex.sdk.internal.u0 delegate = (tv.melsadex.sdk.internal.u0) urlHandler.delegate;
                boolean staticFlag = tv.melsadex.sdk.internal.u0.O;
                return delegate.f(event);
        }
    }
}
