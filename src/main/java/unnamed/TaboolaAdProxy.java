/*
 * InvocationHandler that serves two kinds of dynamic proxy, chosen by kind. Kind 0 maps ad-demand
 * callbacks, matched by method name, onto a classic ad unit. Load failure and load success are
 * relayed to the object from TBLClassicUnit.i; success, click and visibility send bridge events to
 * the unit's web view manager; a lost auction goes back to the wrapped listener. Any other kind
 * passes the whole call to a static method in another library together with the target.
 */
package unnamed;

import android.view.View;

import com.gi.elmundo.main.R;
import com.cyratra.android.TBLClassicUnit;
import com.cyratra.android.tblweb.TBLWebViewManager;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class TaboolaAdProxy implements InvocationHandler {
    public final Object target;
    /**
     * Selects the handling branch; only kind 0 has its own logic in this class.
     */
    public final int kind;

    public TaboolaAdProxy(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        switch (this.kind) {
            case 0: {
                VoidResult result = null;
                TaboolaListener listener = (TaboolaListener) target;
                String methodName = method.getName();
                // The method name alone selects the branch; parameter types are not checked.
                if (StringUtils3.isEqual(methodName, "onAdLoadedFailure")) {
                    Object arg = null;
                    if (args != null) {
                        // getOrNull returns null for an empty array, so a missing argument is
                        // treated the same as a non-string one.
                        arg = ArrayUtilsKt.getOrNull(0, args);
                    }

                    String errorMessage = arg instanceof String ? (String) arg : null;
                    if (errorMessage == null) {
                        // A missing or non-string message becomes an empty string, so the failure
                        // is still reported.
                        errorMessage = "";
                    }

                    com.cyratra.android.e tboladelivery = (com.cyratra.android.e) listener;
                    TBLClassicUnit classicUnit = tboladelivery.a;
                    // Both the failure event and the relay are skipped when TBLClassicUnit.i
                    // returns null for this unit.
                    if (TBLClassicUnit.i(classicUnit) != null) {
                        classicUnit.sendLoadAdFailEventToKusto(errorMessage);
                        TBLClassicUnit.i(classicUnit).onAdReceiveFail(errorMessage);
                    }

                    result = VoidResult.INSTANCE;
                } else if (StringUtils3.isEqual(methodName, "onAdLoadedSuccessfully")) {
                    Object arg = null;
                    if (args != null) {
                        arg = ArrayUtilsKt.getOrNull(0, args);
                    }

                    // A non-View argument leaves view null, which skips attaching it below.
                    View view = arg instanceof View ? (View) arg : null;
                    com.cyratra.android.e tboladelivery = (com.cyratra.android.e) listener;
                    TBLClassicUnit classicUnit = tboladelivery.a;
                    if (TBLClassicUnit.i(classicUnit) != null) {
                        TBLClassicUnit.i(classicUnit).onAdReceiveSuccess();
                    }

                    if (TBLClassicUnit.l(classicUnit) != null) {
                        TBLWebViewManager webManager = TBLClassicUnit.l(classicUnit).getWebViewManager();
                        if (webManager != null) {
                            webManager.emitTaboolaBridgeEvent("sendThirdPartyAvailableEvent", null);
                        }
                    }

                    // The received view gets a fixed id and is added to the unit, the object from
                    // TBLClassicUnit.m is set to GONE (8), and then n and s run on the unit.
                    if (TBLClassicUnit.m(classicUnit) != null && view != null) {
                        view.setId(R.id.metaContainer);
                        classicUnit.addView(view);
                        TBLClassicUnit.m(classicUnit).setVisibility(8);
                        TBLClassicUnit.n(classicUnit);
                        TBLClassicUnit.s(classicUnit);
                    }

                    result = VoidResult.INSTANCE;
                } else if (StringUtils3.isEqual(methodName, "onThirdPartyDemandLostAuction")) {
                    ((com.cyratra.android.e) listener).a();
                    result = VoidResult.INSTANCE;
                } else if (StringUtils3.isEqual(methodName, "onAdClicked")) {
                    if (args != null) {
                        ArrayUtilsKt.getOrNull(0, args);
                    }

                    com.cyratra.android.e tboladelivery = (com.cyratra.android.e) listener;
                    TBLClassicUnit classicUnit = tboladelivery.a;
                    if (TBLClassicUnit.l(classicUnit) != null) {
                        TBLWebViewManager webManager = TBLClassicUnit.l(classicUnit).getWebViewManager();
                        if (webManager != null) {
                            webManager.emitTaboolaBridgeEvent("sendThirdPartyClickEvent", null);
                        }
                    }

                    result = VoidResult.INSTANCE;
                } else if (StringUtils3.isEqual(methodName, "onAdVisible")) {
                    com.cyratra.android.e tboladelivery = (com.cyratra.android.e) listener;
                    TBLClassicUnit classicUnit = tboladelivery.a;
                    if (TBLClassicUnit.l(classicUnit) != null) {
                        TBLWebViewManager webManager = TBLClassicUnit.l(classicUnit).getWebViewManager();
                        if (webManager != null) {
                            webManager.emitTaboolaBridgeEvent("sendThirdPartyVisibleEvent", null);
                        }
                    }

                    result = VoidResult.INSTANCE;
                }

                // Null for any other method name.
                return result;
            }

            default: {
                // All other kinds pass the proxy, method and arguments, together with the target,
                // to io.didomi.sdk.o.b.
                return io.didomi.sdk.o.b((io.didomi.sdk.o) target, proxy, method, args);
            }
        }
    }
}
