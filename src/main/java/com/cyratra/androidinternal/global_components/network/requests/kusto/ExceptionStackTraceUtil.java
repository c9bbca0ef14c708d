package com.cyratra.androidinternal.global_components.network.requests.kusto;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Turns a throwable into the stack trace text sent in exception reports.
 */
public class ExceptionStackTraceUtil {

    /**
     * Maximum length of a reported stack trace; longer traces are cut at this length.
     */
    private static final int MAX_STACK_TRACE_LENGTH = 4000;

    public static String getProcessedStackTrace(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        String stackTrace = stringWriter.toString().replace("\t", " ").trim();
        if (stackTrace.length() > MAX_STACK_TRACE_LENGTH) {
            stackTrace = stackTrace.substring(0, MAX_STACK_TRACE_LENGTH);
        }
        return stackTrace;
    }
}
