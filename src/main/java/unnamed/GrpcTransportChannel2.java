/*
 * Builds a client context from a settings object and wraps it, with those settings, in the stub
 * that every call goes through. The constructor runs in a fixed order: it creates the shared
 * scheduled executor, resolves credentials and merges user and internal headers. It then rebuilds
 * the channel provider with executor, headers, credentials and endpoint, and builds a pooled
 * transport channel, a default call context and an optional watchdog. Last it gathers the
 * transport, executor and watchdog as background resources. unaryCall sends one request and turns
 * the stub's future into its result; close and shutdown go to the stub.
 */
package unnamed;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public final class GrpcTransportChannel2 implements ys0 {
    public final ig6 stub;

    /**
     * Throws any Throwable, checked or not, without a throws clause, because the cast to T is
     * unchecked; the RuntimeException return type only lets callers write throw rethrow(t), and it
     * never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public GrpcTransportChannel2(aii clientSettings) throws IOException {
        cmd channel = (cmd) (jee) clientSettings.b;
        channel.f.getClass();
        Object stubDescriptor = ig6.c;
        dw9 clock = channel.g;
        yc4 checkInterval = channel.l;
        String endpoint = channel.h;
        yl6 internalHeaderProvider = channel.e;
        yl6 headerProvider = channel.d;
        bp0 executorProvider = channel.b;
        executorProvider.getClass();
        int threadCount = executorProvider.a;
        ThreadFactory threadFactory = executorProvider.b;
        // One executor sized by the provider's thread count and thread factory; it may go to the
        // channel provider, and it goes to the watchdog when none is configured, to the background
        // resources and to the client context.
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(threadCount, threadFactory);
        h63 credentials = channel.c.b();
        String quotaProjectId = channel.j;
        // With a quota project id set, the wrapped xtb value is what the provider and the call
        // context receive.
        if (quotaProjectId != null) {
            credentials = new xtb(credentials);
        }
        be7 channelProvider = channel.f;
        // The shared executor goes into the provider only when it has none yet and flag n is true;
        // executorProvider is non-null here since it was dereferenced above, so the ternary
        // reduces to testing n.
        if (channelProvider.b == null && (!channel.n ? null : executorProvider) != null) {
            // The provider is never changed in place: each change takes a builder from e(), sets
            // one field and builds a new be7.
            ae7 builder = channelProvider.e();
            builder.b = executor;
            channelProvider = new be7(builder);
        }
        Map headers = headerProvider.getHeaders();
        Map internalHeaders = internalHeaderProvider.getHeaders();
        HashMap mergedHeaders = new HashMap<>();
        // Each key yielded by zdi.y over the two key sets must be user-agent, or
        // x-goog-user-project while a quota project is set; any other key reaches
        // Failures.illegalArgument with that key in the message.
        u0g keyIterator = zdi.y(headers.keySet(), internalHeaders.keySet()).iterator();
        jl0 clientContext;
        while (true) {
            d5 keys = (d5) keyIterator;
            boolean hasNext = keys.hasNext();
            if (hasNext) {
                String key = (String) keys.next();
                if ("user-agent".equals(key)) {
                    // Both values are joined with a space, user value first: user "app/1" and
                    // internal "lib/2" give "app/1 lib/2".
                    mergedHeaders.put(key, (String) headers.get(key) + " " + (String) internalHeaders.get(key));
                    continue;
                }
                // Skipped because the quota project id is written as this header after the loop.
                if ("x-goog-user-project".equals(key) && quotaProjectId != null) {
                    continue;
                }
                Failures.illegalArgument("Header provider can't override the header: " + key);
            } else {
                if (quotaProjectId != null) {
                    mergedHeaders.put("x-goog-user-project", quotaProjectId);
                }
                // Later maps win: internal headers first, then user headers, then the merged
                // values, which also carry the quota project header.
                HashMap allHeaders = new HashMap<>();
                allHeaders.putAll(internalHeaders);
                allHeaders.putAll(headers);
                allHeaders.putAll(mergedHeaders);
                Map headerMap = dcc.c(allHeaders);
                // When the provider needs headers, every key must be unique ignoring case before
                // they become ao0 fixed headers; with "Foo" and "foo" both present the failure
                // helper runs and fixedHeaders becomes null.
                if (channelProvider.c()) {
                    ae7 builder = channelProvider.e();
                    Collection headerKeys = headerMap.keySet();
                    HashSet lowerCaseKeys = new HashSet<>();
                    Iterator iterator = headerKeys.iterator();
                    ao0 fixedHeaders;
                    while (true) {
                        if (!iterator.hasNext()) {
                            dcc fixedHeaderMap = dcc.c(headerMap);
                            fixedHeaders = new ao0(fixedHeaderMap);
                            break;
                        }
                        String headerKey = (String) iterator.next();
                        if (!lowerCaseKeys.add(headerKey.toLowerCase())) {
                            Failures.illegalArgument(LogUtils.concat3("The header key '", headerKey, "' is not case insensitively unique"));
                            fixedHeaders = null;
                            break;
                        }
                    }
                    builder.c = fixedHeaders;
                    channelProvider = new be7(builder);
                }
                // Credentials are applied only when the provider has none of its own and some
                // exist.
                if (channelProvider.h == null && credentials != null) {
                    ae7 builder = channelProvider.e();
                    builder.h = credentials;
                    channelProvider = new be7(builder);
                }
                String resolvedEndpoint = channel.i;
                // channel.i survives only when the switch is allowed and B returns 2; a result of
                // 0 or any other value, or a disallowed switch, picks channel.h. The
                // client-certificate variable is read only when B returns neither 0 nor 2.
                boolean mtlsSwitchAllowed = channel.o;
                jq9 mtlsProvider = new jq9();
                if (mtlsSwitchAllowed) {
                    // An unset variable is null, matches neither string and so passes 2 to B, as
                    // does any value other than "never" or "always".
                    String mtlsPolicy = System.getenv("GOOGLE_API_USE_MTLS_ENDPOINT");
                    int policy = ErrorLogger2.B("never".equals(mtlsPolicy) ? 1 : "always".equals(mtlsPolicy) ? 3 : 2);
                    // "always" keeps the mTLS endpoint; every other policy falls back to the regular endpoint.
                    if (policy != 0) {
                        if (policy != 2) {
                            if ("true".equals(System.getenv("GOOGLE_API_USE_CLIENT_CERTIFICATE"))) {
                                mtlsProvider.a();
                            }
                            resolvedEndpoint = endpoint;
                        }
                    } else {
                        resolvedEndpoint = endpoint;
                    }
                } else {
                    resolvedEndpoint = endpoint;
                }
                // A provider that needs an endpoint requires "<host>:<port>": the text after the
                // last colon must parse as an int or parseInt throws NumberFormatException.
                // "example.com:443" passes; "example.com" has no colon and reaches the failure
                // helper with channelProvider set to null. The parsed port is discarded.
                if (channelProvider.b()) {
                    int portSeparator = resolvedEndpoint.lastIndexOf(':');
                    if (portSeparator >= 0) {
                        portSeparator++;
                        Integer.parseInt(resolvedEndpoint.substring(portSeparator));
                        ae7 builder = channelProvider.e();
                        int builderPortSeparator = resolvedEndpoint.lastIndexOf(':');
                        if (builderPortSeparator >= 0) {
                            builderPortSeparator++;
                            Integer.parseInt(resolvedEndpoint.substring(builderPortSeparator));
                            builder.d = resolvedEndpoint;
                            channelProvider = new be7(builder);
                        } else {
                            Failures.illegalArgument("invalid endpoint, expecting \"<host>:<port>\"");
                            channelProvider = null;
                        }
                    } else {
                        Failures.illegalArgument("invalid endpoint, expecting \"<host>:<port>\"");
                        channelProvider = null;
                    }
                }
                ro0 transportChannel;
                // The transport is built only when the provider no longer needs headers or an
                // endpoint; otherwise transportChannel is null, and the getClass() below throws
                // NullPointerException if the failure helper returned.
                if (!channelProvider.c()) {
                    if (!channelProvider.b()) {
                        il0 poolSettings = channelProvider.g;
                        o0 channelFactory = new o0(17, channelProvider);
                        ScheduledExecutorService poolExecutor = Executors.newSingleThreadScheduledExecutor();
                        // The pool gets its own single-thread scheduled executor, separate from
                        // the shared one.
                        lq1 channelPool = new lq1(poolSettings, channelFactory, poolExecutor);
                        transportChannel = new ro0(channelPool);
                    } else {
                        Failures.illegalState("getTransportChannel() called when needsEndpoint() is true");
                        transportChannel = null;
                    }
                } else {
                    Failures.illegalState("getTransportChannel() called when needsHeaders() is true");
                    transportChannel = null;
                }
                transportChannel.getClass();
                // The default call context takes the call options, q20 options and retryable codes
                // from sc6.a(), plus the pool as channel and dcc.g as extra headers.
                sc6 callContext = sc6.a();
                if (transportChannel instanceof ro0) {
                    lq1 managedChannel = transportChannel.a;
                    vf1 callOptions = callContext.b;
                    q20 contextOptions = callContext.j;
                    t87 retryableCodes = callContext.h;
                    dcc extraHeaders = dcc.g;
                    sc6 defaultCallContext = new sc6(managedChannel, callOptions, null, null, null, null, extraHeaders,
                            contextOptions, null, retryableCodes);
                    // Credentials go into a copy of the call options made through their builder,
                    // and the context returned by f replaces the default one.
                    if (credentials != null) {
                        ra6 callCredentials = new ra6(credentials);
                        uf1 optionsBuilder = vf1.c(callOptions);
                        optionsBuilder.c = callCredentials;
                        defaultCallContext = defaultCallContext.f(new vf1(optionsBuilder));
                    }
                    b33 watchdogProvider = channel.k;
                    tng watchdog;
                    // Missing watchdog parts are filled one at a time, each through a new b33 that
                    // keeps the other two slots: u() puts the settings' check interval in d, v()
                    // puts the settings' clock in b, w() puts the shared executor in c.
                    if (watchdogProvider != null) {
                        if (watchdogProvider.u()) {
                            dw9 providerClock = (dw9) watchdogProvider.b;
                            ScheduledExecutorService providerExecutor = (ScheduledExecutorService) watchdogProvider.c;
                            checkInterval.getClass();
                            watchdogProvider = new b33(6, providerClock, providerExecutor, checkInterval);
                        }
                        if (watchdogProvider.v()) {
                            clock.getClass();
                            ScheduledExecutorService providerExecutor = (ScheduledExecutorService) watchdogProvider.c;
                            yc4 providerInterval = (yc4) watchdogProvider.d;
                            watchdogProvider = new b33(6, clock, providerExecutor, providerInterval);
                        }
                        if (watchdogProvider.w()) {
                            dw9 providerClock = (dw9) watchdogProvider.b;
                            yc4 providerInterval = (yc4) watchdogProvider.d;
                            watchdogProvider = new b33(6, providerClock, executor, providerInterval);
                        }
                        Decryptor.s("A clock is needed", !watchdogProvider.v());
                        Decryptor.s("A check interval is needed", !watchdogProvider.u());
                        Decryptor.s("An executor is needed", !watchdogProvider.w());
                        yc4 watchdogInterval = (yc4) watchdogProvider.d;
                        // A watchdog exists only when a provider was given and its interval's c()
                        // is false; it runs itself at a fixed rate with initial delay and period
                        // both j() in milliseconds, so j() of 5000 means a first check after 5 s
                        // and then one every 5 s.
                        if (!watchdogInterval.c()) {
                            dw9 watchdogClock = (dw9) watchdogProvider.b;
                            ScheduledExecutorService watchdogExecutor = (ScheduledExecutorService) watchdogProvider.c;
                            watchdog = new tng(watchdogClock, watchdogInterval, watchdogExecutor);
                            yc4 scheduleInterval = watchdog.b;
                            long initialDelay = scheduleInterval.j();
                            long period = scheduleInterval.j();
                            TimeUnit unit = TimeUnit.MILLISECONDS;
                            watchdog.d = watchdog.c.scheduleAtFixedRate(watchdog, initialDelay, period, unit);
                        } else {
                            watchdog = null;
                        }
                    } else {
                        watchdog = null;
                    }
                    // Background resources collect the transport channel, the shared executor
                    // wrapped in f05 and, when a watchdog provider was given, the watchdog.
                    x77 resourcesBuilder = f87.n();
                    resourcesBuilder.a(transportChannel);
                    resourcesBuilder.a(new f05(executor));
                    if (watchdogProvider != null) {
                        resourcesBuilder.a(watchdog);
                    }
                    if (Collections.EMPTY_LIST != null) {
                        if (Executors.newScheduledThreadPool(0) != null) {
                            Map emptyHeaders = Collections.EMPTY_MAP;
                            if (emptyHeaders != null) {
                                if (emptyHeaders != null) {
                                    yc4 zeroInterval = yc4.c;
                                    wbc backgroundResources = resourcesBuilder.g();
                                    if (backgroundResources != null) {
                                        // The context's headers are read again from both
                                        // providers, so they hold the raw provider headers, not
                                        // the merged map.
                                        dcc headerCopy = dcc.c(headerProvider.getHeaders());
                                        dcc internalHeaderCopy = dcc.c(internalHeaderProvider.getHeaders());
                                        if (clock != null) {
                                            if (checkInterval != null) {
                                                g8 tracerFactory = channel.m;
                                                if (tracerFactory != null) {
                                                    clientContext = new jl0(backgroundResources, executor, credentials,
                                                            transportChannel, headerCopy, internalHeaderCopy, clock,
                                                            defaultCallContext, watchdog, checkInterval, endpoint,
                                                            quotaProjectId, tracerFactory);
                                                    break;
                                                }
                                                Failures.throwNullPointer("Null tracerFactory");
                                            } else {
                                                Failures.throwNullPointer("Null streamWatchdogCheckInterval");
                                            }
                                        } else {
                                            Failures.throwNullPointer("Null clock");
                                        }
                                    } else {
                                        Failures.throwNullPointer("Null backgroundResources");
                                    }
                                } else {
                                    Failures.throwNullPointer("Null internalHeaders");
                                }
                            } else {
                                Failures.throwNullPointer("Null headers");
                            }
                        } else {
                            NullValueErrors.d("Null executor");
                        }
                    } else {
                        NullValueErrors.d("Null backgroundResources");
                    }
                } else {
                    Failures.illegalArgument("Expected GrpcTransportChannel, got ".concat(transportChannel.getClass().getName()));
                }
            }
            // Reached whenever a failure helper returns instead of throwing, for a rejected header
            // key or a missing part, so the stub is then built with a null context.
            clientContext = null;
            break;
        }
        this.stub = new ig6(channel, clientContext);
    }

    /**
     * Builds a y04 request from the name's string form and the content, starts it through the
     * stub's a.h with a null second argument, and turns the future into the result through rzj.m,
     * cast to b14.
     */
    public final b14 unaryCall(kld name, prb content) {
        try {
            ((Object) y04.c).getClass();
            x04 requestBuilder = new x04();
            requestBuilder.m(name.toString());
            requestBuilder.l(content);
            y04 request = requestBuilder.a();
            t30 future = this.stub.a.h(request, null);
            Object response;
            try {
                future.getClass();
                try {
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    response = rzj.m(future);
                } catch (ExecutionException e) {
                    // An Error cause is wrapped in a05; every other cause is wrapped in the
                    // unchecked gzf.
                    if (e.getCause() instanceof Error) {
                        throw new a05((Error) e.getCause());
                    }
                    throw new gzf(e.getCause());
                }
            } catch (gzf uncheckedException) {
                // A RuntimeException cause is thrown itself, not its wrapper, with a yc0
                // "Asynchronous task failed" added as suppressed; an IllegalStateException from
                // the future arrives as that same exception.
                if (uncheckedException.getCause() instanceof RuntimeException) {
                    RuntimeException cause = (RuntimeException) uncheckedException.getCause();
                    cause.addSuppressed(new yc0("Asynchronous task failed"));
                    throw cause;
                }
                throw uncheckedException;
            }
            return (b14) response;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public final void close() {
        try {
            stub.close();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public final void shutdown() {
        // Unlike close, shutdown has no rethrow wrapper.
        stub.shutdown();
    }
}
