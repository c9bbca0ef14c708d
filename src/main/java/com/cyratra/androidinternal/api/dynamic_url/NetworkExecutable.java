/*
 * Turns calls on an annotated interface into DynamicRequest objects through a dynamic proxy,
 * without sending anything. create wraps the interface in a proxy whose handler passes each call
 * to buildRequest. buildRequest reads the method and parameter annotations, assembles the URL and
 * the header-tracking group, and binds the result to this executable's HttpManager. The caller
 * then runs execute on the returned request.
 */
package com.cyratra.androidinternal.api.dynamic_url;

import android.net.Uri;

import com.cyratra.androidinternal.api.HttpManager;
import com.cyratra.androidinternal.api.dynamic_url.annotations.Body;
import com.cyratra.androidinternal.api.dynamic_url.annotations.GET;
import com.cyratra.androidinternal.api.dynamic_url.annotations.POST;
import com.cyratra.androidinternal.api.dynamic_url.annotations.Path;
import com.cyratra.androidinternal.api.dynamic_url.annotations.Query;
import com.cyratra.androidinternal.api.dynamic_url.annotations.QueryMap;
import com.cyratra.androidinternal.api.dynamic_url.annotations.TrackHeader;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;

/**
 * Builds an implementation of an interface whose methods are annotated with @GET or @POST: each
 * call returns a DynamicRequest whose URL is the base URL, then the method's path with its
 * {segments} filled from @Path arguments, then the @Query and @QueryMap arguments as query
 * parameters.
 */
public class NetworkExecutable {

    private final HttpManager mHttpManager;
    /**
     * May be null; the annotation path is then used as the whole URL.
     */
    private final String mBaseUrl;

    public NetworkExecutable(HttpManager httpManager) {
        this(httpManager, null);
    }

    public NetworkExecutable(HttpManager httpManager, String baseUrl) {
        mHttpManager = httpManager;
        mBaseUrl = baseUrl;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(final Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                // Methods declared by Object, such as toString or hashCode, are answered by the
                // handler itself instead of becoming requests.
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                return buildRequest(method, args);
            }
        });
    }

    DynamicRequest buildRequest(Method method, Object[] args) {
        String httpMethod;
        String path;
        GET get = method.getAnnotation(GET.class);
        POST post = method.getAnnotation(POST.class);
        // GET is checked first, so a method carrying both annotations is sent as GET.
        if (get != null) {
            httpMethod = DynamicRequest.METHOD_GET;
            path = get.value();
        } else if (post != null) {
            httpMethod = DynamicRequest.METHOD_POST;
            path = post.value();
        } else {
            throw new IllegalArgumentException("Method " + method.getName() + " has no @GET or @POST annotation");
        }

        Object body = null;
        Uri.Builder queryBuilder = new Uri.Builder();
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        for (int i = 0; i < parameterAnnotations.length; i++) {
            // args is null only for a method without parameters, where the loop body never runs.
            Object arg = args == null ? null : args[i];
            for (Annotation annotation : parameterAnnotations[i]) {
                if (annotation instanceof Path) {
                    // Replaces every {name} occurrence with the encoded argument, or with nothing
                    // when it is null: for "/items/{id}" and id "a b" the path becomes
                    // "/items/a%20b".
                    path = path.replace("{" + ((Path) annotation).value() + "}", arg == null ? "" : Uri.encode(String.valueOf(arg)));
                } else if (annotation instanceof Query) {
                    if (arg != null) {
                        queryBuilder.appendQueryParameter(((Query) annotation).value(), String.valueOf(arg));
                    }
                } else if (annotation instanceof QueryMap) {
                    // Arguments that are not a Map are ignored, and entries with a null key or
                    // value are skipped.
                    if (arg instanceof Map) {
                        for (Map.Entry<?, ?> entry : ((Map<?, ?>) arg).entrySet()) {
                            if (entry.getKey() != null && entry.getValue() != null) {
                                queryBuilder.appendQueryParameter(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                            }
                        }
                    }
                } else if (annotation instanceof Body) {
                    // If several parameters carry @Body, the last one wins.
                    body = arg;
                }
            }
        }

        // Base and path are joined with no separator added, so one of them must supply the slash.
        String url = (mBaseUrl == null ? "" : mBaseUrl) + path;
        String query = queryBuilder.build().getEncodedQuery();
        if (query != null && !query.isEmpty()) {
            // Keeps a query already written in the path: "/list?x=1" with page 2 becomes
            // "/list?x=1&page=2".
            url += (url.contains("?") ? "&" : "?") + query;
        }

        // Both stay null when the method has no @TrackHeader.
        String trackHeadersKey = null;
        String trackHeadersGroup = null;
        TrackHeader trackHeader = method.getAnnotation(TrackHeader.class);
        if (trackHeader != null) {
            trackHeadersKey = trackHeader.headerReadKey();
            trackHeadersGroup = trackHeader.group();
        }
        return new DynamicRequest(mHttpManager, httpMethod, url, body, trackHeadersKey, trackHeadersGroup);
    }
}
