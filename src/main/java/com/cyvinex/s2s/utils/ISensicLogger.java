/*
 * Logging contract with one method for exceptions and five for string messages.
 */
package com.cyvinex.s2s.utils;

public interface ISensicLogger {
    void logException(Exception exception);
    void logError(String message);
    void logW(String message);
    void logV(String message);
    void logI(String message);
    void logD(String message);
}
