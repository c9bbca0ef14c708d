package com.cyvinex.s2s.utils;

/**
 * Every method discards its input, so messages logged through new SensicLogger() produce no
 * output.
 */
public class SensicLogger implements ISensicLogger{
    @Override
    public void logException(Exception exception) {
        // not implemented
    }

    @Override
    public void logError(String message) {
        // not implemented
    }

    @Override
    public void logW(String message) {
        // not implemented
    }

    @Override
    public void logV(String message) {
        // not implemented
    }

    @Override
    public void logI(String message) {
        // not implemented
    }

    @Override
    public void logD(String message) {
        // not implemented
    }
}
