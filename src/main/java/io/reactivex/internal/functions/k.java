/*
 * Groups logging helpers with a no-op Action. safeRun runs a cancel action and logs a warning
 * instead of throwing. The two sanitizers share sanitizeBounded, capping correlation IDs at 128
 * characters and log values at 64.
 */
package io.reactivex.internal.functions;

import com.microsoft.identity.common.java.logging.Logger;

public final class k implements io.reactivex.functions.Action {
    public final int a;

    public static final void _access$safeRun(Runnable runnable, String actionName) {
        // Only Exception is caught, so Errors still propagate; the warning carries the action name
        // and the exception message.
        try {
            Logger.info("CancellationSignal", actionName);
            runnable.run();
        } catch (Exception e) {
            Logger.warn("CancellationSignal",
                    new StringBuilder("Exception during cancel action (").append(actionName).append("): ").append(e.getMessage()).toString());
        }
    }

    public static final String _access$sanitizeCorrelationId(String str) {
        return sanitizeBounded(128, str);
    }

    public static final String _access$sanitizeForLog(String str) {
        // A null log value becomes the literal text "null" instead of being scanned.
        if (str == null) {
            return "null";
        }
        return sanitizeBounded(64, str);
    }

    // Replaces control characters with spaces and cuts the text to maxLength characters.
    private static String sanitizeBounded(int maxLength, String str) {
        // Example: a 70-character value with a newline at index 3 and limit 64 keeps 64
        // characters, turns the newline into a space, and gains the suffix, for 78 characters in
        // total.
        int min = Math.min(str.length(), maxLength);
        StringBuilder sb2 = new StringBuilder(min);
        for (int index = 0; index < min; index++) {
            char charAt = str.charAt(index);
            if (Character.isISOControl(charAt)) {
                charAt = ' ';
            }
            sb2.append(charAt);
        }
        // The check is strict, so a string of exactly maxLength characters gets no suffix.
        if (str.length() > maxLength) {
            sb2.append("...(truncated)");
        }
        return sb2.toString();
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
    }

    @Override
    public final String toString() {
        // The no-argument constructor always sets kind 0, so instances built with it print as
        // "EmptyAction".
        switch (this.a) {
            case 0:
                return "EmptyAction";
            default:
                return super.toString();
        }
    }

    public k() {
        this.a = 0;
    }
}
