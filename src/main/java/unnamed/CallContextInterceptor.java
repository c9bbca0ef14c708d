/*
 * Wraps another sgj and merges a stored default sc6 context into each call's context before
 * passing the request on. For an sc6 argument, each field the call sets wins and each null field
 * falls back to the default: channel, deadline, executor, the value under option sc6.k, the three
 * timeouts, the discard count, the retry policy and the extras. Headers are combined by wn7.m. The
 * q20 option maps are rebuilt with the call's entries first, and default entries are added only
 * for keys the call lacks. A null context uses the default unchanged.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class CallContextInterceptor extends sgj {
    public final sgj delegate;
    public final sc6 callContext;

    public CallContextInterceptor(sgj delegate, sc6 callContext) {
        this.delegate = delegate;
        this.callContext = callContext;
    }

    @Override
    public final t30 h(y04 request, sc6 context) {
        sc6 grpcCallContext;
        // The default context given at construction; its call options are read once here.
        sc6 grpcCallContext2 = this.callContext;
        vf1 callOptions = grpcCallContext2.b;
        if (context != null) {
            if (context instanceof sc6) {
                sc6 grpcCallContext3 = (sc6) context;
                vf1 callOptions2 = grpcCallContext3.b;
                ho1 channel = grpcCallContext3.a != null ? grpcCallContext3.a : grpcCallContext2.a;
                ej3 deadline = callOptions2.a != null ? callOptions2.a : callOptions.a;
                q13 executor = callOptions2.c != null ? callOptions2.c : callOptions.c;
                // The value under this key is looked up in the call's options first, then in the
                // defaults. It is attached to the merged options at the end only when one of them
                // has it.
                p40 option = sc6.k;
                hv0 authority = (hv0) callOptions2.a(option);
                if (authority == null) {
                    authority = (hv0) callOptions.a(option);
                }
                yc4 requestTimeout = grpcCallContext3.c != null ? grpcCallContext3.c : grpcCallContext2.c;
                yc4 shutdownTimeout = grpcCallContext3.d != null ? grpcCallContext3.d : grpcCallContext2.d;
                yc4 shutdownNowTimeout = grpcCallContext3.e != null ? grpcCallContext3.e : grpcCallContext2.e;
                Integer numberOfResponsesToDiscard = grpcCallContext3.f != null ? grpcCallContext3.f : grpcCallContext2.f;
                xp0 retryPolicy = grpcCallContext3.g != null ? grpcCallContext3.g : grpcCallContext2.g;
                t87 configExtras = grpcCallContext3.h != null ? grpcCallContext3.h : grpcCallContext2.h;
                // The default headers are the first argument and the call's headers the second.
                dcc requestHeaders = wn7.m(grpcCallContext2.i, grpcCallContext3.i);
                q20 defaultOptions = grpcCallContext2.j;
                q20 newOptions = grpcCallContext3.j;
                defaultOptions.getClass();
                newOptions.getClass();
                l87 optionsBuilder = dcc.a();
                dcc newEntries = newOptions.a;
                // The call's entries are copied in first, so a default entry with the same key
                // cannot replace them.
                optionsBuilder.d(((Map) newEntries).entrySet());
                dcc defaultEntries = defaultOptions.a;
                Iterator iterator = defaultEntries.keySet().k_3();
                q20 credentials;
                // Adds the default entries whose keys the new options do not have
                while (true) {
                    if (!iterator.hasNext()) {
                        credentials = new q20(optionsBuilder.a(true));
                        break;
                    }
                    if (iterator.next() != null) {
                        d86.e();
                        credentials = null;
                        break;
                    }
                    if (!newEntries.containsKey(null)) {
                        optionsBuilder.c(null, defaultEntries.get(null));
                    }
                }
                // Starts from the call's own options so its other settings carry over, then sets
                // the merged executor. A second builder copied from that result then takes the
                // merged deadline.
                uf1 callOptionsBuilder = vf1.c(callOptions2);
                callOptionsBuilder.c = executor;
                callOptionsBuilder = vf1.c(new vf1(callOptionsBuilder));
                callOptionsBuilder.a = deadline;
                vf1 mergedCallOptions = new vf1(callOptionsBuilder);
                if (authority != null) {
                    mergedCallOptions = mergedCallOptions.d(option, authority);
                }
                grpcCallContext = new sc6(channel, mergedCallOptions, requestTimeout, shutdownTimeout, shutdownNowTimeout, numberOfResponsesToDiscard, requestHeaders, credentials, retryPolicy, configExtras);
                return this.delegate.h(request, grpcCallContext);
            }
            // Any context that is not an sc6 reaches t05.k with a message naming its actual class.
            t05.k("context must be an instance of GrpcCallContext, but found " + context.getClass().getName());
            grpcCallContext = null;
        } else {
            grpcCallContext = grpcCallContext2;
        }
        return this.delegate.h(request, grpcCallContext);
    }
}
