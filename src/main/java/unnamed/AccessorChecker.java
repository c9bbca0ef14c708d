package unnamed;

import com.google.gson.ReflectionAccessFilter;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Non-protobuf classes and allow-listed callers get INDECISIVE; every other protobuf Message class gets BLOCK_ALL.
 */
public enum AccessorChecker implements ReflectionAccessFilter {
    INSTANCE;
    public static final HashSet gsonSafeClasses;
    public static final Class protoMessageClass;

    static {
        Class cls;
        HashSet hashSet = new HashSet(Arrays.asList("com.google.enterprise.partner.pup.api.p2b.utils.P2BRequestTracker", "com.google.rews.gemini.adk.tools.datatool.DataTool", "com.google.rews.gemini.adk.tools.datatool.DataToolTest"));
        try {
            // Without protobuf on the classpath this stays null, and every class gets INDECISIVE.
            cls = Class.forName("com.google.protobuf.Message");
        } catch (ClassNotFoundException e) {
            cls = null;
        }
        protoMessageClass = cls;
        gsonSafeClasses = hashSet;
    }

    @Override
    public final FilterResult check(Class cls) {
        Class cls2 = protoMessageClass;
        if (cls2 == null || !cls2.isAssignableFrom(cls)) {
            return FilterResult.INDECISIVE;
        }
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        // Frame 0 is skipped. The loop then passes every leading frame whose class name starts
        // with com.google.gson.
        int i = 1;
        int length;
        // skip Gson's own frames to find the calling class
        while (true) {
            length = stackTrace.length;
            if (i >= length || !stackTrace[i].getClassName().startsWith("com.google.gson")) {
                break;
            }
            i++;
        }
        // If every remaining frame belongs to Gson, i equals length and the result is BLOCK_ALL.
        if (i < length && gsonSafeClasses.contains(stackTrace[i].getClassName())) {
            return FilterResult.INDECISIVE;
        }
        return FilterResult.BLOCK_ALL;
    }
}
