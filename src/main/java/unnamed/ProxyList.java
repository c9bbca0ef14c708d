/*
 * Protobuf lite message holding a repeated proxies field, field 1, of ProxyEntry. One default
 * instance is registered when the class loads. dynamicMethod answers the runtime's numbered
 * requests for the initialized flag, message info, a new instance, a builder, the default instance
 * and a lazily created parser.
 */
package unnamed;

public final class ProxyList extends ProtoMessage20 {
    private static volatile ProtoParser29 PARSER;

    public static final int PROXIES_FIELD_NUMBER = 1;

    private static final ProxyList DEFAULT_INSTANCE = new ProxyList();

    private ProtoList proxies_ = ProtoArrayList.EMPTY_LIST;

    static {
        ProtoMessage20.registerDefaultInstance(
                ProxyList.class, DEFAULT_INSTANCE);
    }

    public static ProxyListBuilder newBuilder() {
        // Method 5 reaches case 4, so this returns a new ProxyListBuilder over the default
        // instance.
        return (ProxyListBuilder) DEFAULT_INSTANCE.dynamicMethod(5);
    }

    public static void addProxies(
            ProxyList list,
            ProxyEntry value) {
        ProtoList proxies = list.proxies_;
        // The list starts as the shared immutable empty list, so the first add copies it; for
        // example, three elements are copied with capacity 6.
        if (!((ProtoArrayList) proxies).isMutable) {
            ProtoArrayList arrayList = (ProtoArrayList) proxies;
            int size = arrayList.size;
            // replace the immutable list with a mutable copy of twice the size
            proxies = arrayList.mutableCopyWithCapacity(size + size);
            list.proxies_ = proxies;
        }
        ((ProtoArrayList) proxies).add(value);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Cases are the method number minus one; for example, method 1 reaches case 0 and returns
        // the byte 1.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = new Object[]{
                        "proxies_", ProxyEntry.class
                };
                String info =
                        "";
                return new MessageInfo(
                        DEFAULT_INSTANCE,
                        info,
                        objects);
            }
            case 3:
                return new ProxyList();
            case 4:
                return new ProxyListBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                ProtoParser29 parser = PARSER;
                // Double-checked locking on the volatile PARSER: the lock is taken only while no
                // parser exists, and the second read keeps two threads from each creating one.
                if (parser == null) {
                    synchronized (ProxyList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw null;
        }
    }
}
