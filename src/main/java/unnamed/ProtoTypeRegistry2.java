/*
 * Builds one shared uw7 when the class is initialized, from a protobuf TypeRegistry that holds a
 * fixed list of message descriptors. When the gRPC RouteLookupClusterSpecifier class can be
 * loaded, its descriptor is added too. Each descriptor is added right after a static field of a
 * paired class is read. The finished registry is passed to ix7.a().a to produce the result.
 */
package unnamed;

import com.google.protobuf.Descriptors;
import com.google.protobuf.TypeRegistry;

import java.lang.reflect.Method;

public abstract class ProtoTypeRegistry2 {

    public static uw7 createTypeRegistry() {
        TypeRegistry.Builder registeredExtensions = TypeRegistry.newBuilder();
        // Each message class is touched before its descriptor is added.
        Object loaded = bk8.j;
        // TypeRegistry.Builder.add returns the builder, which is reassigned at each step.
        registeredExtensions = registeredExtensions.add(al8.a);
        loaded = ck8.a;
        registeredExtensions = registeredExtensions.add(bl8.a);
        loaded = uy6.g;
        registeredExtensions = registeredExtensions.add(wy6.a);
        loaded = vy6.b;
        registeredExtensions = registeredExtensions.add(xy6.a);
        loaded = uj6.d;
        registeredExtensions = registeredExtensions.add(u95.a);
        loaded = vj6.a;
        registeredExtensions = registeredExtensions.add(s95.a);
        loaded = bvb.b;
        registeredExtensions = registeredExtensions.add(a2c.a);
        loaded = fvb.b;
        registeredExtensions = registeredExtensions.add(a2c.b);
        loaded = puc.a;
        registeredExtensions = registeredExtensions.add(tuc.a);
        loaded = quc.a;
        registeredExtensions = registeredExtensions.add(uuc.a);
        loaded = d4g.b;
        // Like a2c.a and a2c.b, v6f.a and v6f.b are two separate descriptors taken from one class.
        registeredExtensions = registeredExtensions.add(v6f.a);
        loaded = y84.f;
        registeredExtensions = registeredExtensions.add(v6f.b);
        loaded = ltc.d;
        registeredExtensions = registeredExtensions.add(juc.a);
        loaded = mtc.a;
        registeredExtensions = registeredExtensions.add(kuc.a);
        loaded = f82.o;
        registeredExtensions = registeredExtensions.add(n92.a);
        loaded = g82.c;
        registeredExtensions = registeredExtensions.add(p92.a);
        loaded = l82.b;
        registeredExtensions = registeredExtensions.add(o92.a);
        loaded = m82.a;
        registeredExtensions = registeredExtensions.add(m92.a);
        loaded = h92.d;
        registeredExtensions = registeredExtensions.add(hp4.a);
        loaded = i92.a;
        registeredExtensions = registeredExtensions.add(ip4.a);

        try {
            // Loaded by name, so the registry still builds when that class is absent from the
            // classpath.
            Class<?> clazz = Class.forName("io.grpc.lookup.v1.RouteLookupClusterSpecifier");
            Method addExtension = clazz.getDeclaredMethod("getDescriptor");
            Descriptors.Descriptor descriptor =
                    (Descriptors.Descriptor) addExtension.invoke(null);
            // The result is not reassigned here; Builder.add returns the same builder, so the
            // descriptor is still kept.
            registeredExtensions.add(descriptor);
        } catch (Exception e) {
            // The lookup descriptor is optional; failures are ignored.
        }
        return ix7.a().a(registeredExtensions.build());
    }

    /**
     * Built once during class initialization. An exception outside the reflection block would make
     * class initialization fail.
     */
    public static final uw7 TYPE_REGISTRY = createTypeRegistry();

}
